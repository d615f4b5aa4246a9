/*
 * Passes each text change in the search box's query field to its listener, then recomputes whether
 * the history should be expanded.
 */
package app.search.ui

import android.text.Editable
import android.text.TextWatcher
import me.lannelor.ui.search.common.SearchBoxView

class SearchTextWatcher(val view: SearchBoxView) : TextWatcher {
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        // No-op
    }

    override fun onTextChanged(value: CharSequence?, start: Int, before: Int, count: Int) {


        view.onTextChangedListener?.invoke(value.toString())

        // Expands only when the field is empty and has focus, so typing any character collapses
        // the history.
        view.setExpanded(
            value.toString().isEmpty() && view.binding.etQueryToSearch.hasFocus())

    }

    override fun afterTextChanged(p0: Editable?) {
        // No-op
    }

}
