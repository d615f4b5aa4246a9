/*
 * Extends the library divider decoration to reserve space for the divider. Ignored view classes
 * and a missing drawable get no space, vertical lists get a bottom gap of the divider's height,
 * and other orientations split the divider's width around each grid cell by column.
 */
package app.feed

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

class DividerItemDecoration(
    context: Context,
    val orientation: Int,
    val ignoreViews: List<Class<out ViewGroup>> = emptyList(),
    val spanCount: Int = 1,
    offset: Int = 0,
) : androidx.recyclerview.widget.DividerItemDecoration(context, orientation) {
    /**
     * Zero or negative values become 0; the offset is subtracted from adapter positions so leading
     * items are skipped before columns are counted.
     */
    val offset = if (offset <= 0) 0 else offset

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Matches the exact runtime class only, so subclasses of an ignored class still get a gap.
        if (ignoreViews.contains<Class<*>>(view.javaClass) || drawable == null) {
            outRect.set(0, 0, 0, 0)
        } else if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, drawable!!.intrinsicHeight)
        } else {
            val position = parent.getChildAdapterPosition(view) - offset
            // With spanCount 3 and a 12px drawable, column 0 gets left 4 and right 12, column 1
            // gets 8 and 8, and column 2 gets 12 and 4.
            val column = position % spanCount
            val left = ((column + 1).toFloat() / spanCount * drawable!!.intrinsicWidth).roundToInt()
            val right =
                ((spanCount - column).toFloat() / spanCount * drawable!!.intrinsicWidth).roundToInt()
            outRect.set(left, 0, right, 0)
        }
    }
}
