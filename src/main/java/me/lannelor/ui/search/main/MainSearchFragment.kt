/*
 * Shows the main search screen: a toolbar wired to query, text, suggestion and history handlers, a
 * wrapping row of up to ten gradient-tinted trend tags, and a tab pager. Tabs and trends are
 * loaded from onCreate, before any view exists, so the results are kept in tabs and searchTrends
 * and bound later by setupTabs and onViewCreated. Scroll callbacks slide the trend row, pager and
 * tab strip together, and canToggleTrends blocks a new slide while one is running. The trend row
 * callback and trendsAdapter both end in onTrendClicked, which logs analytics and navigates to
 * results with a trend-tagged query model.
 */
package me.lannelor.ui.search.main

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.tabs.TabLayoutMediator

import app.binding.FragmentMainSearchBinding
import app.main.GlobalSearchDirections
import app.search.ui.SearchHistoryLayout
import app.search.ui.TrendsAdapter
import app.feed.ScrollDirectionListener
import ui.util.DensityConverter

import javax.inject.Inject

import kotlin.math.abs
import kotlin.math.min

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import me.lannelor.R
import me.lannelor.data.model.DiscoverMethod
import me.lannelor.data.model.MainTabs
import me.lannelor.data.model.SearchQueryModel
import me.lannelor.data.model.SearchTrendModel
import me.lannelor.lib.AnalyticsTracker


import search.coroutines.SearchHistoryProvider
import search.coroutines.SearchHistoryRemover
import search.coroutines.MainSearchViewModel
import search.coroutines.MainTabsAdapter
import search.MainSearchBaseFragment
import search.coroutines.SearchQueryHandler
import search.coroutines.SearchSuggestionCallback
import search.coroutines.SearchSuggestionsCollector
import search.coroutines.SearchTextHandler
import search.coroutines.TrendClickListener
import search.coroutines.LoadTabsCoroutine
import search.coroutines.loadTrends

import app.binding.FlexTagItemBinding

class MainSearchFragment : MainSearchBaseFragment(), ScrollDirectionListener {
    lateinit var mViewModel: MainSearchViewModel

    @Inject
    lateinit var lannelorApi: app.api.LannelorApi

    @Inject
    lateinit var mViewModelFactory: MainSearchViewModel.Factory

    /**
     * Set in onCreateView and cleared in onDestroyView, so every binding?.apply block does nothing
     * while no view exists.
     */
    var binding: FragmentMainSearchBinding? = null
    val trendsAdapter: TrendsAdapter = TrendsAdapter {
        onTrendClicked(it)
    }

    /**
     * Filled by the loading code, which may finish before or after the view is created; kept so a
     * later view can still be bound.
     */
    var searchTrends: List<SearchTrendModel>? = null
    var tabs: MainTabs? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Built once per fragment instance, starting from an empty query model.
        mViewModel = mViewModelFactory.create(SearchQueryModel())

