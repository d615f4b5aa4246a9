package app.binding

import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import me.lannelor.ui.search.common.SearchBoxView
import me.lannelor.ui.search.common.SearchSuggestionView
import me.lannelor.ui.search.search.SearchFilterBadgesView

/**
 * View binding of layout fragment_search: the results list with its empty, loading and retry
 * views, the search box, the filter bar and chips, and the suggestions over them.
 */
class FragmentSearchBinding(
    val root: ConstraintLayout,
    val emptyList: TextView,
    val staticHeading: FrameLayout,
    val progressBar: ProgressBar,
    val retryButton: Button,
    val searchResults: RecyclerView,
    val searchBoxView: SearchBoxView,
    val searchFilterBadgesView: SearchFilterBadgesView,
    val searchSuggestionView: SearchSuggestionView,
)
