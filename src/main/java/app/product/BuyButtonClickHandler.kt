/*
 * Handles a tap on a buy button in BuyButtonsDialogFragment: it builds navigation directions
 * carrying this handler's buy button and the dialog's Instagram post model, then passes them to
 * handleClick with the fragment's context, nav controller and lannelorApi.
 */
package app.product

import app.instagram.ui.handleClick
import androidx.navigation.fragment.findNavController
import me.lannelor.data.model.BuyButton
import me.lannelor.ui.product.BuyButtonsDialogFragment

class BuyButtonClickHandler(
    private val buyButton: BuyButton,
    private val fragment: BuyButtonsDialogFragment
) : Function1<BuyButton, Unit> {
    /**
     * The button passed in as it is ignored; the button fixed at construction is used both in the
     * directions and in handleClick.
     */
    override fun invoke(it: BuyButton) {
        val directions = BuyButtonsToInstagramTutorialDirections().apply {
            arguments["buyButton"] = this@BuyButtonClickHandler.buyButton
            arguments["instagramPostModel"] = fragment.viewModel.instagramPostModel
        }
        // A detached fragment has a null context, so the tap does nothing.
        val context = fragment.context ?: return
        fragment.apply {
            handleClick(
                buyButton,
                context,
                findNavController(),
                directions,
                viewModel.instagramPostModel,
                lannelorApi
            )
        }
    }
}
