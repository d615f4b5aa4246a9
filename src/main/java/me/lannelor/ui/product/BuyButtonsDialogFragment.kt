/*
 * Bottom sheet that builds one row per buy button of the post passed in its navigation arguments.
 * onCreateView inflates the binding and keeps it in a field. onViewCreated then reads the
 * arguments, shows the price, and creates each button row. Each row gets its style, a click
 * listener wrapping a callback bound to this fragment, its title and its icon. The rows are then
 * added to the container.
 */
package me.lannelor.ui.product

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.navigation.NavArgsLazy
import app.api.LannelorApi
import com.bumptech.glide.Glide
import navigation.FragmentBuyButtonsBinding
import app.product.BaseBuyButtonsDialogFragment
import app.product.BuyButtonClickHandler as BuyButtonCallback
import app.product.BuyButtonClickListener
import app.product.BuyButtonItemView
import app.product.BuyButtonsDialogFragmentArgs
import app.instagram.ui.applyButtonStyle

class BuyButtonsDialogFragment : BaseBuyButtonsDialogFragment() {

    lateinit var lannelorApi: LannelorApi
    var binding: FragmentBuyButtonsBinding? = null

    /**
     * Arguments are parsed on first access; reading viewModel before the fragment has arguments
     * throws IllegalStateException.
     */
    private val viewModelLazy = NavArgsLazy(BuyButtonsDialogFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }
    val viewModel: BuyButtonsDialogFragmentArgs get() = viewModelLazy.value

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentBuyButtonsBinding.inflate(inflater, container, false)
        // Stored so that onViewCreated can reach the views after onCreateView returns.
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {


        super.onViewCreated(view, savedInstanceState)
        // With no button list the sheet stays as inflated, with no price and no rows.
        if(viewModel.instagramPostModel.buyButtons == null){
            return
        }
        binding?.apply {


            price.text = viewModel.instagramPostModel.price
            viewModel.instagramPostModel
                ?.buyButtons!!.forEach { button ->


                    val context = requireContext()
                    val buyButton = BuyButtonItemView(context)


                    // The callback holds both the button data and this fragment; the click
                    // listener below wraps it together with the same button.
                    val callback = BuyButtonCallback(button, fragment = this@BuyButtonsDialogFragment )
                    buyButton.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT

                    applyButtonStyle(buyButton.context, button, buyButton.binding.titleView, buyButton.binding.subtitleView)
                    buyButton.binding.rootView.setOnClickListener(BuyButtonClickListener(callback, button, 1))

                    buyButton.binding.titleView.text = button.text

                    // Without an icon the button text is stretched to the parent's right edge
                    if (button.iconUrl.isNullOrBlank()) {
                        ConstraintSet().apply {
                            // The constraints are copied from the row's current layout, so only
                            // the title's right edge changes.
                            clone(buyButton)
                            clear(buyButton.binding.titleView.id, ConstraintSet.RIGHT)
                            connect(buyButton.binding.titleView.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
                            applyTo(buyButton)
                        }
                    }

                    Glide.with(buyButton.context).load(button.iconUrl).fitCenter()
                        .into(buyButton.binding.iconView)
                    // Inserting at index 0 puts each new row above the earlier ones, so buttons
                    // [A, B, C] show as C, B, A from the top.
                    container.addView(buyButton, 0)


                }


        }


    }
}