        // Runs on the IO dispatcher in the fragment's lifecycleScope, so it is cancelled when the
        // fragment is destroyed, not just its view.
        lifecycleScope.launch(Dispatchers.IO) {
            LoadTabsCoroutine(this@MainSearchFragment).loadTabs()
        }
        // Trends are bound back on Main; if the view is not yet created, onViewCreated binds the
        // stored list later.
        loadTrends()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentMainSearchBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            toolbar.onSearchClicked = (SearchQueryHandler(this@MainSearchFragment))
            toolbar.onTextChangedListener = (SearchTextHandler(this@MainSearchFragment))
            suggestionView.suggestionClickListener = SearchSuggestionCallback(this@MainSearchFragment)
            toolbar.trendsView = (SearchHistoryLayout(trendsAdapter, requireContext(), false))
            toolbar.searchHistoryRetriever = (SearchHistoryProvider)
            toolbar.searchRemover = (SearchHistoryRemover)
        }

        // Binds trends that arrived before this view existed; if they arrive later, nothing is
        // bound here.
        searchTrends?.let { bindTrends(it) }

        // Uses the view's lifecycle scope, so collection stops at onDestroyView and starts again
        // with each new view.
        viewLifecycleOwner.lifecycleScope.launch {
            SearchSuggestionsCollector(this@MainSearchFragment).collect()
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Does nothing if tabs have not loaded yet, because tabs?.let skips the block.
        setupTabs()
    }

    fun setupTabs() {
        binding?.apply {
            tabs?.let { baseTabs ->
                val tabsAdapter = MainTabsAdapter(baseTabs, this@MainSearchFragment)
                viewPager.adapter = tabsAdapter

                // autoRefresh and smoothScroll are both false; titles are read by position from
                // baseTabs.tabs, so that list must cover every pager position.
                val layoutMediator = TabLayoutMediator(tlMainSearch, viewPager, false, false) { tab, position ->
                    tab.text = baseTabs.tabs[position].title
                }
                layoutMediator.attach()
                // Always opens the first tab, whatever page was showing before.
                viewPager.setCurrentItem(INITIAL_INDEX)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Rebuilds the tag row from scratch on each call; an empty list leaves the row empty, and the
     * loop never divides by zero.
     */
    fun bindTrends(trends: List<SearchTrendModel>) {
        binding?.apply {
            flexViewTrends.apply {
                // Caps the tag count at ten: 14 trends give 10 tags, 3 give 3.
                val minSize = min(trends.size, 10)
                val trimmedTrends = trends.subList(INITIAL_INDEX, minSize)
                val marginPx = DensityConverter.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f).toInt()
                val numTrends = trimmedTrends.size
                // This binding is the trend view's own non-null binding, because the
                // flexViewTrends.apply receiver shadows the fragment's nullable one.
                val tagsLayout = binding.tagsLayout
                // Clearing first keeps repeated calls from stacking duplicate tags.
                tagsLayout.removeAllViews()

                for (i in 0 until numTrends) {
                    val trendQuery = trimmedTrends[i].trendQuery
                    val item = LayoutInflater.from(context).inflate(R.layout.search_trend_flex_tag_item, tagsLayout, false)
                    tagsLayout.addView(item)

                    FlexTagItemBinding.bind(item).apply {
                        text.text = trendQuery
                        text.setTextColor(resources.getColor(R.color.white))
                        frame.setBackgroundResource(R.drawable.search_trend_flex_background)

                        val background = frame.background as GradientDrawable

                        val backgroundFrame = frame
                        val startColorHex = resources.getString(R.color.smooth_red)
                        val endColorHex = resources.getString(R.color.dark_sky_blue)

                        val startRgb = parseRgbComponents(startColorHex)
                        val endRgb = parseRgbComponents(endColorHex)

                        // Per-tag colour step between the two gradient ends
                        val deltas = doubleArrayOf(
                            abs(startRgb[0] - endRgb[0]).toDouble() / numTrends,
                            abs(startRgb[1] - endRgb[1]).toDouble() / numTrends,
                            abs(startRgb[2] - endRgb[2]).toDouble() / numTrends
                        )

                        // Example with start (200, 40, 60), end (20, 140, 200) and ten tags: the
                        // steps are 18, 10 and 14, so tag 3 gets red 200-54=146, green 40+30=70
                        // and blue 60+42=102. Tag 9 reaches red 38, one step short of the end
                        // colour.
                        val red = interpolateChannel(startRgb[0], endRgb[0], i, deltas[0])
                        val green = interpolateChannel(startRgb[1], endRgb[1], i, deltas[1])
                        val blue = interpolateChannel(startRgb[2], endRgb[2], i, deltas[2])

                        // Each channel lies between two parsed 0..255 values, so truncating it to
                        // Int always fits the two-digit hex format.
                        val interpolatedColor = Color.parseColor(String.format("#%02X%02X%02X", red.toInt(), green.toInt(), blue.toInt()))

                        // On API 29 and above this uses BlendModeColorFilter, and on older devices
                        // the PorterDuff overload; SRC_ATOP tints only where the shape is already
                        // drawn.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                            background.colorFilter = BlendModeColorFilter(interpolatedColor, BlendMode.SRC_ATOP)
                        else
                            background.setColorFilter(interpolatedColor, PorterDuff.Mode.SRC_ATOP)

                        backgroundFrame.background = background

                        // Tags are 41dp high, with 8dp top and left margins.
                        val params = FlexboxLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            DensityConverter.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 41f).toInt()
                        ).apply {
                            topMargin = marginPx
                            leftMargin = marginPx
                            // Longer trends grow more, so each tag's share of its row follows its
                            // text length.
                            flexGrow = trendQuery.length.toFloat()
                        }
                        button.layoutParams = params
                        // The listener gets the trimmed list and this tag's index.
                        button.setOnClickListener(TrendClickListener(flexViewTrends, trimmedTrends, i))
                    }
                }
                onTrendClicked = this@MainSearchFragment::onTrendClicked
            }
        }
        // The history layout's adapter gets the full list, not the ten-item cut used for tags.
        trendsAdapter.submitList(trends)
    }

    /**
     * False while a slide animation runs; set back to true when the AnimatorSet ends.
     */
    var canToggleTrends: Boolean = true

    // Slides the incoming views by the combined height of the outgoing ones
    fun animateViews(incoming: List<View>, outgoing: List<View>, isEnter: Boolean) {
        // With isEnter true, the views move from 0 to minus the outgoing height, and otherwise
        // back from there to 0. A 240px trend row with isEnter true moves every incoming view from
        // 0 to -240 over 300ms.
        val set: AnimatorSet
        val removeAnimationList: MutableList<Animator> = arrayListOf()
        
        var totalHeight: Int = 0
        outgoing.forEach {
            totalHeight = totalHeight.plus(it.height)
        }
        var yFrom = 0f
        var yTo = -totalHeight.toFloat()

        if (!isEnter) {
            yFrom = yTo
            yTo = 0f
        }

        canToggleTrends = false
        incoming.forEach {
            // .value is read at once, so each view gets its own 300ms translationY animator.
            val objectAnimator = lazy {
                ObjectAnimator.ofFloat(/* target = */it,
                    /* propertyName = */ "translationY",
                    /* ...values = */ yFrom, yTo
                ).apply {
                    duration = 300L
                }
            }.value
            removeAnimationList.add(objectAnimator)
        }

        set = AnimatorSet()
        // All views move in step, so the pager and tab strip follow the trend row.
        set.playTogether(removeAnimationList)
        set.start()
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {
            }

            override fun onAnimationEnd(p0: Animator) {
                canToggleTrends = true
            }

            override fun onAnimationCancel(p0: Animator) {
            }

            override fun onAnimationRepeat(p0: Animator) {
            }
        })
    }

    override fun onScrolledUp(scrolled: Int) {
        binding?.apply {
            // Slides back in only when the row sits above the top (y < 0), no slide is running,
            // and scrolled is below 10.
            if (flexViewTrends.y >= 0 || !canToggleTrends || scrolled >= 10) {
                return
            }
            val incoming = listOf(flexViewTrends, viewPager, tlMainSearch)
            val outgoing = listOf(flexViewTrends)
            animateViews(incoming = incoming, outgoing = outgoing, isEnter = false)
        }
    }

    override fun onScrolledDown(scrolled: Int) {
        binding?.apply {
            // Slides out only when the row is at or below the top, no slide is running, and
            // scrolled is above 10; for example, 25 with the row at y 0 hides it.
            if (flexViewTrends.y < 0 || !canToggleTrends || scrolled <= 10) {
                return
            }
            val incoming = listOf(flexViewTrends, viewPager, tlMainSearch)
            val outgoing = listOf(flexViewTrends)
            animateViews(incoming = incoming, outgoing = outgoing, isEnter = true)
        }
    }

    fun onTrendClicked(searchTrendModel: SearchTrendModel) {
        val trend = searchTrendModel.trendQuery
        // This model is used only for logging; navigation gets a separate model with the same
        // fields.
        val searchQueryModel = SearchQueryModel(
            query = trend,
            categoryId = searchTrendModel.trendCategoryId,
            discoverMethod = DiscoverMethod.TREND.value,
            searchUrl = searchTrendModel.searchUrl,
        )
        AnalyticsTracker.apply {
            logTrendClick(searchTrendModel)
            logSearch(searchQueryModel)
        }
        navigateToSearch(
            SearchQueryModel(
                query = searchTrendModel.trendQuery,
                categoryId = searchTrendModel.trendCategoryId,
                discoverMethod = DiscoverMethod.TREND.value,
                searchUrl = searchTrendModel.searchUrl,
            )
        )
    }

    fun navigateToSearch(searchQueryModel: SearchQueryModel) {
        val directions = GlobalSearchDirections()
        directions.arguments.put("searchQueryModel", searchQueryModel)
        // The query model is stored under "searchQueryModel" in the directions' arguments before
        // navigating.
        findNavController().navigate(directions)
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
