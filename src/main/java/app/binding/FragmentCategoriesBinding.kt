package app.binding

import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import me.lannelor.ui.views.common.TitleAndBack

/**
 * View binding of layout fragment_categories: one level of the category tree with its title bar,
 * spinner and retry button.
 */
class FragmentCategoriesBinding(
    val root: ScrollView,
    val button: Button,
    val layout: LinearLayout,
    val progressBar: ProgressBar,
    val titleAndBack: TitleAndBack,
)
