/*
 * Builds a full-size, initially hidden container holding the inflated search-suggestions layout
 * and exposes its binding. SuggestionClickListener declares callbacks for shop suggestions and
 * text suggestions with a separator; this class stores that listener but never calls it itself.
 */
package me.lannelor.ui.search.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.ScrollContentBinding
import me.lannelor.R
import me.lannelor.data.model.SearchSuggestion

class SearchSuggestionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    interface SuggestionClickListener {
        fun onShopSuggestionSelected(name: SearchSuggestion.ShopSuggestion)
        fun onSuggestionSelected(suggestionString: String, separator: String)
    }

    val binding: ScrollContentBinding

    var suggestionClickListener: SuggestionClickListener? = null

    init {
        // The layout is inflated without attaching and then added explicitly, so the returned view
        // is the layout's own root for binding.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.search_suggestions, this, false).also(::addView)
        binding = ScrollContentBinding.bind(view)
        visibility = GONE
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }
}
