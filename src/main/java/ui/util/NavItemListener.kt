package ui.util

import android.view.MenuItem
import com.google.android.material.navigation.NavigationBarView

/**
 * Bottom navigation clicks: mode 0 selects the item's tab, keeping each tab's own back stack;
 * mode 1, a click on the tab already shown, takes that tab back to its first screen.
 */
class NavItemListener(private val controller: BottomNavController, private val mode: Int) :
    NavigationBarView.OnItemSelectedListener, NavigationBarView.OnItemReselectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // An item with no tag is refused, and returning false leaves the bar's selection as it
        // was.
        val tag = controller.tagIds[item.itemId] ?: return false
        // Switching only when the tag differs keeps the current tab's back stack untouched.
        if (tag != controller.currentTag) controller.selectTab(tag)
        return true
    }

    override fun onNavigationItemReselected(item: MenuItem) {
        // With no fragment shown, a reselection does nothing.
        val navController = controller.currentFragment()?.navController ?: return
        // Passing false keeps the start destination and pops everything above it.
        navController.popBackStack(navController.graph.startDestinationId, false)
    }
}
