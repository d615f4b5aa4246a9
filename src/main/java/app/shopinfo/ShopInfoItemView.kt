/*
 * Header view for the shop profile: it inflates its layout into itself, keeps the binding, and
 * sets its own size and background.
 */
package app.shopinfo

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.binding.ShopInfoItemBinding
import listeners.ClickHandler
import me.lannelor.R

class ShopInfoItemView(context: Context) : ConstraintLayout(context, null, 0) {
    val binding: ShopInfoItemBinding

    init {
        // Inflating with this as the root attaches the layout's views to this view, so bind(this)
        // can find them.
        LayoutInflater.from(context).inflate(R.layout.shop_info_item, this)
        binding = ShopInfoItemBinding.bind(
            this,
        )
        binding.btSendMessage.setOnClickListener(ClickHandler(this))
        layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        background = ContextCompat.getDrawable(context, R.drawable.bg_shop_info)
    }

    companion object {
        /**
         * The header's view type, listed in the span lookup set up by the profile collector.
         */
        const val VIEW_TYPE = 0
    }
}
