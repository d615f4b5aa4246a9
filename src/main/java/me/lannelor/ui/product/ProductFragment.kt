/*
 * Shows one post and its related products in a two-column grid. onCreate reads the navigation
 * arguments, builds the view model and the paging adapter whose first row is the post card, and
 * starts two loading coroutines. onCreateView wires the grid, a retry footer and a load-state
 * listener into a fresh binding, which onDestroyView drops again. Later callbacks therefore reach
 * the views only through the nullable binding. bindPost fills a post card, hooks its bookmark
 * actions and reads from the database whether the post is already saved.
 */
package me.lannelor.ui.product

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import app.api.LannelorApi
import app.binding.ProductFragmentBinding
import app.feed.LoadStateAdapter
import app.feed.ViewAccessor
import app.instagram.ui.InstagramPostAdapter
import app.instagram.ui.createSpanSizeLookup
import app.product.DispatchClickListener
import app.product.GeneratedProductFragment
import app.product.InitNetworkRequestsCoroutine
import app.product.InstagramPostView
import app.product.ProductFragmentArgs
import app.product.ProductToBuyButtonsDirections
import app.product.ProductViewModel
import app.product.ProfileIconClickAction
import app.product.loadProductCoroutine
import app.ui.feed.PostClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.lannelor.data.db.LannelorDatabase
import me.lannelor.data.model.InstagramAlbumModel
import me.lannelor.data.model.InstagramPostModel
import me.lannelor.ui.lib.RTLGridLayoutManager
import product.ProductRatingFactory
import productlist.ProductListFactory

/**
 * The product screen: one post, by its model or its id, with its media, caption, bookmark and
 * share, the buy button bar, and the related products under it.
 */
class ProductFragment : GeneratedProductFragment() {
    lateinit var api: LannelorApi
    lateinit var lannelorDatabase: LannelorDatabase
    lateinit var productListFactory: ProductListFactory
    lateinit var ratingFactory: ProductRatingFactory

    val navArgs: ProductFragmentArgs by navArgs()
    lateinit var viewModel: ProductViewModel
    var binding: ProductFragmentBinding? = null
    /**
     * Taken from the arguments in onCreate; when it is null, the post card and the buy bar are
     * left unbound.
     */
    var instagramPostModel: InstagramPostModel? = null

    /** The post card is the related products list's first row. */
    private val postCard = object : ViewAccessor {
        // A new card view is made on every call.
        override fun getView(): View = InstagramPostView(requireContext())
        override fun setView(view: View?) {
            val model = instagramPostModel ?: return
            bindPost(view as InstagramPostView, model)
        }
    }

    lateinit var mProductAdapter: InstagramPostAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val model = navArgs.instagramPostModel
        instagramPostModel = model
        // The id argument wins over the model's own id, then the empty string: a model with postId
        // p1 and no id argument gives p1.
        val postId = navArgs.postId ?: model?.postId ?: ""
        val similar = model?.similarProductUrl.orEmpty()
        // The lambda defers building the related list; it uses the model's user id before the
        // argument's, and falls back to the discover method similar.
        viewModel = ProductViewModel(
            api,
            { productListFactory.create(model?.userId ?: navArgs.userId, similar, navArgs.discoverMethod ?: "similar") },
            postId, null, model?.discoverMethod ?: navArgs.discoverMethod ?: ""
        )
        mProductAdapter = InstagramPostAdapter(PostClickListener(this), postCard, "محصولات مشابه")
        // Both coroutines start at once and are cancelled with the fragment's lifecycle.
        lifecycleScope.launch { loadProductCoroutine() }
        lifecycleScope.launch { InitNetworkRequestsCoroutine(this@ProductFragment)() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ProductFragmentBinding(inflater.inflate(me.lannelor.R.layout.product_fragment, container, false))
        this.binding = binding
        val spanCount = 2
        val layoutManager = RTLGridLayoutManager(requireContext(), spanCount)
        // The footer's retry asks the adapter to reload its failed page.
        val footer = LoadStateAdapter(1) { mProductAdapter.retry() }
        layoutManager.spanSizeLookup = createSpanSizeLookup(mProductAdapter, footer, spanCount, listOf(0, 1))
        binding.contentView.layoutManager = layoutManager
        binding.contentView.adapter = mProductAdapter.withLoadStateFooter(footer)
        // Related products arriving after the post show the content as the post's own load does.
        mProductAdapter.addLoadStateListener {
            // Content appears only once a refresh has settled and more than two rows exist: with 2
            // rows it stays hidden, with 3 it shows. The binding field is read, not the local, so
            // after onDestroyView this does nothing.
            if (it.refresh is androidx.paging.LoadState.NotLoading && mProductAdapter.itemCount > 2) {
                this.binding?.contentView?.visibility = View.VISIBLE
                this.binding?.loadingView?.visibility = View.GONE
            }
        }
        binding.btTryAgain.setOnClickListener(DispatchClickListener(binding, this))
        binding.titleAndBack.onIconOrTitleClick = ProfileIconClickAction(this, binding)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** The buy button bar opens the buy buttons sheet of the post shown. */
    fun bindBuyButton() {
        val model = instagramPostModel ?: return
        val bar = binding?.buyButton ?: return
        // Hidden when the post's buy buttons are null or empty.
        bar.visibility = if (model.buyButtons.isNullOrEmpty()) View.GONE else View.VISIBLE
        model.buyButtonText?.let { bar.binding.titleView.text = it }
        bar.setOnClickListener { findNavController().navigate(ProductToBuyButtonsDirections(model, null)) }
        bar.binding.titleView.setOnClickListener { findNavController().navigate(ProductToBuyButtonsDirections(model, null)) }
    }

    private fun bindPost(view: InstagramPostView, model: InstagramPostModel) {
        view.post = model
        (view.binding.titleView as TextView).text = model.fullName
        view.binding.subtitleView.text = model.price
        // A null album falls back to a one-item album built from the post's own id, media type,
        // media URL and video URL; an empty album is passed on as is.
        view.binding.captionText.text = model.caption
        (view.binding.button as ImageSliderView).setAlbum(
            model.album ?: listOf(InstagramAlbumModel(model.postId, model.mediaType, model.mediaUrl, model.videoUrl))
        )
        // Both bookmark actions run on IO coroutines tied to the fragment's lifecycle.
        view.bookmarkProduct = { post ->
            lifecycleScope.launch(Dispatchers.IO) { ProductBookmarkCoroutine(this@ProductFragment, post, view).invoke(this) }
        }
        view.deleteBookmarkProduct = { post ->
            lifecycleScope.launch(Dispatchers.IO) { BookmarkCheckCoroutine(post, this@ProductFragment, view)(this) }
        }
        // The saved state is read off the main thread and set on the card back on the main thread;
        // a post with no id counts as not saved.
        lifecycleScope.launch(Dispatchers.IO) {
            val saved = model.postId?.let { lannelorDatabase.instagramPostDao.getByPostId(it) } != null
            withContext(Dispatchers.Main) { view.productBookmarked = saved }
        }
    }

    companion object {
        /**
         * The class's simple name, ProductFragment.
         */
        val TAG: String? = ProductFragment::class.simpleName
    }
}
