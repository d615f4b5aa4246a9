/*
 * Shows a full-screen panel of three filter items over an amber background and keeps the search
 * query it was built for. Each item gets its own SearchFilterNavClickListener, which carries this
 * view and a fixed index so the listener can tell which item was tapped.
 */
package app.search

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.binding.FilterItemBinding
import me.lannelor.R
import me.lannelor.data.model.SearchQueryModel
import me.lannelor.ui.search.search.FilterItemView

class SearchFiltersView(context: Context, val searchQuery: SearchQueryModel) : ConstraintLayout(context) {
    val binding: FilterItemBinding

    init {
        // The layout attaches to this view, so the lookups search this view directly. A layout
        // lacking any of the three ids fails at once with NullPointerException.
        LayoutInflater.from(context).inflate(R.layout.search_filters, this)
        val articlesView = ViewBindings.findChildViewById<FilterItemView>(this, R.id.filter_category)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.filter_category))
        val imagesView = ViewBindings.findChildViewById<FilterItemView>(this, R.id.filter_price)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.filter_price))
        val videosView = ViewBindings.findChildViewById<FilterItemView>(this, R.id.filter_city)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.filter_city))
        binding = FilterItemBinding(this, articlesView, imagesView, videosView)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

        background = ContextCompat.getDrawable(context, R.color.amber_50)

        with(binding) {
            // Indices 0, 1 and 2 follow the order of the binding's three item properties, so
            // reordering these lines changes which index each item reports.
            filterItemArticles.setOnClickListener(SearchFilterNavClickListener(this@SearchFiltersView, 0))
            filterItemImages.setOnClickListener(SearchFilterNavClickListener(this@SearchFiltersView, 1))
            filterItemVideos.setOnClickListener(SearchFilterNavClickListener(this@SearchFiltersView, 2))
        }
    }
}
