/*
 * Asks the server to check a phone number and, on status 200, opens the pin screen with that
 * number. Any other status or a thrown exception shows the error panel instead.
 */
package app.di3

import android.view.View
import androidx.navigation.fragment.findNavController
import io.sentry.Sentry
import me.lannelor.ui.drawer.VerifyPhoneFragment
import me.lannelor.ui.drawer.VerifyPhoneFragmentDirections

internal suspend fun VerifyPhoneFragment.verifyPhone(phoneNumber: String) {
    try {
        val response = lannelorApi.verifyPhone(phoneNumber)
        if (response.status != 200) {
            binding?.errorView?.text = response.error?.errorUserMessage
            binding?.layout?.visibility = View.VISIBLE
        } else {
            // The number travels as the navigation argument that the pin screen later reads back
            // as args.phoneNumber.
            findNavController().navigate(
                VerifyPhoneFragmentDirections.actionVerifyPhoneFragmentToVerifyPinFragment(
                    phoneNumber
                )
            )
        }
    } catch (e: Exception) {
        binding?.errorView?.text = "خطایی رخ داده"
        binding?.layout?.visibility = View.VISIBLE
        Sentry.captureException(e)
    }
    // Runs after success, failure and exceptions alike, so the spinner never stays visible.
    binding?.progressBar?.visibility = View.INVISIBLE
    binding?.button?.visibility = View.VISIBLE
}
