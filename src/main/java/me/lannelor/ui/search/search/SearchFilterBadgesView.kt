/*
 * A full-width, fixed-height row bound to a LinearRowBinding that can restart or abandon a search
 * for a given query. The constructor sizes the row and sets its background. applySearchQuery marks
 * the query and then either pops back to the navigation graph's start or navigates to the search
 * destination again with the query as argument.
 */
package me.lannelor.ui.search.search

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import app.binding.LinearRowBinding
import app.search.ActionSearchFragmentSelf
import me.lannelor.R
import me.lannelor.data.model.SearchQueryModel
import me.lannelor.lib.AnalyticsTracker
import ui.util.DensityConverter

class SearchFilterBadgesView : ConstraintLayout {

    companion object {
        const val ZERO = 0
    }

    val binding: LinearRowBinding = LinearRowBinding.inflate(
        LayoutInflater.from(context),
        this

    )

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        // Height is 35dp converted to pixels and truncated by toInt to a whole number.
        layoutParams = LayoutParams(
            /*width=*/LayoutParams.MATCH_PARENT,
            /*height=*/DensityConverter.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35.0f).toInt()
        )
        background = ContextCompat.getDrawable(context, R.color.badge_row_background)
    }

    fun applySearchQuery(searchFilter: SearchQueryModel) {
        with(searchFilter) {
            // The passed model is changed in place before either branch, so the logged and
            // forwarded query carries this value, and so does the caller's object afterwards.
            discoverMethod = "filter_cancel"

            // A query with neither text nor category is not searched; the back stack is popped
            // down to the graph's start destination, which stays because inclusive is false.
            if (query.isNullOrEmpty() && categoryId == null) {
                with(Navigation.findNavController(this@SearchFilterBadgesView)) {
                    popBackStack(graph.startDestinationId, false)
                }
            } else {
                AnalyticsTracker.logSearch(searchFilter)

                // The query travels under the "searchQueryModel" key of a fresh self-action, so
                // the search destination is opened again with it.
                val directions: NavDirections = ActionSearchFragmentSelf().apply { arguments["searchQueryModel"] = searchFilter }

                Navigation.findNavController(this@SearchFilterBadgesView).navigate(directions)
            }
        }
    }
}
