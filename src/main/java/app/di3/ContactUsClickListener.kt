/*
 * Handles taps on the contact-us screen, and the integer action given at construction picks the
 * branch: 0 navigates onward, 1 submits the form through the fragment's server API, 2 hides the
 * form layout, and any other value presses back on the hosting activity. Submission needs the
 * fragment's binding and its isValid flag. It swaps the submit button for a progress bar, then
 * restores both in the same coroutine once the request has finished or thrown.
 */
package app.di3

import android.app.Activity
import androidx.navigation.fragment.findNavController
import android.view.View
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.internal.managers.ViewComponentManager
import kotlinx.coroutines.launch
import me.lannelor.R
import me.lannelor.ui.drawer.ContactUsFragment

class ContactUsClickListener(private val fragment: ContactUsFragment, private val action: Int) :
    View.OnClickListener {
     override fun onClick(v: View?) {
        when(action){
             0->{
                 fragment.findNavController().navigate(R.id.contactUsToUs, null, null)

             }
             1->{
                 val binding = fragment.binding
                 // A null binding or a false isValid makes the tap do nothing; isValid is cleared
                 // after a successful send, so later taps on this listener are ignored.
                 if (binding != null && fragment.isValid) {
                     binding.submitButton.visibility = View.GONE
                     binding.progressBar.visibility = View.VISIBLE
                     // The coroutine is tied to the fragment's lifecycle rather than its view, and
                     // it keeps using the binding captured before launch.
                     fragment.lifecycleScope.launch {
                         try {
                             val d = fragment.serverApi.sendContactUs(binding.emailInput.text.toString(),
                                 binding.passwordInput.text.toString(),binding.nameInput.text.toString())
                             // A response carrying an error object is shown in red; otherwise the
                             // response message is shown in green.
                             if (d.error != null) {
                                 binding.errorView.text = d.error?.errorUserMessage
                                 binding.errorView.setTextColor(fragment.resources.getColor(R.color.red))
                             }
                             else {

                                 fragment.isValid = false
                                 binding.errorView.text = d.message
                                 binding.errorView.setTextColor(fragment.resources.getColor(R.color.green))
                                 // If the context or the drawable is unavailable, the button keeps
                                 // its current background.
                                 fragment.binding?.submitButton?.background = (fragment.context?.resources?.getDrawable(
                                     R.drawable.bg_round_gray)) ?: fragment.binding?.submitButton?.background
                             }

                         } catch (e: Exception) {
                             e.printStackTrace()
                             binding.errorView.text = "\u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f"
                             binding.errorView.setTextColor(fragment.resources.getColor(R.color.red))

                         }
                         // This runs after both the success path and the catch block, so the
                         // button returns and the progress bar hides after either outcome.
                         binding.formLayout.visibility = View.VISIBLE
                         binding.submitButton.visibility =View.VISIBLE
                         binding.progressBar.visibility =View.GONE

                     }
                 }
             }
             2->{
                 fragment.binding?.formLayout?.visibility = View.INVISIBLE
             }
            else->{

                // Under Hilt the fragment's context is a wrapper, so its base context is unwrapped
                // to reach the activity; otherwise the context itself is cast to Activity.
                if (fragment.context is ViewComponentManager.FragmentContextWrapper) {
                    (((fragment.context as ViewComponentManager.FragmentContextWrapper).baseContext) as Activity).onBackPressed()

                } else {
                    (fragment.context as Activity).onBackPressed()

                }



            }
        }
    }

}
