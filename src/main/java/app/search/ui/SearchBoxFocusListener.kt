/*
 * Reacts to focus changes on one of two widgets, chosen by the constructor that built the
 * listener. For the search box, it shows the clear button while the field has focus and expands
 * the history only when the focused query is empty. It also hides the keyboard when the search box
 * loses focus. For the filter binding, it selects all of the filter input's text when that input
 * gains focus.
 */
package app.search.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import app.binding.FilterFragmentBinding
import io.sentry.Sentry
import me.lannelor.ui.search.common.SearchBoxView

class SearchBoxFocusListener : View.OnFocusChangeListener {

    // 0: the search box, 1: the city filter binding
    private val kind: Int
    private val widget: Any

    constructor(widget: SearchBoxView) {
        this.kind = 0
        this.widget = widget
    }

    constructor(widget: FilterFragmentBinding) {
        this.kind = 1
        this.widget = widget
    }

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when (kind) {
            0 -> (widget as SearchBoxView).apply {
                binding.ivClearSearch.visibility = if (hasFocus) View.VISIBLE else View.GONE
                // A focused field holding "abc" stays collapsed; only focus on an empty field
                // expands it.
                setExpanded(hasFocus && binding.etQueryToSearch.text.isEmpty())


                if (!hasFocus) {
                    try {
                        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        // Any failure is sent to Sentry instead of being thrown, so losing focus
                        // never crashes on the keyboard call.
                        imm.hideSoftInputFromWindow(windowToken, 0)
                    } catch (e: Exception) {
                        Sentry.captureException(e)
                    }
                }

            }
            else -> {
                // kind is 1 only through the FilterFragmentBinding constructor, so this cast matches.
                val binding = widget as FilterFragmentBinding
                if (hasFocus) {
                    (binding.filterInput as AppCompatEditText).selectAll()
                }
            }
        }
    }
}
