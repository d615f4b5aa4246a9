/*
 * One shared click listener that hides whichever view was clicked, keeping its layout space
 * because it uses INVISIBLE, not GONE.
 */
package app.di3;

import android.view.View;


public final class VerifyPhoneHideClickListener implements View.OnClickListener {
    
    public static final VerifyPhoneHideClickListener INSTANCE =  new VerifyPhoneHideClickListener();
    
    @Override
    public final void onClick(final View view) {
        view.setVisibility(View.INVISIBLE);
    }
}
