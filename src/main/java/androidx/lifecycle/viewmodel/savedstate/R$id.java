package androidx.lifecycle.viewmodel.savedstate;

public final class R$id {
    /**
     * Distinct from the view model store owner id below, one value apart.
     */
    public static final int view_tree_saved_state_registry_owner = 2131362603;
    public static final int view_tree_view_model_store_owner = 2131362604;

    private R$id() {
    }
}
