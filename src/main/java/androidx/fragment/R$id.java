/*
 * Declares fixed integer ID constants, named as view tags, in a non-instantiable holder class.
 */
package androidx.fragment;

public final class R$id {
    public static final int fragment_container_view_tag = 2131362146;
    public static final int special_effects_controller_view_tag = 2131362437;
    public static final int visible_removing_fragment_view_tag = 2131362606;

    /**
     * Private constructor prevents instances; only the static fields are used.
     */
    private R$id() {
    }
}
