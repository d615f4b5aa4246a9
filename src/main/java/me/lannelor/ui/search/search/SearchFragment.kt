/*
 * Runs a search screen for the query described by a SearchQueryModel. onCreate resolves the model
 * from navigation arguments, records its text in a short recent-search list in preferences, builds
 * the view model, and starts feeding paged results into the adapter and suggestions into the bound
 * views. onCreateView builds the binding by hand. onViewCreated wires the results list, search box
 * callbacks, stored trends and the filter header. onViewStateRestored then adds one removable chip
 * per active filter. The binding exists only between onCreateView and onDestroyView, so every view
 * access goes through a null-safe call on binding.
 */
package me.lannelor.ui.search.search

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import app.api.LannelorApi
import app.binding.FragmentSearchBinding
import app.binding.ImageTextRowBinding
import app.search.ColorChipClickListener
import app.feed.LoadStateAdapter as LannelorLoadStateAdapter
import listeners.ClickHandler
import app.search.ActionSearchFragmentSelf
import app.search.ConsumeStringAction
import app.search.FilterBadgeClickListener as FilterChipClickListener
import app.search.InjectableFragment
import app.search.InstagramPostClickListener
import app.search.collectLoadStates
import app.search.QueryChangeHandler
import app.search.RefreshAdapterAction
import app.search.RelatedQueryClickHandler
import app.search.SearchFiltersView
import app.search.SearchFragmentAnimatorListener
import app.search.SearchFragmentArgs
import app.search.SearchResultsApplier
import app.search.SearchScrollListener
import app.search.SearchViewModel
import app.search.SpellCheckView
import app.search.SuggestionClickListener
import app.search.SupplierAction
import app.search.TrendClickReference
import app.search.TranslationAnimatorSupplier
import app.search.FragmentTextChangedReference
import app.search.bind.bindSearchSuggestions
import app.search.ui.TrendsAdapter
import app.search.ui.SearchHistoryLayout as TrendsView
import ui.util.DensityConverter
import ui.util.formatPersianNumber

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.tramsun.libs.prefcompat.Pref

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import me.lannelor.R
import me.lannelor.data.model.SearchQueryModel
import me.lannelor.data.model.SearchTrendModel
import me.lannelor.ui.search.common.SearchBoxView
import me.lannelor.ui.search.common.SearchSuggestionView

class SearchFragment : InjectableFragment() {


    companion object {
        const val NO_OFFSET = 0
    }

    /**
     * Must be assigned before onCreate runs, because onCreate calls create on it; an unassigned
     * lateinit throws on first access.
     */
    lateinit var mViewModelFactory: SearchViewModel.Factory
    lateinit var mViewModel: SearchViewModel

    lateinit var lannelorApi: LannelorApi

    /**
     * Built once in onCreate and kept across view recreation, so paged data already submitted
     * survives when the view is rebuilt.
     */
    lateinit var mSearchPostsAdapter: SearchAdapter

    /**
     * Reassigned in every onViewCreated, so each new RecyclerView gets a fresh footer attached to
     * this same posts adapter.
     */
    lateinit var mLannelorLoadStateAdapter: LannelorLoadStateAdapter

    /**
     * Resolved once in onCreate and then read by the filter header, the chip builder, the search
     * box text and onSearchQueryChanged.
     */
    lateinit var mSearchQueryModel: SearchQueryModel

    /**
     * Non-null only while the fragment has a view; callbacks that may fire after onDestroyView
     * must check it before touching views.
     */
    var binding: FragmentSearchBinding? = null

    /**
     * Starts true and is cleared by the first call to animateViews.
     */
    var firstLoad = true


    private val navArgs: SearchFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        mSearchPostsAdapter = SearchAdapter(
            InstagramPostClickListener(this),
            RelatedQueryClickHandler(this),
            SearchResultsApplier(this)
        )


        // A searchQueryModel argument takes precedence and goes through urlToSearchQueryModel.
        // Otherwise the plain query argument is wrapped, or an empty string if that is absent too,
        // and an empty query skips the history update below.
        mSearchQueryModel = navArgs.searchQueryModel?.urlToSearchQueryModel() ?: SearchQueryModel(navArgs.query ?: "")

