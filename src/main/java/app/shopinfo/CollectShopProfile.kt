/*
 * Collects the shop profile state from the fragment's view model. On a successful non-null profile
 * it builds the products adapter with a shop header, sets the title, and sets up a grid
 * RecyclerView with dividers, a span lookup and a retry footer. A child coroutine on the view
 * lifecycle watches the adapter's load states to toggle the list, the empty message and the
 * spinner, while paging data is submitted to the adapter. On error the spinner is hidden and the
 * retry button is shown.
 */
package app.shopinfo

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import app.product.TitleSectionView as ProductItemView
import app.feed.DividerItemDecoration as GridSpacingDecoration
import app.feed.LoadStateAdapter as LannelorLoadStateAdapter
import app.instagram.ui.InstagramPostAdapter as ShopProductsAdapter
import app.instagram.ui.createSpanSizeLookup
import app.ui.feed.PostClickListener as FeedHeaderFactory
import me.lannelor.R
import kotlin.math.floor
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import me.lannelor.lib.RequestState
import me.lannelor.ui.lib.RTLGridLayoutManager
import me.lannelor.ui.shop.ShopInfoFragment

/**
 * Must be called from a coroutine, and it suspends for as long as the profile flow keeps emitting.
 */
internal suspend fun ShopInfoFragment.collectShopProfile() {
    mViewModel.profile.collect { value ->
        value.run {
            if (source == RequestState.SUCCESS) {
                val shopInfo = this.value
                if (shopInfo != null) {
                    // A new adapter replaces mAdapter on each successful non-null profile, and the
                    // header holder captures this shopInfo.
                    mAdapter = ShopProductsAdapter(
                        FeedHeaderFactory(this@collectShopProfile),
                        ShopInfoHeaderHolder(
                            this@collectShopProfile,
                            shopInfo,
                        ),
                        "\u0645\u062d\u0635\u0648\u0644\u0627\u062a \u0641\u0631\u0648\u0634\u06af\u0627\u0647",
                    )
                    // A null shop name shows an empty title.
                    binding?.titleAndBack?.updateContent(shopInfo.shopName ?: "", true)
                    binding?.let { loadBinding ->
                        viewLifecycleOwner.lifecycleScope.launch {
                            mAdapter.loadStateFlow.collect { loadStates ->
                                with(loadBinding) {
                                    rvProduct.visible(loadStates.refresh !is LoadState.Loading)
                                    // Item count of 2 with refresh finished is treated as an empty
                                    // product list, so the empty message is shown; otherwise it
                                    // is hidden.
                                    if (mAdapter.itemCount == 2 && loadStates.refresh !is LoadState.Loading) {
                                        binding?.tvNoProducts?.visible()
                                    } else {
                                        binding?.tvNoProducts?.gone()
                                    }
                                    // The spinner shows only while both the list and the retry
                                    // button are hidden, so a retry button left visible by an
                                    // error keeps it off.
                                    pbLoadingProducts.visible((!rvProduct.isVisible && !btTryAgain.isVisible))
                                }
                            }
                        }
                    }
                    binding?.run {
                        // One column for every 160dp of screen width
                        val windowContext = context!!
                        val metrics = DisplayMetrics()
                        (windowContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                            .defaultDisplay.getMetrics(metrics)
                        // Width in pixels divided by pixels per dp gives the width in dp, which is
                        // then divided by 160: for example, 1080 px at 2.625 px per dp is about
                        // 411 dp, and 411 / 160 = 2.57, floored to 2 columns.
                        val spanCount =
                            floor(
                                metrics.widthPixels / TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    1f,
                                    Resources.getSystem().displayMetrics,
                                ) / 160f
                            ).toInt()
                        val gridLayoutManager = RTLGridLayoutManager(windowContext, spanCount)
                        val drawable = resources.getDrawable(
                            R.drawable.ic_divider
                        )
                        val divider =
                            GridSpacingDecoration(
                                windowContext,
                                RecyclerView.HORIZONTAL,
                                listOf(
                                    ShopInfoItemView::class.java,
                                    ProductItemView::class.java,
                                ),
                                spanCount,
                                2,
                            )
                        val dividerVertical = GridSpacingDecoration(
                            windowContext,
                            RecyclerView.VERTICAL, listOf(
                                ShopInfoItemView::class.java,
                                ProductItemView::class.java,
                            ), spanCount
                        )
                        divider.setDrawable(drawable)
                        dividerVertical.setDrawable(drawable)
                        // Both decorations share the same drawable, and the vertical one is added
                        // first.
                        rvProduct.addItemDecoration(dividerVertical)
                        rvProduct.addItemDecoration(divider)
                        // Retry calls retry on whichever adapter mAdapter holds when the footer is
                        // tapped.
                        mLannelorLoadStateAdapter = LannelorLoadStateAdapter(1) {
                            mAdapter.retry()
                        }
                        // The lookup is given both adapters because the RecyclerView's adapter
                        // becomes the products adapter plus the footer; the listed view types are
                        // the header's and 1.
                        gridLayoutManager.spanSizeLookup = createSpanSizeLookup(mAdapter, 
                            mLannelorLoadStateAdapter,
                            spanCount,
                            listOf(
                                ShopInfoItemView.VIEW_TYPE,
                                1,
                            ),
                        )
                        rvProduct.layoutManager = gridLayoutManager
                        // withLoadStateFooter places the footer adapter after the products
                        // adapter, so the footer shows the append load state.
                        rvProduct.adapter = mAdapter.withLoadStateFooter(mLannelorLoadStateAdapter)
                    }
                    // collect suspends here, so this profile collector does not take its next
                    // value until the paging flow ends.
                    mViewModel.userProductsPagingDataFlow.collect {
                        mAdapter.submitData(it)
                    }
                }
            }
            if (source == RequestState.ERROR) {
                // Showing the retry button also keeps the spinner hidden under the load-state rule
                // above.
                binding?.pbLoadingProducts?.gone()
                binding?.btTryAgain?.visible()
            }
        }
    }
}
