/*
 * Fills the search suggestion view from a suggestion request's state. The loading flag always
 * follows the state. On SUCCESS, the row list is rebuilt: text suggestions come first, each with
 * the typed keyword colored, then a divider if both kinds exist. Shop suggestions follow, with
 * each typed word's prefix colored, and a closing divider ends the list. Also provides
 * runSuspending, which starts a suspend block directly under a context's thread state.
 */
package app.search.bind

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import app.binding.ImageTextRowBinding
import app.product.DispatchClickListener
import com.bumptech.glide.Glide
import continuations.ContextContinuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import me.lannelor.R
import me.lannelor.data.model.SearchSuggestion
import me.lannelor.lib.RequestState
import me.lannelor.ui.search.common.SearchBoxView
import me.lannelor.ui.search.common.SearchSuggestionView
import app.coroutines.internal.restoreThreadContext
import app.coroutines.internal.updateThreadContext
import com.bumptech.glide.request.RequestOptions
import ui.util.ValueHolder

fun bindSearchSuggestions(
        searchBox: SearchBoxView,
        suggestionView: SearchSuggestionView,
        suggestionsResource: ValueHolder<out SearchSuggestion>

) {
    // The flag is set on every call, so any state other than LOADING turns the loading indicator
    // off.
    searchBox.loading = suggestionsResource.source == RequestState.LOADING
    // For states other than SUCCESS, the rows and the view's visibility are left as they were.
    if (suggestionsResource.source == RequestState.SUCCESS) {
        val suggestions = suggestionsResource.value
        val keyword: CharSequence = searchBox.text ?: ""

        if (suggestions != null &&
                (suggestions.shopSuggestions.isNotEmpty() || suggestions.textSuggestions.isNotEmpty())) {
            suggestionView.visibility = View.VISIBLE
            // Clearing first means each bind shows only the current result's rows and dividers.
            suggestionView.binding.contentLayout.removeAllViews()

            val trimmedKeyword = keyword.trim().toString()
            for (s in (suggestions.textSuggestions)) {
                val itemBinding = ImageTextRowBinding.inflateCompact(LayoutInflater.from(suggestionView.context), suggestionView.binding.contentLayout, true)
                try {
                    itemBinding.root.setOnClickListener(DispatchClickListener(suggestionView, s))

                    itemBinding.iconView.setImageDrawable(suggestionView.resources.getDrawable(R.drawable.ic_baseline_search_combined_24))
                    // indexOf with ignoreCase false is case-sensitive. Example: keyword "shoe" in
                    // "Red Shoes" gives -1, so the plain text is shown. An empty keyword gives
                    // index 0 and a zero-length span.
                    val index = s.suggestedText.indexOf(trimmedKeyword, 0, false)
                    if (index != -1) {
                        val spannableStringBuilder = SpannableStringBuilder()
                        spannableStringBuilder.append(s.suggestedText)
                        // The span starts at index, so a keyword found mid-text is colored where
                        // it stands.
                        spannableStringBuilder.setSpan(
                            ForegroundColorSpan(
                                ContextCompat.getColor(
                                    suggestionView.context,
                                    R.color.colorAccentVariant
                                )
                            ),
                            index,
                            index + trimmedKeyword.length,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )

                        // SpannedString makes an immutable copy of the styled text for the label.
                        val boldString = SpannedString(spannableStringBuilder)
                        itemBinding.labelView.setText(boldString)
                    } else {
                        itemBinding.labelView.text = s.suggestedText
                    }
                } catch (e: Exception) {
                    // If building the styled label throws, the row still shows the plain
                    // suggestion text.
                    itemBinding.labelView.text = s.suggestedText
                }
            }
            // The middle divider appears only when both groups have rows.
            if (suggestions.textSuggestions.isNotEmpty() && suggestions.shopSuggestions.isNotEmpty()) {
                LayoutInflater.from(suggestionView.context).inflate(R.layout.suggestion_divider, suggestionView.binding.contentLayout, true)
            }

            // Repeated spaces give empty words: "red  shoe" splits to ["red", "", "shoe"]. An
            // empty word matches any name at index 0, so the first branch below is then always
            // taken.
            val keywordsList = trimmedKeyword.split(" ")


            for (s in (suggestions.shopSuggestions)) {
                val itemBinding = ImageTextRowBinding.inflateCompact(LayoutInflater.from(suggestionView.context), suggestionView.binding.contentLayout, true)

                // Prefers shopName when any word appears in it, case-sensitively, then fullName,
                // then shopName. Example: words ["ali"], shopName "Bazaar", fullName "alireza"
                // gives "alireza".
                val text = when {
                    keywordsList.any { s.shopName.indexOf(it, 0, false) != -1 } -> {
                        s.shopName
                    }
                    s.fullName != null && keywordsList.any {
                        s.fullName.indexOf(it, 0, false) != -1
                    } -> {
                        s.fullName
                    }
                    else -> {
                        s.shopName
                    }
                }!!

                // The avatar is cropped to a circle. Placeholder and error drawables cover the
                // loading time and a failed load.
                Glide.with(suggestionView.context).load(s.profileImage)
                    .placeholder(R.drawable.shop_avatar_placeholder)
                    .error(R.drawable.shop_avatar_error)
                    .apply(RequestOptions().circleCrop()).into(itemBinding.iconView)
                itemBinding.root.setOnClickListener(DispatchClickListener(suggestionView, s))

                try {
                    if (text.isNotEmpty()) {
                        // Splits the label on any non-word character or underscore:
                        // "red_shoe-shop" gives ["red", "shoe", "shop"].
                        val keywordsList2 = text.split("(\\W|_)".toRegex())
                        val spannableStringBuilder = SpannableStringBuilder()
                        spannableStringBuilder.append(text)
                        // Each search starts after the previous match, so highlights go left to
                        // right. A word found only before an earlier match is skipped.
                        var previousIndex = 0
                        for (k in (keywordsList)) {
                            // Takes the first label word that starts with the typed word,
                            // case-sensitively. If none does, the literal fallback phrase is
                            // searched for; unless the label contains it, the result is -1 and
                            // nothing is colored.
                            val match = keywordsList2.find { it.startsWith(k, false) }
                                ?: "there is no text like this right!!"
                            val index = text.indexOf(match, previousIndex, false)
                            if (index != -1) {
                                previousIndex = index + match.length
                                // The span covers k.length characters, not match.length. Example:
                                // "sho" in "red shoes" colors indices 4 to 7, while previousIndex
                                // moves to 9, past "shoes".
                                spannableStringBuilder.setSpan(
                                    ForegroundColorSpan(
                                        ContextCompat.getColor(
                                            suggestionView.context,
                                            R.color.colorAccentVariant
                                        )
                                    ),
                                    index,
                                    k.length + index,
                                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                                )
                            }
                        }

                        val boldString = SpannedString(spannableStringBuilder)
                        itemBinding.labelView.setText(boldString)
                    } else {
                        itemBinding.labelView.text = text
                    }
                } catch (e: Exception) {
                    itemBinding.labelView.text = text
                }
            }

            // Inside this branch at least one list is non-empty, so the closing divider is always
            // added.
            if (suggestions.textSuggestions.isNotEmpty() || suggestions.shopSuggestions.isNotEmpty()) {
                LayoutInflater.from(suggestionView.context).inflate(R.layout.suggestion_divider, suggestionView.binding.contentLayout, true)
            }
        } else {
            // With null or empty results the view is hidden, but its old rows are not removed.
            suggestionView.visibility = View.GONE
        }
    }
}



/**
 * Starts [block] with [value] right away in [context]'s thread state, which is restored afterwards.
 */
suspend fun <T, V> runSuspending(context: CoroutineContext, value: V, contextData: Any?, block: suspend (V) -> T): T =
    suspendCoroutineUninterceptedOrReturn { continuation ->
        val contextBuffer = updateThreadContext(context, contextData)
        // restoreThreadContext sits in finally, so the thread state set by updateThreadContext is
        // put back whether the block returns, suspends or throws.
        try {
            // The block's continuation is wrapped in ContextContinuation with the given context.
            // Its direct result, or the suspended marker, is passed straight back through
            // suspendCoroutineUninterceptedOrReturn.
            block.startCoroutineUninterceptedOrReturn(value, ContextContinuation(continuation, context))
        } finally {
            restoreThreadContext(context, contextBuffer)
        }
    }
