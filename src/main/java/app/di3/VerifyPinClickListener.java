package app.di3;

import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.play.core.assetpacks.y0_2;

import coroutines.Coroutines;

import app.binding.VerifyPinBinding;

import me.lannelor.ui.drawer.VerifyPinFragment;

/**
 * One listener class serves two buttons: kind 0 launches the phone-side coroutine, and any other
 * kind submits the entered PIN.
 */
public final class VerifyPinClickListener implements View.OnClickListener {
    
    public final int kind;
    
    public final VerifyPinFragment fragment;
    
    public VerifyPinClickListener(final VerifyPinFragment fragment,final int kind) {
        
        this.kind = kind;
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(final View view) {
        switch(this.kind){
            case 0:{
                VerifyPinFragment fragment = this.fragment;
                int companion = VerifyPinFragment.Companion;
                // The launch is tied to the scope from y0_2.h(fragment), and the 3 marks the two
                // null arguments as defaults.
                Coroutines.launch(y0_2.h(fragment), null, null, new VerifyPinPhoneContinuation(fragment, null), 3, null);
                break;
            }
            default:{
                VerifyPinFragment fragment = this.fragment;
                VerifyPinBinding binding = fragment.binding;
                Editable editable;
                {
                    final AppCompatEditText aet;
                    // A missing binding or edit text leaves editable null, and String.valueOf then
                    // yields "null" rather than throwing.
                    if(binding != null && (aet = binding.pinEditText) != null){
                        editable = aet.getText();
                    }else{
                        editable = null;
                    }
                }
                final String string = String.valueOf(editable);
                final String phoneNumber = ((VerifyPinFragmentArgs) fragment.args.getValue()).getPhoneNumber();
                // Without a phone number no verification is launched, so the click does nothing.
                if(phoneNumber != null){
                    Coroutines.launch(y0_2.h(fragment), null, null, new VerifyPinContinuation(fragment, phoneNumber, string, null), 3, null);
                }
                break;
            }
        }
    }
}
