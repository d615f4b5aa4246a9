package app.productsbyshop

import android.content.Context
import android.util.TypedValue
import android.view.View
import app.feed.SearchViewHolder
import ui.util.DensityConverter

/**
 * Holder of one product card in a shop's horizontal row; cards are sized from the screen width and
 * their top corners rounded by [radius] pixels.
 */
class ProductViewHolder(view: View, val context: Context) : SearchViewHolder(view) {
    /**
     * Read once in pixels when the holder is created; a later size change does not update it.
     */
    val screenWidth: Int = context.resources.displayMetrics.widthPixels
    /**
     * 4dp converted to pixels once, at construction.
     */
    val radius: Float = DensityConverter.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f)
}
