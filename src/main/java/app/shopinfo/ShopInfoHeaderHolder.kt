/*
 * Binds a shop profile into the header view passed to the products adapter. getView makes an empty
 * ShopInfoItemView from the fragment's context, and setView fills it with the shop's biography,
 * counts, name and profile image.
 */
package app.shopinfo

import android.view.View
import app.feed.ViewAccessor
import me.lannelor.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import me.lannelor.data.model.ShopProfileModel
import me.lannelor.ui.shop.ShopInfoFragment

class ShopInfoHeaderHolder(
    val fragment: ShopInfoFragment,
    val shopInfo: ShopProfileModel.ShopInfo,
) : ViewAccessor {
    override fun getView(): View = with(fragment) {
        ShopInfoItemView(requireContext())
    }

    /**
     * The cast throws on null or on any view other than ShopInfoItemView, so this must receive a
     * view made by getView.
     */
    override fun setView(view: View?) {
        with(view as ShopInfoItemView) {
            with(binding) {
                tvBio.text = shopInfo.biography
                // A null or blank biography hides both the text and its separator.
                tvBio.visible(!shopInfo.biography.isNullOrBlank())
                if (shopInfo.biography.isNullOrBlank()) {
                    tvBioSeparator.gone()
                }
                tvFollowers.text = shopInfo.followerCount
                tvFollowing.text = shopInfo.followingCount
                tvMediaCount.text = shopInfo.mediaCount
                tvFullName.text = shopInfo.fullName
                // Glide shows the placeholder while loading and the error drawable on failure, and
                // it crops the image to a circle.
                Glide.with(context)
                    .load(shopInfo.profileImage)
                    .placeholder(R.drawable.place_holder)
                    .error(R.drawable.place_holder_error)
                    .apply(RequestOptions().circleCrop())
                    .into(ivProfile)
            }
        }
    }
}
