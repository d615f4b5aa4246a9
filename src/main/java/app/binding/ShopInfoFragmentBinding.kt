package app.binding

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import me.lannelor.R
import me.lannelor.ui.views.common.TitleAndBack

/**
 * View binding of layout shop_info_fragment: the title bar over the shop's grid, its spinner,
 * empty message and retry button.
 */
class ShopInfoFragmentBinding(
    val root: View,
    val titleAndBack: TitleAndBack,
    val rvProduct: RecyclerView,
    val tvNoProducts: TextView,
    val pbLoadingProducts: ProgressBar,
    val btTryAgain: Button,
) {
    /** The retry button, under the name the fragment wires it by. */
    val button: Button get() = btTryAgain

    companion object {
        /**
         * Arguments are evaluated left to right, so a NullPointerException comes from the first of
         * the five ids the view lacks.
         */
        fun bind(view: View) = ShopInfoFragmentBinding(
            view, view.findViewById(R.id.titleAndBack)!!, view.findViewById(R.id.rvProduct)!!,
            view.findViewById(R.id.tvNoProducts)!!, view.findViewById(R.id.pbLoadingProducts)!!,
            view.findViewById(R.id.btTryAgain)!!
        )
    }
}
