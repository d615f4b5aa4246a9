/*
 * Collects the titles of selected colour swatches and writes them comma-joined into the fragment's
 * search query, marked with the colour filter as the discover method. It then logs the search and
 * navigates to the search screen with that query.
 */
package filter

import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.binding.FilterFragmentBinding
import app.search.ActionColorsFragmentToSearchFragment
import app.search.ColorItemView
import me.lannelor.lib.AnalyticsTracker
import me.lannelor.ui.search.search.ColorsFilterFragment

/**
 * The colours filter's apply button: the chosen swatches become the search's colours, and the
 * search runs again with them.
 */
class ColorClickListener(
    private val binding: FilterFragmentBinding,
    private val selectedColors: MutableList<String>,
    private val fragment: ColorsFilterFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val swatches = binding.filterChips as ViewGroup
        for (i in 0 until swatches.childCount) {
            // Every child of filterChips is cast to ColorItemView, so any other child type throws
            // here.
            val swatch = swatches.getChildAt(i) as ColorItemView
            // A selected swatch without a title adds nothing.
            if (swatch.selected) swatch.colorTitle?.let { selectedColors.add(it) }
        }
        // Without a search query nothing is logged or navigated, though the titles are already
        // added.
        val searchQuery = fragment.searchQuery ?: return
        // For example titles red and blue give "red,blue"; no titles set colors to null.
        searchQuery.colors = if (selectedColors.isEmpty()) null else selectedColors.joinToString(",")
        searchQuery.discoverMethod = "filter_color"
        searchQuery.searchUrl = ""
        AnalyticsTracker.logSearch(searchQuery)
        fragment.findNavController().navigate(ActionColorsFragmentToSearchFragment().apply {
            arguments["searchQueryModel"] = searchQuery
        })
    }
}
