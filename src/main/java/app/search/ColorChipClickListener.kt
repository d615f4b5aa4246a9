package app.search

import android.view.View
import me.lannelor.data.model.SearchQueryModel
import me.lannelor.ui.search.search.SearchFilterBadgesView

/**
 * Removing one colour chip: the colour leaves the filter, and the search runs again with the
 * colours left, or with none.
 */
class ColorChipClickListener(
    private val colors: MutableList<String>,
    private val newSearchQueryModel: SearchQueryModel,
    private val searchFilterBadgesView: SearchFilterBadgesView,
    private val color: String
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Only the first matching entry is removed, so a duplicate colour stays in the filter.
        colors.remove(color)
        // Colours are joined with commas: [red, blue] gives "red,blue". An empty list gives null,
        // not an empty string.
        newSearchQueryModel.colors = if (colors.isEmpty()) null else colors.joinToString(",")
        newSearchQueryModel.searchUrl = null
        searchFilterBadgesView.applySearchQuery(newSearchQueryModel)
    }
}
