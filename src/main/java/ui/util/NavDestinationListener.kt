package ui.util

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination

/**
 * Follows the destinations of one tab: the bottom navigation stays on the tab whose graph holds
 * the screen shown.
 */
class NavDestinationListener(private val controller: BottomNavController) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        // The graph id doubles as the menu item id of that graph's tab.
        val graphId = controller.graph.id
        // Acts only for the tab shown now, and only when the bar shows another item. Checking the
        // item marks it without going through selectedItemId and the selection listener.
        if (this.controller.tagIds[graphId] == this.controller.currentTag && this.controller.navigationView.selectedItemId != graphId) {
            this.controller.navigationView.menu.findItem(graphId)?.isChecked = true
        }
    }
}
