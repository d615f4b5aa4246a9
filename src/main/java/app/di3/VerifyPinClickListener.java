/*
 * Handles the two click actions of the pin screen, chosen by kind. Kind 0 launches a coroutine
 * that calls ResendPinCodeKt.verifyPhone. Any other kind reads the pin field and launches
 * VerifyPinKt.verifyPin with that text and the phone number from the navigation arguments. Both
 * coroutines run in the fragment's lifecycle scope.
 */
package app.di3;

import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.binding.VerifyPinBinding;

import me.lannelor.ui.drawer.VerifyPinFragment;

public final class VerifyPinClickListener implements View.OnClickListener {
    
    /**
     * 0 selects the first branch; every other value falls to the default branch.
     */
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
                // The launch is tied to the fragment's lifecycle scope, with the default context and
                // start.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> ResendPinCodeKt.verifyPhone(fragment, continuation));
                break;
            }
            default:{
                VerifyPinFragment fragment = this.fragment;
                VerifyPinBinding binding = fragment.getBinding();
                Editable editable;
                {
                    final AppCompatEditText aet;
                    // A missing binding or pin field leaves editable null.
                    if(binding != null && (aet = binding.getPinEditText()) != null){
                        editable = aet.getText();
                    }else{
                        editable = null;
                    }
                }
                // String.valueOf turns a null Editable into the text "null", so that string is
                // what verifyPin receives when the field is missing.
                final String string = String.valueOf(editable);
                final String phoneNumber = fragment.getArgs().getPhoneNumber();
                // No coroutine is launched when the argument's phone number is null.
                if(phoneNumber != null){
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> VerifyPinKt.verifyPin(fragment, string, phoneNumber, continuation));
                }
                break;
            }
        }
    }
}
