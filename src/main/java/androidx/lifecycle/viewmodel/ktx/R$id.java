package androidx.lifecycle.viewmodel.ktx;

public final class R$id {
    /**
     * Same value as the savedstate package's constant of this name.
     */
    public static final int view_tree_view_model_store_owner = 2131362604;

    private R$id() {
    }
}
