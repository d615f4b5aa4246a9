package app.store;

import com.google.android.exoplayer2.z_2;

/**
 * Holds one int and passes it to whichever callback is invoked. apply always returns null.
 */
public final class IndexedAdapter implements i.a_2, y4.n_2.a_2, y4.g_2 {
    public final int index;

    public IndexedAdapter(int index, int variant) {
        // Both variants store the same value.
        if (variant != 1) {
            this.index = index;
            return;
        }
        this.index = index;
    }

    @Override
    public void a(Object obj) {
        // The object must be a drm b_2.a_2, or the cast throws ClassCastException.
        int index = this.index;
        ((com.google.android.exoplayer2.drm.b_2.a_2) obj).d(index);
    }

    @Override
    public Object apply(Object obj) {
        int index = this.index;
        ((u0.b_2) obj).r(index);
        return null;
    }

    @Override
    public void invoke(Object obj) {
        int index = this.index;
        z_2.d_2 listener = (z_2.d_2) obj;
        int ignored = com.google.android.exoplayer2.l_2.m0;
        listener.G(index);
    }
}
