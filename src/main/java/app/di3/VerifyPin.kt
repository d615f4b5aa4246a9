/*
 * Checks the typed code for a phone number on the server. On status 200 it opens the drawer screen
 * and stores PIN_VERIFIED as the pre-registration status. Otherwise it shows the server's message
 * or a fixed error text.
 */
package app.di3

import android.view.View
import androidx.navigation.fragment.findNavController
import com.tramsun.libs.prefcompat.Pref
import io.sentry.Sentry
import me.lannelor.data.db.ActionStatus
import me.lannelor.ui.drawer.VerifyPinFragment
import me.lannelor.ui.drawer.VerifyPinFragmentDirections

internal suspend fun VerifyPinFragment.verifyPin(
    verifyCode: String,
    phoneNumber: String
) {
    try {
        binding?.progressBar?.visibility = View.VISIBLE
        binding?.verifyButton?.visibility = View.INVISIBLE
        // The phone number goes first and the code second, the reverse of this function's
        // parameter order.
        val response = lannelorApi.verifyPin(phoneNumber, verifyCode)
        if (response.status != 200) {
            binding?.errorView?.text = response.error?.errorUserMessage
            binding?.layout?.visibility = View.VISIBLE
        } else {
            findNavController().navigate(VerifyPinFragmentDirections.actionVerifyPinFragmentToDrawerFragment())
            Pref.putInt("PRE_REGISTER_STATUS", ActionStatus.PIN_VERIFIED.status)
        }
    } catch (e: Exception) {
        binding?.errorView?.text = "خطایی رخ داده"
        binding?.layout?.visibility = View.VISIBLE
        Sentry.captureException(e)
    }

    // Restores the controls whether or not the call succeeded.
    binding?.progressBar?.visibility = View.INVISIBLE
    binding?.verifyButton?.visibility = View.VISIBLE
}
