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
import grid.PostsDataObserver
import grid.SpanSizeLookupFactory
import javax.inject.Inject
import kotlin.math.floor
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import lists.LoadStateAdapter
import lists.PostClickListener
import lists.ScrollCallbacks
import lists.ScrollListener
import app.main.ProductFragmentDirections
import me.lannelor.R
import me.lannelor.data.model.DiscoverMethod
import me.lannelor.data.model.InstagramPostModel
import me.lannelor.data.model.SearchQueryModel
import me.lannelor.ui.lib.RTLGridLayoutManager
import refresh.RefreshListener
import search.BaseSearchFragment
import search.coroutines.InstagramPostAdapter
import search.coroutines.MainSearchViewModel

class MainProductsFragment : BaseSearchFragment() {
    private var clickListener: ScrollCallbacks? = null
    private var binding: RefreshListBinding? = null


    lateinit var loadStateAdapter: LoadStateAdapter

    @Inject
    lateinit var viewModelFactory: MainSearchViewModel.Factory

    lateinit var viewModel: MainSearchViewModel

    val scrollListener = object : ScrollListener() {
        override fun onLoadNext(totalItemCount: Int) {
            arguments?.getString("searchUrl")

            clickListener?.onLoadNext(totalItemCount)
        }

        override fun onLoadPrevious(firstVisibleItem: Int) {
            arguments?.getString("searchUrl")

            clickListener?.onLoadPrevious(firstVisibleItem)
        }

    }

    val postsAdapter = InstagramPostAdapter(object : PostClickListener {
        override fun onPostClick(instagramPostModel: InstagramPostModel) {
            try {
                instagramPostModel.discoverMethod = DiscoverMethod.MAIN_SEARCH.value
                val directions =
                    ProductFragmentDirections.actionProductFragment()
                directions.setInstagramPostModel(instagramPostModel)
                // Navigation goes through the RecyclerView's NavController. If the view is gone it
                // is silently skipped, and any navigation exception is swallowed.
                binding?.rvInstagramPosts?.findNavController()?.navigate(directions)
            } catch (e: Exception) {
                e.toString()
            }
        }


    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val queryModel =
            SearchQueryModel(
                searchUrl = arguments?.getString("searchUrl")
            )
        viewModel = viewModelFactory.create(queryModel)

        // The collection lives for the fragment's lifetime rather than the view's, so paging data
        // keeps flowing into postsAdapter across view recreation. collectLatest drops an
        // unfinished submit when a newer PagingData arrives.
        lifecycleScope.launch {
            viewModel.pagingDataFlow.collectLatest {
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
        // The binding is cleared so the destroyed view hierarchy isn't held. Callbacks from the
        // scroll listener and adapter must tolerate a null binding after this.
        binding = null

    }

    override fun onPause() {
        super.onPause()
        binding?.rvInstagramPosts?.removeOnScrollListener(scrollListener)
    }

    override fun onResume() {
        super.onResume()
        binding?.rvInstagramPosts?.addOnScrollListener(scrollListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {

            // The observer is registered on the adapter every time a view is created, and it is
            // never unregistered in this fragment.
            postsAdapter.registerAdapterDataObserver(PostsDataObserver(rvInstagramPosts))

            // one column for every 120dp of screen width
            val deviceContext = context!!
            val displayMetrics = DisplayMetrics()
            (deviceContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                .defaultDisplay.getMetrics(displayMetrics)
            // Columns come from the screen width in dp divided by 120. For example, 1080 px at a
            // density of 2.625 is about 411 dp, which gives 3.43 and floors to 3 columns. The
            // density comes from Resources.getSystem(), not from this context's resources.
            val number = displayMetrics.widthPixels /
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        1f,
                        Resources.getSystem().displayMetrics
                    ) / 120
            // On a screen narrower than 120 dp this gives 0, which GridLayoutManager rejects.
            val spanCount = floor(number).toInt()
            val layoutManager: GridLayoutManager = RTLGridLayoutManager(context, spanCount)
            // The footer spans the full row through the span lookup. Its retry calls the same
            // postsAdapter.retry() as the error button.
            loadStateAdapter = LoadStateAdapter(1) { postsAdapter.retry() }
            layoutManager.spanSizeLookup = SpanSizeLookupFactory.create(
                postsAdapter,
                loadStateAdapter,
                spanCount,
                emptyList()
            )

            val d = resources.getDrawable(R.drawable.divider)
            val dividerItemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.HORIZONTAL)
            val dividerItemDecoration2 = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)

            dividerItemDecoration2.setDrawable(d);
            dividerItemDecoration.setDrawable(d);

            rvInstagramPosts.addItemDecoration(dividerItemDecoration2)
            rvInstagramPosts.addItemDecoration(dividerItemDecoration)
            rvInstagramPosts.layoutManager = layoutManager

            rvInstagramPosts.adapter = postsAdapter.withLoadStateFooter(loadStateAdapter)

            // onResume also adds this same listener. After the first view creation it is attached
            // twice until onPause removes it.
            rvInstagramPosts.addOnScrollListener(scrollListener)



            retryButton.setOnClickListener {
                postsAdapter.retry()
            }


            // The visibility flags follow only the refresh state, so append failures show through
            // the footer, not the full-screen error views. This runs in lifecycleScope, not the
            // view lifecycle, so it can touch binding views after onDestroyView.
            lifecycleScope.launch {
                postsAdapter.loadStateFlow.collectLatest { loadStates ->
                    progressBar.isVisible = loadStates.refresh is LoadState.Loading
                    retryButton.isVisible = loadStates.refresh is LoadState.Error
                    errorText.isVisible = loadStates.refresh is LoadState.Error
                }
            }
        }

        // This uses binding!! after the null-safe block above. It assumes onCreateView has already
        // set binding.
        binding?.refreshLayout?.setOnRefreshListener(RefreshListener(binding!!, this))

    }


    companion object {
        const val INITIAL_POSITION = 0
    }

}
