package app.search.ui

import android.view.View
import androidx.appcompat.app.j_2
import functions.OneArgFunction
import me.lannelor.ui.search.common.SearchBoxView

class BackPressCallback(private val searchBoxView: SearchBoxView, private val activity: j_2) :
    OneArgFunction<androidx.activity.c_2, Unit> {
    override fun invoke(callback: androidx.activity.c_2) {
        searchBoxView.backPressedCallback?.a = false
        searchBoxView.apply {
            // While the history container is visible, back collapses it and drops focus. Otherwise
            // the activity handles the press.
            if (binding.svSearchHistoryContainer.visibility == View.VISIBLE) {
                setExpanded(false)
                binding.etQueryToSearch.clearFocus()
            } else {
                activity.onBackPressed()
            }
        }
    }
}
