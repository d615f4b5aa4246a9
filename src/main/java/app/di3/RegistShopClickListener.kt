/*
 * Handles taps on the shop registration screen, and the constructor's action picks the branch: 0
 * submits the form, 1 presses back on the hosting activity, and any other value hides the tags
 * layout.
 */
package app.di3

import android.app.Activity
import android.view.View
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.internal.managers.ViewComponentManager
import kotlinx.coroutines.launch
import me.lannelor.ui.drawer.RegistShopFragment

class RegistShopClickListener(private val fragment: RegistShopFragment, private val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when(action){
            0->{
                val binding = fragment.binding
                // The send requires a live binding and isValid. Hiding saveButton first means no
                // second send can be started from it while it stays hidden.
                if (binding != null && fragment.isValid) {
                    binding.saveButton.visibility = View.GONE
                    binding.progressBar.visibility = View.VISIBLE
                    fragment.lifecycleScope.launch {
                        fragment.sendPreRegisterInfo(binding)
                    }
                }
            }
            1->{
                // Unwraps Hilt's fragment context wrapper to reach the activity.
                if (fragment.context is ViewComponentManager.FragmentContextWrapper) {
                    (((fragment.context as ViewComponentManager.FragmentContextWrapper).baseContext) as Activity).onBackPressed()

                } else {
                    (fragment.context as Activity).onBackPressed()

                }

            }
           else->{
               fragment.binding?.tagsLayout?.visibility = View.GONE

           }
        }
    }

}
