/*
 * Turns raw scroll events into direction callbacks. onScrolled compares the first visible adapter
 * position with the one kept in lastFirstVisibleItem and calls the subclass's onScrolledDown or
 * onScrolledUp from ScrollDirectionListener.
 */
package app.feed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class DirectionalScrollListener : RecyclerView.OnScrollListener(),
    ScrollDirectionListener {
    var lastFirstVisibleItem: Int = RecyclerView.NO_POSITION

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        // The cast fails unless the list uses a LinearLayoutManager or a subclass of it.
        val layoutManager = view.layoutManager as LinearLayoutManager
        val firstItem = layoutManager.findFirstVisibleItemPosition()
        // The first event only records a baseline, so no callback fires on it.
        if (lastFirstVisibleItem == RecyclerView.NO_POSITION) {
            lastFirstVisibleItem = firstItem
            return
        }
        // Fires only when the first visible position changes; going from 3 to 5 calls
        // onScrolledDown(5), while scrolling within item 5 fires nothing.
        if (firstItem > lastFirstVisibleItem) onScrolledDown(
            firstItem
        ) else if (firstItem < lastFirstVisibleItem) onScrolledUp(
            firstItem
        )
        lastFirstVisibleItem = firstItem
    }


}
