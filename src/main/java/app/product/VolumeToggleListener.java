/*
 * Toggles sound for a ProductMediaView when tapped: mode 0 mutes, any other mode unmutes. Each
 * click records the choice in the muted flag on ProductMediaView.Companion, sets the player
 * volume, and swaps the two volume icons so only the one matching the new state shows.
 */
package app.product;

import android.view.View;
import android.widget.ImageView;

public final class VolumeToggleListener implements View.OnClickListener {
    public final int mode;
    public final ProductMediaView owner;

    public VolumeToggleListener(ProductMediaView owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        switch (this.mode) {
            case 0: {
                ProductMediaView code = this.owner;
                // Any exception is swallowed, leaving earlier steps in effect. For example, if the
                // binding throws, the flag and volume have changed but the icons have not.
                try {
                    // The flag is written even when this view has no player yet.
                    ProductMediaView.Companion.setMuted(true);
                    com.google.android.exoplayer2.ExoPlayer player = code.getPlayer();
                    if (player != null) {
                        // Volume 0.0 silences the player. The unmute branch restores it to 1.0,
                        // full volume.
                        player.setVolume(0.0F);
                    }

                    ((ImageView) code.getBinding().ivVolume).setVisibility(8);
                    ((ImageView) code.getBinding().ivVolumeMute).setVisibility(0);
                } catch (Exception e) {
                    // Volume changes are best-effort; failures are ignored.
                }
                return;
            }
            default: {
                ProductMediaView code = this.owner;
                try {
                    // Unmuting mirrors the mute branch: ivVolumeMute becomes GONE (8) and ivVolume
                    // becomes VISIBLE (0).
                    ProductMediaView.Companion.setMuted(false);
                    com.google.android.exoplayer2.ExoPlayer player = code.getPlayer();
                    if (player != null) {
                        player.setVolume(1.0F);
                    }

                    ((ImageView) code.getBinding().ivVolumeMute).setVisibility(8);
                    ((ImageView) code.getBinding().ivVolume).setVisibility(0);
                } catch (Exception e) {
                    // Volume changes are best-effort; failures are ignored.
                }
                return;
            }
        }
    }
}
