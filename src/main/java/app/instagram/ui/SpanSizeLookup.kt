/*
 * Builds a grid span lookup in which the listed positions and the footer row fill the whole row,
 * and every other position takes one span.
 */
package app.instagram.ui

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun <VH1 : RecyclerView.ViewHolder, VH2 : RecyclerView.ViewHolder> createSpanSizeLookup(
    adapter: RecyclerView.Adapter<VH1>,
    footerAdapter: RecyclerView.Adapter<VH2>,
    spanCount: Int,
    positionsWithFullSpan: List<Int>
) = object : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        // The footer comes right after the main adapter's items. With 10 items and a non-empty
        // footer, position 10 gets spanCount.
        if (position in positionsWithFullSpan || position == adapter.itemCount &&
            footerAdapter.itemCount > 0
        ) {
            return spanCount
        }

        return 1
    }
}
