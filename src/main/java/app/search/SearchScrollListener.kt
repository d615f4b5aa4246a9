package app.search

import app.listener.ScrollDirectionListener
import me.lannelor.ui.search.search.SearchFragment

internal class SearchScrollListener(
    private val fragment: SearchFragment
) : ScrollDirectionListener() {
    /**
     * Scrolling up hides the search box, filter container and badges, but only after the first
     * load.
     */
    override fun onScrollUp(currentScroll: Int) {
        if (fragment.firstLoad) {
            // Search box is already hidden above the top edge
            if ((fragment.binding?.searchBoxView?.y ?: 0f) < 0f) {
                return
            }
            val fragmentBinding = fragment.binding ?: return
            SearchFragment.animateViews(
                fragment = fragment,
                views = listOf(
                    fragmentBinding.searchBoxView,
                    fragmentBinding.flFilterViewContainer,
                    fragmentBinding.searchFilterBadgesView
                ),
                translationYViews = listOf(fragmentBinding.searchBoxView),
                up = true
            )
        }
    }

    /**
     * Scrolling down brings the same views back, again only after the first load.
     */
    override fun onScrollDown(currentScroll: Int) {
        if (fragment.firstLoad) {
            // Search box is already in its resting position
            if ((fragment.binding?.searchBoxView?.y ?: 0f) == 0f) {
                return
            }
            // The binding can be gone after the view is destroyed; then nothing animates.
            val fragmentBinding = fragment.binding ?: return
            SearchFragment.animateViews(
                fragment = fragment,
                views = listOf(
                    fragmentBinding.searchBoxView,
                    fragmentBinding.flFilterViewContainer,
                    fragmentBinding.searchFilterBadgesView
                ),
                translationYViews = listOf(fragmentBinding.searchBoxView),
                up = false
            )
        }
    }
}