        if (!mSearchQueryModel.query.isNullOrEmpty()) {
            val query = mSearchQueryModel.query!!
            // Recent searches are kept newest first, without duplicates, capped at five. With
            // stored [a,b,c,d,e], query c becomes [c,a,b,c,d,e]; distinct keeps the first
            // occurrence, giving [c,a,b,d,e]. Query f instead becomes [f,a,b,c,d,e], and the cap
            // trims it to [f,a,b,c,d].
            val searchHistoryList: MutableList<String> = Pref.getStringList("SEARCH_HISTORY")

            searchHistoryList.add(0, query)
            val searchHistory = searchHistoryList.distinct().toMutableList()
            Pref.putStringList(
                "SEARCH_HISTORY",
                if (searchHistory.size > 5) searchHistory.subList(0, 5).toMutableList() else searchHistory
            )
        }

        mViewModel = mViewModelFactory.create(mSearchQueryModel)

        // Collected in the fragment's scope, not the view's, so results keep flowing into the
        // long-lived adapter while the view is rebuilt. collectLatest cancels the previous
        // submitData when a newer PagingData arrives.
        lifecycleScope.launch {
            mViewModel.searchResults.collectLatest {
                mSearchPostsAdapter.submitData(it)
            }
        }
        // Also scoped to the fragment. Suggestions emitted while no view exists are dropped by the
        // binding check instead of touching destroyed views.
        lifecycleScope.launch {
            mViewModel.suggestionsFlow.collectLatest { suggestions ->
                binding?.let { bindSearchSuggestions(it.searchBoxView, it.searchSuggestionView, suggestions) }
            }
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_search, container, false)

        // Every view is required; the first missing one aborts the inflation
        fun <T : View> findRequiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(rootView, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.resources.getResourceName(id)
                )

        val messageTextView: TextView = findRequiredView(R.id.empty_list)

        val staticHeadingFrame: FrameLayout = findRequiredView(R.id.frame_filters)

        val loaderView: ProgressBar = findRequiredView(R.id.progress_results)

        val retryButtonView: Button = findRequiredView(R.id.retry)

        val resultsRecyclerView: RecyclerView = findRequiredView(R.id.recycler_results)

        val queryBoxView: SearchBoxView = findRequiredView(R.id.search_box_view)

        val filterBadgesView: SearchFilterBadgesView = findRequiredView(R.id.search_filter_badges)

        val suggestionsView: SearchSuggestionView = findRequiredView(R.id.search_suggestion_view)

        // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
        val constraintLayout: ConstraintLayout = rootView as ConstraintLayout
        // The arguments are positional and must follow the order of FragmentSearchBinding's
        // constructor parameters.
        binding = FragmentSearchBinding(constraintLayout, messageTextView, staticHeadingFrame, loaderView, retryButtonView, resultsRecyclerView, queryBoxView, filterBadgesView, suggestionsView)
        return constraintLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the destroyed view hierarchy; the fragment itself can outlive it while sitting
        // on the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            it.searchResults.setHasFixedSize(true)

