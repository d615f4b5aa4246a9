/*
 * When registered as an adapter observer, scrolls the list back to the top whenever items are
 * inserted at position 0.
 */
package app.instagram.ui

import androidx.recyclerview.widget.RecyclerView

class ScrollToTopObserver(private val recyclerView: RecyclerView) : RecyclerView.AdapterDataObserver() {
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        if (positionStart == 0) {
            recyclerView.scrollToPosition(0)
        }
    }
}
