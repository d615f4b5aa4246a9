/*
 * Routes a category tap: in view type 0 every category opens search; otherwise a leaf opens search
 * and a branch navigates to this same screen showing its children.
 */
package app.ui.category

import android.view.View
import androidx.navigation.fragment.findNavController
import me.lannelor.data.model.CategoryModel
import me.lannelor.ui.category.CategoriesFragment

class CategoryClickListener(
    private val category: CategoryModel.LannelorCategory,
    private val fragment: CategoriesFragment,
    private val viewType: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (viewType) {
            0 -> {
                fragment.openSearch(category = category)
            }
            else -> {
                if (category.isLeaf()) {
                    fragment.openSearch(category = category)
                } else {
                    val action = ActionCategoriesFragmentSelf().apply {
                        // A null child list passes a null array argument, and the tapped category
                        // becomes the next screen's parent.
                        arguments["categories"] = category.childCategories?.toTypedArray()
                        arguments["parentCategory"] = category
                    }
                    fragment.findNavController().navigate(action)
                }
            }
        }
    }
}
