/*
 * Builds a ConstraintLayout that inflates ListHeaderBinding into itself, sizes itself to wrap
 * content and takes the buy_button_item_background color resource as its background.
 */
package app.product

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.binding.ListHeaderBinding
import me.lannelor.R

class BuyButtonItemView @JvmOverloads constructor(
    context: Context
) : ConstraintLayout(context, null, 0) {

    /**
     * Inflated with this view as its parent, so the header layout's views sit inside this view.
     */
    val binding =
        ListHeaderBinding.inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        background = ContextCompat.getDrawable(context, R.color.buy_button_item_background)
    }

    companion object {
        private const val INITIAL_VALUE: Int = 0
    }
}
