package app.binding

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * View binding of layout fragment_bookmark: the saved posts' grid.
 */
class FragmentBookmarkBinding(val root: LinearLayout, val recyclerView: RecyclerView)
