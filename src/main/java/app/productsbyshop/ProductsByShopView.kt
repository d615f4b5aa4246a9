/*
 * Builds a card that shows a shop name, an image and a horizontal, paged row of the shop's posts.
 * The init block inflates the layout and finds each required child by ID. It wraps those children
 * into the binding and then sets up the list and its adapter. mViewModel is lateinit, so it must
 * be assigned before collectProducts runs. When the adapter reports a post through itemListener,
 * the view navigates to the product screen with that post.
 */
package app.productsbyshop

import android.content.Context
import android.util.TypedValue.COMPLEX_UNIT_DIP
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewGroup.MarginLayoutParams
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import databinding.ProductsByShopBinding
import app.ui.feed.PostAdapter
import androidx.navigation.findNavController
import androidx.paging.PagingData
import app.feed.LoadStateAdapter
import app.feed.PostClickListener
import app.main.ProductFragmentDirections
import kotlinx.coroutines.flow.collectLatest
import me.lannelor.R
import ui.util.DensityConverter

class ProductsByShopView(context: Context) : ProductsByShopViewBase(context, null, 0) {

    val binding: ProductsByShopBinding
    var adapter: PostAdapter

    lateinit var mViewModelFactory: ProductsByShopViewModel.Factory
    lateinit var mViewModel: ProductsByShopViewModel
    var productsJob: kotlinx.coroutines.Job? = null

    init {
        // The layout is inflated with attachToRoot false and then added by hand, so root is the
        // layout's own top view, which the binding below takes as a ConstraintLayout.
        val root = LayoutInflater.from(context).inflate(R.layout.products_by_shop, this, false)
        addView(root)

        // The same id variable is reused for each lookup, so the error names the exact missing
        // view, and any missing view makes construction fail.
        var id = R.id.imgFavour
        val imgFavour = root.findViewById<ImageView>(id) ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(id)
            )

        id = R.id.recyclerView
        val recyclerView = root.findViewById<RecyclerView>(id) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(id)
        )

        id = R.id.txtShopName
        val txtShopName = root.findViewById<TextView>(id) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(id)
        )

        binding = ProductsByShopBinding(root as ConstraintLayout, imgFavour, recyclerView, txtShopName)
        adapter = PostAdapter()

        val divider = DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL)

        // The params are set before the cast on the next line; FrameLayout.LayoutParams is a
        // MarginLayoutParams, so the cast holds and 12 dp becomes a pixel top margin.
        setLayoutParams(FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        (getLayoutParams() as MarginLayoutParams).topMargin = DensityConverter.applyDimension(COMPLEX_UNIT_DIP, 12.0f).toInt()
        setBackground(context.resources.getDrawable(R.color.card_background))
        // The third argument turns on reverse layout, so position 0 sits at the far end of the row
        // rather than the start.
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, true)
        // The footer shows the load state after the last item, and its callback retries the failed
        // load through the same adapter.
        binding.recyclerView.adapter = adapter.withLoadStateFooter(LoadStateAdapter(0) { adapter.retry() })
        binding.recyclerView.setHasFixedSize(true)
        // With no item animator, newly submitted pages swap in without change animations.
        binding.recyclerView.itemAnimator = null as RecyclerView.ItemAnimator?
        binding.recyclerView.setAnimation(null)
        divider.setDrawable(context.resources.getDrawable(R.drawable.post_divider))
        binding.recyclerView.addItemDecoration(divider)
        adapter.itemListener = PostClickListener { post ->
            findNavController().navigate(ProductFragmentDirections.actionGlobalProductFragment().setInstagramPostModel(post))
        }
    }

    /** Shows the shop's products, page after page, for as long as the caller's scope lives. */
    suspend fun collectProducts() {
        // collectLatest cancels an unfinished submitData when newer PagingData arrives, and the
        // call does not return while the flow stays active.
        mViewModel.pagingDataFlow.collectLatest {
            @Suppress("UNCHECKED_CAST")
            adapter.submitData(it as PagingData<Any>)
        }
    }
}
