package me.lannelor.ui.shop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.binding.ShopInfoFragmentBinding
import me.lannelor.R
import me.lannelor.lib.AnalyticsTracker
import androidx.navigation.NavArgsLazy
import paging.UserProductsPagingSourceFactory
import app.product.DispatchClickListener
import productlist.ProductListAdapter
import shopadapter.ShopInfoAdapter
import shopinfo.BaseShopInfoFragment
import shopinfo.ShopInfoArgs
import app.shopinfo.ShopInfoInitListenersCollector
import app.shopinfo.ShopInfoViewModel

class ShopInfoFragment : BaseShopInfoFragment() {
    private var binding: ShopInfoFragmentBinding? = null
    private val navArgs by NavArgsLazy(ShopInfoArgs::class) {
        // Reading navArgs before onCreate has attached arguments throws here rather than parsing
        // an empty bundle.
        arguments ?: throw IllegalStateException("Fragment ${this@ShopInfoFragment} has null arguments")
    }
    lateinit var viewModelFactory: ShopInfoViewModel.Callbacks
    private var viewModel: ShopInfoViewModel? = null
    private var adapter: ShopInfoAdapter? = null
    private var listAdapter: ProductListAdapter? = null
    lateinit var userProductsPagingSourceFactory: UserProductsPagingSourceFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsTracker.logEvent(
            AnalyticsTracker.AnalyticsEvent.SHOP_PROFILE.type,
            mapOf(
                "user_id" to navArgs.userId,
            )
        )
        // Built in onCreate so the view model and its paging source exist before any view is
        // created; viewModelFactory and userProductsPagingSourceFactory must be set before this
        // runs or lateinit throws.
        viewModel = viewModelFactory.create(
            shopId = navArgs.shopId,
            shopName = navArgs.shopName,
            sellerUserId = navArgs.userId,
            pagingSource = userProductsPagingSourceFactory.create(
                sellerUserId = navArgs.userId,
                catId = navArgs.shopName ?: "",
                catName = "shop_info",
            )
        )
        // Loading starts once per fragment instance, not per view, so returning from the back
        // stack does not reload.
        viewModel?.loadShopInfo()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.shop_info_fragment, container, false)
        binding = ShopInfoFragmentBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection pauses while the fragment is below STARTED and ends with the fragment's
        // lifecycle, not the view's.
        lifecycleScope.launchWhenStarted {
            ShopInfoInitListenersCollector(this@ShopInfoFragment).collectBaseShopInfo()
        }
        // binding is null after view teardown, so the listener is only wired while a view exists.
        binding?.apply {
            button.setOnClickListener(
                DispatchClickListener(binding = this, lifeCycleOwner = this@ShopInfoFragment)
            )
        }
    }
}
