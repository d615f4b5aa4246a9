package app.di3;

import android.view.View;

import me.lannelor.ui.drawer.VerifyPinFragment;

/**
 * A stateless shared instance; a click hides the clicked view but keeps its layout space, since it
 * uses INVISIBLE rather than GONE.
 */
public final class VerifyPinHideClickListener implements View.OnClickListener {
    
    public static final VerifyPinHideClickListener INSTANCE =  new VerifyPinHideClickListener();
    
    @Override
    public final void onClick(final View view) {
        int companion = VerifyPinFragment.Companion;
        view.setVisibility(View.INVISIBLE);
    }
}
