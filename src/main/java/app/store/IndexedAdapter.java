/*
 * Carries one int and passes it to whichever callback interface is used: as a DRM session-acquired
 * state, as a database schema version, or as a repeat mode for player listeners. Each method casts
 * its argument to the type it expects before making one call with the stored value.
 */
package app.store;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.util.Consumer;
import com.google.android.exoplayer2.util.ListenerSet;

public final class IndexedAdapter implements Function, ListenerSet.Event, Consumer {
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
    public void accept(Object obj) {
        // The object must be a drm event dispatcher, or the cast throws ClassCastException.
        int index = this.index;
        ((DrmSessionEventListener.EventDispatcher) obj).drmSessionAcquired(index);
    }

    @Override
    public Object apply(Object obj) {
        int index = this.index;
        ((SupportSQLiteDatabase) obj).setVersion(index);
        // Always returns null; setting the version is the only effect.
        return null;
    }

    @Override
    public void invoke(Object obj) {
        int index = this.index;
        // Any argument that isn't a player listener throws ClassCastException at this cast.
        Player.Listener listener = (Player.Listener) obj;
        listener.onRepeatModeChanged(index);
    }
}
