package androidx.lifecycle.runtime;

public final class R$id {
    /**
     * Same value as the ktx package's constant; both resolve to one id.
     */
    public static final int view_tree_lifecycle_owner = 2131362602;

    private R$id() {
    }
}
