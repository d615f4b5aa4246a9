package app.di3

import android.view.View
import io.sentry.Sentry
import me.lannelor.ui.drawer.VerifyPinFragment

/**
 * Asks the server to send the code again. Nothing is sent when the arguments hold no phone
 * number, but the controls are still restored.
 */
internal suspend fun VerifyPinFragment.verifyPhone() {
    try {
        binding?.progressBar?.visibility = View.VISIBLE
        binding?.verifyButton?.visibility = View.INVISIBLE
        // A null phone number skips the request and leaves the error box as it was.
        args.phoneNumber?.let { phone ->
            val response = lannelorApi.verifyPhone(phone)
            // Any status other than 200 counts as failure. A null error clears the message text.
            if (response.status != 200) {
                binding?.errorView?.text = response.error?.errorUserMessage
                binding?.layout?.visibility = View.VISIBLE
            } else {
                // On success the resend button is hidden while the countdown runs.
                timer?.start()
                binding?.timerTextView?.visibility = View.VISIBLE
                binding?.resendButton?.visibility = View.INVISIBLE

            }
        }
    } catch (e: Exception) {
        // Cancellation is rethrown so the coroutine ends, and the controls below are not restored
        // then.
        if (e is kotlinx.coroutines.CancellationException) throw e
        binding?.errorView?.text = "خطایی رخ داده"
        binding?.layout?.visibility = View.VISIBLE
        Sentry.captureException(e)
    }

    // Reached after success, failure and a missing phone number alike.
    binding?.progressBar?.visibility = View.INVISIBLE
    binding?.verifyButton?.visibility = View.VISIBLE
}
