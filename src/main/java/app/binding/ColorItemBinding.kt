package app.binding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/**
 * View binding of layout color_item_view: a colour's name and its swatch.
 */
class ColorItemBinding(
    val root: LinearLayout,
    val titleView: TextView,
    val colorView: View,
)
