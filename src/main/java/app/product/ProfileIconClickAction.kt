/*
 * Handles a profile-icon tap on the product screen: if the fragment has an Instagram post model,
 * it logs a PROFILE_ICON_CLICK event and, when the post has both a user id and a shop info URL,
 * navigates to shop info.
 */
package app.product

import androidx.navigation.findNavController
import app.binding.ProductFragmentBinding
import app.main.ShopInfoDirections
import me.lannelor.lib.AnalyticsTracker
import me.lannelor.ui.product.ProductFragment

class ProfileIconClickAction(
    productFragment: ProductFragment,
    private val binding: ProductFragmentBinding
) : Function0<Unit> {

    private val fragment: ProductFragment = productFragment

    override fun invoke() {
        // With no post model nothing is logged; with a post model the event is logged even when a
        // missing id or URL skips navigation.
        fragment.instagramPostModel?.let {
            AnalyticsTracker.logEvent(AnalyticsTracker.AnalyticsEvent.PROFILE_ICON_CLICK.type, emptyList())
            val userId = it.userId
            val shopInfoUrl = it.shopInfoUrl
            if (userId != null && shopInfoUrl != null) {
                val directions = ShopInfoDirections.create(shopInfoUrl, null, userId)
                binding.root.findNavController().navigate(directions)
            }
        }
    }
}
