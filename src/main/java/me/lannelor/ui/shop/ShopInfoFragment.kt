/*
 * Shows a shop's profile screen: onCreate logs an analytics event, builds the view model from the
 * navigation arguments and starts the profile load. onViewCreated then collects profile updates
 * and wires the button. The view model gets a lambda that builds a product paging source, with the
 * one user id used as shop id, seller id and paging seller. viewModelFactory and
 * userProductsPagingSourceFactory must be assigned before onCreate, or the lateinit read throws.
 */
package me.lannelor.ui.shop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.binding.ShopInfoFragmentBinding
import me.lannelor.R
import me.lannelor.lib.AnalyticsTracker
import androidx.navigation.fragment.navArgs
import paging.UserProductsPagingSourceFactory
import app.product.DispatchClickListener
import app.feed.LoadStateAdapter
import app.instagram.ui.InstagramPostAdapter
import app.shopinfo.HiltShopFragment
import app.shopinfo.ShopInfoFragmentArgs
import app.shopinfo.collectShopProfile
import app.shopinfo.ShopInfoViewModel

class ShopInfoFragment : HiltShopFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView, so view code goes through ?. and does
     * nothing outside that window.
     */
    var binding: ShopInfoFragmentBinding? = null
    private val navArgs: ShopInfoFragmentArgs by navArgs()
    lateinit var viewModelFactory: ShopInfoViewModel.Callbacks
    lateinit var mViewModel: ShopInfoViewModel
    lateinit var mAdapter: InstagramPostAdapter
    lateinit var mLannelorLoadStateAdapter: LoadStateAdapter
    lateinit var userProductsPagingSourceFactory: UserProductsPagingSourceFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsTracker.logEvent(
            AnalyticsTracker.AnalyticsEvent.SHOP_PROFILE.type,
            listOf(
                "user_id" to navArgs.userId,
            )
        )
        // The factory is not called here but inside the lambda, when the view model invokes it; a
        // null similarProductUrl becomes an empty catId.
        mViewModel = viewModelFactory.create(
            shopId = navArgs.userId,
            shopName = navArgs.shopInfoUrl,
            sellerUserId = navArgs.userId,
            pagingSource = { userProductsPagingSourceFactory.create(
                sellerUserId = navArgs.userId,
                catId = navArgs.similarProductUrl ?: "",
                catName = "shop_info",
            ) }
        )
        // Called in onCreate, so the load runs once per fragment instance and not again when only
        // the view is recreated.
        mViewModel.loadProfile()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.shop_info_fragment, container, false)
        binding = ShopInfoFragmentBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so dropping the binding stops it holding destroyed
        // views.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection pauses while the fragment is below STARTED and ends with the view's
        // lifecycle.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            collectShopProfile()
        }
        // Inside apply, this is the binding, passed with the fragment to DispatchClickListener.
        binding?.apply {
            button.setOnClickListener(
                DispatchClickListener(this, this@ShopInfoFragment)
            )
        }
    }
}
