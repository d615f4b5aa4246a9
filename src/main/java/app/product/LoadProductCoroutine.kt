/*
 * Collects the view model's product flow into the fragment and drives the screen from each product
 * it emits. Each product is stored, given a discover method, and logged as a product visit. The
 * title, the buy button and the first adapter item are then refreshed, and the content is shown
 * once enough items exist. If the flow fails, catch hides the loading view and shows the error
 * view instead. The function suspends until the flow completes, so it must run inside a coroutine.
 */
package app.product

import android.view.View
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import me.lannelor.lib.AnalyticsTracker
import me.lannelor.ui.product.ProductFragment

internal suspend fun ProductFragment.loadProductCoroutine() {
    viewModel.productFlow
        .catch {
            binding?.loadingView?.visibility = View.GONE
            binding?.errorView?.visibility = View.VISIBLE
        }
        .collect { productModel ->

            this.instagramPostModel = productModel
            // The discover method carried by the passed post wins; the plain navigation argument
            // is used only when that is null.
            productModel.discoverMethod = this.navArgs.instagramPostModel?.discoverMethod ?: this.navArgs.discoverMethod

            AnalyticsTracker.logEvent(
                AnalyticsTracker.AnalyticsEvent.PRODUCT_VISIT.type,
                listOf(
                    "post_id" to productModel.postId,
                    "full_name" to productModel.fullName,
                    "media_type" to productModel.mediaType,
                    "price" to (productModel.price ?: -1),
                    "shop_name" to productModel.shopName,
                    "user_id" to productModel.userId,
                    "has_phone_number" to productModel.phoneNumber?.isNotBlank(),
                    "has_whatsapp" to productModel.whatsapp_url?.isNotBlank(),
                    "has_telegram" to productModel.telegramUrl?.isNotBlank(),
                    "has_website" to productModel.externalUrl?.isNotBlank(),
                    "discover_method" to productModel.discoverMethod
                )
            )

            binding?.titleAndBack?.apply {
                updateContent(productModel.fullName ?: "", true, productModel.profileImage)
            }

            if (binding != null) {
                bindBuyButton()
            }

            // Only position 0 is refreshed, with a null payload, so just that item rebinds against
            // the new model.
            mProductAdapter.notifyItemRangeChanged(0, 1, null)

            // With three or more items the content always appears; with exactly two, it appears
            // only when userId is -1 and no post was passed.
            if (mProductAdapter.itemCount > 2 ||
                mProductAdapter.itemCount == 2 && navArgs.userId == -1L && navArgs.instagramPostModel == null
            ) {
                binding?.contentView?.visibility = View.VISIBLE
                binding?.loadingView?.visibility = View.GONE
            }
        }
}
