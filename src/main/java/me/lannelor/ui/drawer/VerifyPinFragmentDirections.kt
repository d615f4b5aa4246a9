package me.lannelor.ui.drawer

import me.lannelor.R
import navigation.ActionOnlyNavDirections

/**
 * Navigation from the PIN screen: back to the profile screen once the number is verified.
 */
object VerifyPinFragmentDirections {
    /**
     * An action with no arguments, only its id.
     */
    fun actionVerifyPinFragmentToDrawerFragment() = ActionOnlyNavDirections(R.id.action_verifyPinFragment_to_drawerFragment)
}
