package databinding

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * View binding of layout products_by_shop: a shop's avatar and name over the row of its products.
 */
class ProductsByShopBinding(
    val root: ConstraintLayout,
    val imgFavour: ImageView,
    val recyclerView: RecyclerView,
    val txtShopName: TextView,
)
