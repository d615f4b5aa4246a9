package me.lannelor.ui.drawer

import app.di3.ActionVerifyPhoneFragmentToVerifyPinFragment

/**
 * Navigation from the phone screen: on to the PIN screen with the number sent.
 */
object VerifyPhoneFragmentDirections {
    /**
     * The number goes as the action's argument to the PIN screen.
     */
    fun actionVerifyPhoneFragmentToVerifyPinFragment(phoneNumber: String) =
        ActionVerifyPhoneFragmentToVerifyPinFragment(phoneNumber)
}
