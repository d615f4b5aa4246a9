/*
 * Handles a back press for the search box: it collapses the open search history and drops focus
 * from the query field, or else passes the press on to the activity.
 */
package app.search.ui

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import functions.OneArgFunction
import me.lannelor.ui.search.common.SearchBoxView

class BackPressCallback(private val searchBoxView: SearchBoxView, private val activity: AppCompatActivity) :
    OneArgFunction<OnBackPressedCallback, Unit> {
    override fun invoke(callback: OnBackPressedCallback) {
        // The search box's callback is turned off in both branches, and nothing here turns it back
        // on.
        searchBoxView.backPressedCallback?.isEnabled = false
        searchBoxView.apply {
            if (binding.svSearchHistoryContainer.visibility == View.VISIBLE) {
                setExpanded(false)
                binding.etQueryToSearch.clearFocus()
            } else {
                activity.onBackPressed()
            }
        }
    }
}
