package navigation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import me.lannelor.R

/**
 * View binding of layout fragment_buy_buttons: the product's price over one row per buy button.
 */
class FragmentBuyButtonsBinding(val root: View) {
    val price: TextView = root.findViewById(R.id.price)!!
    val container: LinearLayout = root.findViewById(R.id.container)!!

    companion object {
        /**
         * With attachToParent true, inflate returns the parent, so root is then the parent rather
         * than the inflated layout.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentBuyButtonsBinding(inflater.inflate(R.layout.fragment_buy_buttons, parent, attachToParent))
    }
}
