/*
 * Shows or hides the search box, heading and filter badges together as the results scroll, but
 * only while the fragment's firstLoad flag is set. Scrolling up animates them in and scrolling
 * down animates them out. The search box is passed as the only offset view.
 */
package app.search

import app.feed.DirectionalScrollListener
import me.lannelor.ui.search.search.SearchFragment

internal class SearchScrollListener(
    private val fragment: SearchFragment
) : DirectionalScrollListener() {
    override fun onScrolledUp(currentScroll: Int) {
        if (fragment.firstLoad) {
            // Search box is already hidden above the top edge
            if ((fragment.binding?.searchBoxView?.y ?: 0f) < 0f) {
                return
            }
            // With no binding, the y check above reads 0f and passes, so this line is what stops
            // the call.
            val fragmentBinding = fragment.binding ?: return
            fragment.animateViews(
                views = listOf(
                    fragmentBinding.searchBoxView,
                    fragmentBinding.staticHeading,
                    fragmentBinding.searchFilterBadgesView
                ),
                offsetViews = listOf(fragmentBinding.searchBoxView),
                show = true
            )
        }
    }

    override fun onScrolledDown(currentScroll: Int) {
        if (fragment.firstLoad) {
            // Search box is already in its resting position
            if ((fragment.binding?.searchBoxView?.y ?: 0f) == 0f) {
                return
            }
            // A missing binding has already returned above, because its y defaults to 0f. This
            // line only unwraps the binding.
            val fragmentBinding = fragment.binding ?: return
            fragment.animateViews(
                views = listOf(
                    fragmentBinding.searchBoxView,
                    fragmentBinding.staticHeading,
                    fragmentBinding.searchFilterBadgesView
                ),
                offsetViews = listOf(fragmentBinding.searchBoxView),
                show = false
            )
        }
    }
}