            // onViewCreated runs while the fragment is attached, so context is expected to be
            // non-null here.
            val context = context!!
            val metrics = DisplayMetrics()
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            windowManager.defaultDisplay.getMetrics(metrics)
            val dpHeight: Float = metrics.widthPixels / TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, Resources.getSystem().displayMetrics) / DisplayMetrics.DENSITY_DEFAULT.toFloat()
            val height = Math.floor(dpHeight.toDouble()).toInt()
            val linearLayoutManager = LinearLayoutManager(context)

            val drawable = this@SearchFragment.resources.getDrawable(R.drawable.results_divider)

            val ignoreViews = listOf(SpellCheckView::class.java)
            val bounds = Rect()

            val drawable2 = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider)).let {
                val consumed = it.getDrawable(0)
                it.recycle()
                consumed
            }


            val drawable3 = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider)).let {
                val consumed = it.getDrawable(0)
                it.recycle()
                consumed
            }

            // A missing results_divider drawable aborts view setup before the adapter and scroll
            // listener are attached.
            if (drawable == null) {
                throw IllegalArgumentException("Drawable cannot be null.")
            }

            mLannelorLoadStateAdapter = LannelorLoadStateAdapter(1, RefreshAdapterAction(this))

            it.searchResults.run {
                layoutManager = linearLayoutManager
                // withLoadStateFooter wraps both adapters in one ConcatAdapter, and the footer
                // follows the posts adapter's append load state.
                adapter = mSearchPostsAdapter.withLoadStateFooter(mLannelorLoadStateAdapter)
            }

            it.searchResults.addOnScrollListener(SearchScrollListener(this))
        }

        binding?.run {
            // The query handler gets both the fragment and this binding, so it can act on views
            // without going back through the nullable field.
            searchBoxView.onSearchClicked = QueryChangeHandler(this@SearchFragment, this)
            searchBoxView.onTextChangedListener = FragmentTextChangedReference(this@SearchFragment)
            searchSuggestionView.suggestionClickListener = SuggestionClickListener(this@SearchFragment)
            searchBoxView.searchHistoryRetriever = SupplierAction
            searchBoxView.searchRemover = ConsumeStringAction

            val mAdapter = TrendsAdapter(
                TrendClickReference(
                    this@SearchFragment
                )
            )
            searchBoxView.trendsView = TrendsView(mAdapter, this@SearchFragment.requireContext(), false)

            // Trends are cached as JSON under the TRENDS preference. Any exception while reading
            // or parsing gives an empty list, so bad data shows no trends instead of crashing.
            val mTrends: List<SearchTrendModel> = try {
                val json = Pref.getString("TRENDS", "")
                GsonBuilder().create().fromJson<MutableList<SearchTrendModel>>(json, object : TypeToken<MutableList<SearchTrendModel>>() {}.type)
            } catch (e: Exception) {
                emptyList()
            }
            mAdapter.submitList(mTrends)
            // staticHeading belongs to the view just inflated, so adding here gives each new view
            // exactly one filters view.
            staticHeading.addView(SearchFiltersView(requireContext(), mSearchQueryModel))
        }

        binding?.run {
            retryButton.setOnClickListener(ClickHandler(this@SearchFragment))

            // Load-state collection is tied to the view's lifecycleScope and is cancelled when
            // the view is destroyed.
            val searchBinding = this
            viewLifecycleOwner.lifecycleScope.launch { collectLoadStates(searchBinding) }
        }

    }

    /**
     * Runs after onViewCreated and after views restore their own saved state, so the chips and
     * search box text set here are not overwritten by restored state.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        binding?.run {
            // The 134dp top padding moves the first result below the filter badges row, which
            // becomes visible on the next step.
            if (mSearchQueryModel.hasFilter()) {
                binding?.let { innerBinding ->
                    innerBinding.searchResults.setPadding(
                        innerBinding.searchResults.paddingLeft,
                        DensityConverter.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 134f).toInt(),
                        innerBinding.searchResults.paddingRight,
                        innerBinding.searchResults.paddingBottom
                    )
                }
                searchFilterBadgesView.visibility = View.VISIBLE
                with (searchFilterBadgesView) {
                    val mContext = context
                    val oldModel = mSearchQueryModel
                    // Converted once and shared by every chip listener below. Each chip differs
                    // only in the index or color string passed with it.
                    val newModel = oldModel.urlToSearchQueryModel()

                    // The category chip needs both an id and a non-empty name. Chips are appended
                    // to rowLayout in code order: category, minimum price, maximum price, colors,
                    // then city.
                    if (oldModel.categoryId != null && !oldModel.categoryName.isNullOrEmpty()) {
                        val prevCategory =
                            ImageTextRowBinding.inflate(
                                LayoutInflater.from(mContext),
                                binding.rowLayout,
                                true
                            ).run {
                                labelView.text = oldModel.categoryName
                                iconView.setOnClickListener(
                                    FilterChipClickListener(
                                        newModel,
                                        this@with,
                                        0
                                    )
                                )
                            }

                    }
                    // Its label wraps the minimum price after formatPersianNumber; index 1 marks
                    // this chip for its listener.
                    if (oldModel.priceGte != null) {
                        ImageTextRowBinding.inflate(
                            LayoutInflater.from(
                                mContext
                            ), binding.rowLayout, true
                        ).run {
                            labelView.text = "از ${formatPersianNumber(oldModel.priceGte.toString())} تومان"
                            iconView.setOnClickListener(
                                FilterChipClickListener(
                                    newModel,
                                    this@with,
                                    1
                                )
                            )
                        }
                    }
                    // Its label wraps the maximum price after formatPersianNumber; index 2 marks
                    // this chip for its listener.
                    if (oldModel.priceLte != null) {
                        ImageTextRowBinding.inflate(
                            LayoutInflater.from(mContext),
                            binding.rowLayout,
                            true
                        ).run {

                            labelView.text = "تا ${formatPersianNumber(oldModel.priceLte.toString())} تومان"
                            iconView.setOnClickListener(
                                FilterChipClickListener(
                                    newModel,
                                    this@with,
                                    2
                                )
                            )
                        }
                    }
                    // Colors are stored as one comma-separated string; "red,blue" yields two
                    // chips. Every color listener receives the same mutable list plus its own
                    // color string.
                    if (oldModel.colors != null) {
                        val filterColorList =
                            oldModel.colors!!.split(',').toMutableList()
                        filterColorList.forEachIndexed { _, str: String ->
                            ImageTextRowBinding.inflate(LayoutInflater.from(mContext), binding.rowLayout, true)
                                .run {

                                    labelView.text = str
                                    iconView.setOnClickListener(
                                        ColorChipClickListener(
                                            filterColorList,
                                            newModel,
                                            this@with,
                                            str
                                        )
                                    )
                                }
                        }
                    }
                    // Its label wraps the city name; index 3 marks this chip for its listener.
                    if (oldModel.city != null) {
                        ImageTextRowBinding.inflate(
                            LayoutInflater.from(mContext),
                            binding.rowLayout,
                            true
                        ).run {

                            labelView.text = "در ${oldModel.city}"
                            iconView.setOnClickListener(
                                FilterChipClickListener(
                                    newModel,
                                    this@with,
                                    3
                                )
                            )
                        }
                    }
                }
            }
            // The box shows the model's query, or an empty string when the query is null.
            searchBoxView.text = mSearchQueryModel.query.orEmpty()
        }
    }


    /**
     * The action carries the model under the searchQueryModel key, which onCreate of the
     * destination reads through navArgs. A new search therefore runs through the whole setup
     * again, including the history update.
     */
    fun navigateToSearch(searchQueryModel: SearchQueryModel) {
        findNavController().navigate(ActionSearchFragmentSelf().apply { arguments["searchQueryModel"] = searchQueryModel })
    }

    /**
     * Suggestions are requested only when the typed text differs from the query already searched,
     * and they are scoped by the current category id.
     */
    fun onSearchQueryChanged(query: String) {
        if (query != mSearchQueryModel.query) {
            mViewModel.searchSuggestions(query, mSearchQueryModel.categoryId)
        }
    }

    /**
     * Every view in views moves by the same distance: the summed height of offsetViews, upward.
     * With offset heights of 48 and 120 px, show=true animates translationY from 0 to -168.
     * show=false runs from -168 back to 0.
     */
    fun animateViews(views: List<View>, offsetViews: List<View>, show: Boolean) {
        val animators = ArrayList<Animator>()
        var fromY = 0f
        var toY = -offsetViews.sumOf { it.height }.toFloat()
        if (!show) {
            fromY = toY
            toY = 0f
        }
        firstLoad = false
        for (view in views) {
            // TranslationAnimatorSupplier receives the start and end values wrapped in FloatRef
            // holders, and calling it yields the ObjectAnimator for this view.
            val animator: ObjectAnimator by lazy {
                TranslationAnimatorSupplier(view, Ref.FloatRef().also { it.element = fromY }, Ref.FloatRef().also { it.element = toY })()
            }
            animators.add(animator)
        }
        val animatorSet = AnimatorSet()
        // The animators are played together, so every view moves in step over the same range.
        animatorSet.playTogether(animators)
        animatorSet.start()
        animatorSet.addListener(SearchFragmentAnimatorListener(this))
    }

}
