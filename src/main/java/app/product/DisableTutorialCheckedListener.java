/*
 * Saves the checkbox state as the INSTAGRAM_TUTORIAL_DISABLED boolean preference on every change,
 * through one shared stateless INSTANCE.
 */
package app.product;

import android.widget.CompoundButton;

import com.tramsun.libs.prefcompat.Pref;

import me.lannelor.ui.product.InstagramTutorialDialogFragment;

public final class DisableTutorialCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public static final DisableTutorialCheckedListener INSTANCE = new DisableTutorialCheckedListener();

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int defaultFlags = InstagramTutorialDialogFragment.DEFAULT_FLAGS;
        // Checked means disabled. Unchecking writes false rather than removing the key.
        Pref.putBoolean("INSTAGRAM_TUTORIAL_DISABLED", isChecked);
    }
}
