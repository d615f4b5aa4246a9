package app.binding

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import me.lannelor.R
import me.lannelor.ui.product.BottomBuyButtonView
import me.lannelor.ui.views.common.TitleAndBack

/**
 * View binding of layout product_fragment: the title bar, the post and related products list,
 * the loading and error views, and the buy button bar.
 */
class ProductFragmentBinding(@JvmField val root: View) {
    @JvmField val titleAndBack: TitleAndBack = root.findViewById(R.id.titleAndBack)!!
    @JvmField val contentView: RecyclerView = root.findViewById(R.id.contentView)!!
    @JvmField val loadingView: View = root.findViewById(R.id.loadingView)!!
    @JvmField val errorView: TextView = root.findViewById(R.id.errorView)!!
    @JvmField val pbLoadingProducts: ProgressBar = root.findViewById(R.id.pbLoadingProducts)!!
    @JvmField val btTryAgain: Button = root.findViewById(R.id.btTryAgain)!!
    @JvmField val buyButton: BottomBuyButtonView = root.findViewById(R.id.buyButton)!!
}
