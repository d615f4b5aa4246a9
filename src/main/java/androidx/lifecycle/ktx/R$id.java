package androidx.lifecycle.ktx;

public final class R$id {
    /**
     * Same value as the runtime package's constant, so both name one id.
     */
    public static final int view_tree_lifecycle_owner = 2131362602;

    private R$id() {
    }
}
