package app.binding

import android.widget.LinearLayout
import android.widget.TextView

/**
 * View binding of layout item_flexbox_pink_border: one city chip and its name.
 */
class ItemFlexboxPinkBorderBinding(val root: LinearLayout, val title: TextView)
