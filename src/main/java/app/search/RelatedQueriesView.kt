/*
 * Provides a full-width horizontal strip of tabs with a title, inflated directly into this
 * ConstraintLayout and wrapped in a binding for callers to fill. The click callback is held here
 * as a nullable function, and nothing is registered by default.
 */
package app.search

import android.content.Context
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.HorizontalTabsBinding
import me.lannelor.R
import me.lannelor.data.model.SearchRelatedQuery

class RelatedQueriesView(context: Context) : ConstraintLayout(context, null, DEFAULT_STYLE) {
    val binding: HorizontalTabsBinding

    /**
     * This stays null until a caller assigns a handler that takes the tapped suggestion.
     */
    var onRelatedQueryClicked: ((SearchRelatedQuery.SearchRelatedQuerySuggestion) -> Unit)? = null

    init {
        // The three-argument inflate attaches the layout to this view, which is why the lookups
        // below search this view rather than a separate root.
        inflate(context, R.layout.horizontal_tabs, this)

        val tabsLayout = ViewBindings.findChildViewById<LinearLayout>(this, R.id.layout_tabs)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.layout_tabs))
        val scrollView = ViewBindings.findChildViewById<HorizontalScrollView>(this, R.id.scroll_tabs)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.scroll_tabs))
        val titleView = ViewBindings.findChildViewById<TextView>(this, R.id.title)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.title))
        binding = HorizontalTabsBinding(this, tabsLayout, scrollView, titleView)

        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }
}
