/*
 * Shows search results as a paged, scrollable grid of posts and opens a product screen when a post
 * is tapped. onCreate builds the view model from the "searchUrl" argument and starts feeding its
 * PagingData into postsAdapter for the fragment's whole life. The view callbacks then attach that
 * long-lived adapter to each newly created RecyclerView, together with a grid layout, dividers, a
 * load-state footer and pull-to-refresh. Scroll direction is passed on to the parent fragment.
 * binding is null outside the view's lifetime, so view code reaches it through binding?.
 */
package me.lannelor.ui.search.main

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.RefreshListBinding
import app.instagram.ui.ScrollToTopObserver
import app.instagram.ui.createSpanSizeLookup
import javax.inject.Inject
import kotlin.math.floor
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.feed.DirectionalScrollListener
import app.feed.LoadStateAdapter
import app.feed.PostClickListener
import app.feed.ScrollDirectionListener
import app.main.ProductFragmentDirections
import me.lannelor.R
import me.lannelor.data.model.DiscoverMethod
import me.lannelor.data.model.InstagramPostModel
import me.lannelor.data.model.SearchQueryModel
import me.lannelor.ui.lib.RTLGridLayoutManager
import refresh.RefreshListener
import search.MainProductsBaseFragment
import search.coroutines.InstagramPostAdapter
import search.coroutines.MainSearchViewModel

class MainProductsFragment : MainProductsBaseFragment() {
    /**
     * Set from parentFragment in onCreate. If there is no parent it is null and scroll callbacks
     * are dropped; a non-null parent that does not implement ScrollDirectionListener makes that
     * cast throw.
     */
    private var clickListener: ScrollDirectionListener? = null
    private var binding: RefreshListBinding? = null
    private var scrollToTopObserver: ScrollToTopObserver? = null


    lateinit var loadStateAdapter: LoadStateAdapter

    @Inject
    lateinit var viewModelFactory: MainSearchViewModel.Factory

    lateinit var viewModel: MainSearchViewModel

    /**
     * Only relays direction events to the parent. It is added while the fragment is resumed and
     * removed in onPause.
     */
    val scrollListener = object : DirectionalScrollListener() {
        override fun onScrolledDown(totalItemCount: Int) {
            clickListener?.onScrolledDown(totalItemCount)
        }

        override fun onScrolledUp(firstVisibleItem: Int) {
            clickListener?.onScrolledUp(firstVisibleItem)
        }

    }

    /**
     * Built with the fragment, not the view, so the adapter and its loaded pages survive view
     * recreation.
     */
    val postsAdapter = InstagramPostAdapter(object : PostClickListener {
        override fun onPostClick(instagramPostModel: InstagramPostModel) {
            try {
                // Mutates the adapter's own item before passing it on as the navigation argument.
                instagramPostModel.discoverMethod = DiscoverMethod.MAIN_SEARCH.value
                val directions =
                    ProductFragmentDirections.actionGlobalProductFragment()
                directions.setInstagramPostModel(instagramPostModel)
                // Navigation only happens while a view exists, and any exception from building or
                // navigating is caught, leaving the user on this screen.
                binding?.recyclerView?.findNavController()?.navigate(directions)
            } catch (e: Exception) {
            }
        }


    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val queryModel =
            SearchQueryModel(
                searchUrl = arguments?.getString("searchUrl")
            )
        // viewModelFactory must already be injected here, or the lateinit read throws.
        viewModel = viewModelFactory.create(queryModel)
        clickListener = parentFragment as ScrollDirectionListener?

        lifecycleScope.launch {
            // Runs in the fragment's lifecycleScope, so pages keep arriving while no view exists.
            // collectLatest cancels a pending submitData when a newer PagingData is emitted.
            viewModel.mainSearchPagingDataFlow.collectLatest {
                postsAdapter.submitData(it)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RefreshListBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // The adapter outlives the view, so a registered observer would otherwise keep the old
        // RecyclerView reachable.
        scrollToTopObserver?.let { postsAdapter.unregisterAdapterDataObserver(it) }

    }

    override fun onPause() {
        super.onPause()
        binding?.recyclerView?.removeOnScrollListener(scrollListener)
    }

    override fun onResume() {
        super.onResume()
        binding?.recyclerView?.addOnScrollListener(scrollListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {

            // The observer is registered on the adapter every time a view is created, and
            // onDestroyView unregisters it.
            scrollToTopObserver = ScrollToTopObserver(recyclerView).also { postsAdapter.registerAdapterDataObserver(it) }

            // one column for every 120dp of screen width
            val deviceContext = context!!
            val displayMetrics = DisplayMetrics()
            (deviceContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                .defaultDisplay.getMetrics(displayMetrics)
            // Width in dp divided by 120, using the system density. For example, 1080 px at
            // density 3 gives 360 dp, so 360 / 120 = 3.0 columns. A screen narrower than 120 dp
            // yields 0 spans.
            val number = displayMetrics.widthPixels /
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        1f,
                        Resources.getSystem().displayMetrics
                    ) / 120
            val spanCount = floor(number).toInt()
            val layoutManager: GridLayoutManager = RTLGridLayoutManager(deviceContext, spanCount)
            // The lambda retries failed loads from the footer row.
            loadStateAdapter = LoadStateAdapter(1) { postsAdapter.retry() }
            // Combines both adapters with the grid width, so items and the footer can be given
            // different span sizes.
            layoutManager.spanSizeLookup = createSpanSizeLookup(
                postsAdapter,
                loadStateAdapter,
                spanCount,
                emptyList()
            )

            // The same drawable is used for both orientations, so the grid gets lines between both
            // columns and rows.
            val d = resources.getDrawable(R.drawable.divider)
            val dividerItemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.HORIZONTAL)
            val dividerItemDecoration2 = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)

            dividerItemDecoration2.setDrawable(d);
            dividerItemDecoration.setDrawable(d);

            recyclerView.addItemDecoration(dividerItemDecoration2)
            recyclerView.addItemDecoration(dividerItemDecoration)
            recyclerView.layoutManager = layoutManager

            // withLoadStateFooter returns a ConcatAdapter, which keeps the load-state row after
            // the last post.
            recyclerView.adapter = postsAdapter.withLoadStateFooter(loadStateAdapter)

            recyclerView.addOnScrollListener(scrollListener)



            // Retries the failed refresh shown by the full-screen error views.
            retryButton.setOnClickListener {
                postsAdapter.retry()
            }


            // The visibility flags follow only the refresh state, so append failures show through
            // the footer, not the full-screen error views. This runs in the view's lifecycleScope,
            // so it stops with the views it touches.
            viewLifecycleOwner.lifecycleScope.launch {
                postsAdapter.loadStateFlow.collectLatest { loadStates ->
                    progressBar.isVisible = loadStates.refresh is LoadState.Loading
                    retryButton.isVisible = loadStates.refresh is LoadState.Error
                    titleView.isVisible = loadStates.refresh is LoadState.Error
                }
            }
        }

        // Registered after the views are wired; it receives this fragment and the non-null binding
        // created in onCreateView.
        binding?.refreshLayout?.setOnRefreshListener(RefreshListener(binding!!, this))

    }


    companion object {
        const val INITIAL_POSITION = 0
    }

}
