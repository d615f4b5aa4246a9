/*
 * A callable that passes each new text string unchanged to the held fragment's
 * onSearchQueryChanged, just as FragmentTextChangedListener does.
 */
package app.search

import me.lannelor.ui.search.search.SearchFragment

internal class FragmentTextChangedReference(receiver: SearchFragment) : Function1<String, Unit> {
    private val receiver: SearchFragment = receiver

    override fun invoke(newText: String) {
        receiver.onSearchQueryChanged(newText)
    }
}
