/*
 * Keeps one NavHostFragment per bottom-navigation graph in a single container and switches tabs by
 * attaching one host and detaching the rest. The constructor creates or reuses every host, makes
 * the selected graph's host attached and primary, detaches the others, then registers item
 * listeners on the view. Hosts are looked up by the tag "bottomNavigation#<index>"; currentTag
 * names the visible one. selectTab swaps hosts, and handleDeepLink navigates inside the visible
 * host.
 */
package ui.util

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import me.lannelor.lib.AnalyticsTracker.AnalyticsEvent
import me.lannelor.lib.AnalyticsTracker
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.NavHostFragment
import java.util.HashMap
import java.util.Stack

class BottomNavController(
    val navigationView: BottomNavigationView,
    val fragmentManager: FragmentManager,
    graphIds: List<Int>,
    containerId: Int,
    selectedGraphId: Int,
    val itemIds: List<Int>) {
    /**
     * Graph ids of visited tabs; the constructor pushes only the initially selected one.
     */
    val backStack = Stack<Int>()
    val tagIds = HashMap<Int, String>()
    var currentTag: String = ""

    companion object {
        private val TAG = BottomNavController::class.simpleName
    }

    init {
        graphIds.forEachIndexed { index, graphId ->
            val navHost = createNavHost(index, graphId, containerId)
            val navController: NavController = navHost.navController

            val destinationListener = NavDestinationListener(this)

            navController.addOnDestinationChangedListener(destinationListener)

            val tag = "bottomNavigation#$index"
            // The key is the graph id read back from the controller, also used as the selected
            // menu item id.
            val id = navHost.navController.graph.id
            tagIds[id] = tag
            if (graphId == selectedGraphId) {
                val transaction = fragmentManager.beginTransaction()
                transaction.attach(navHost)
                transaction.setPrimaryNavigationFragment(navHost)
                transaction.commitNow()
                currentTag = tag
                navigationView.selectedItemId = id
                backStack.push(id)
                fragmentManager.executePendingTransactions()
            } else {
                detachFragment(navHost)
            }
        }

        // One listener class serves both selection (argument 0) and reselection (argument 1).
        navigationView.setOnItemSelectedListener(NavItemListener(this, 0))
        navigationView.setOnItemReselectedListener(NavItemListener(this, 1))
    }

    // call to create or retrieve an already created NavHost for a graph id
    private fun createNavHost(index: Int, graphResId: Int, containerId: Int): NavHostFragment {
        val tag = "bottomNavigation#$index"
        // Reusing a host already registered under the tag avoids adding a duplicate fragment.
        var navHost = fragmentManager.findFragmentByTag(tag) as NavHostFragment?
        if (navHost == null) {
            var bundle: Bundle? = null
            // A graph id of 0 leaves the host without arguments, so no graph is set here.
            if (graphResId != 0) {
                bundle = Bundle()
                bundle.putInt("android-support-nav:fragment:graphId", graphResId)
            }
            navHost = NavHostFragment()
            if (bundle != null) {
                navHost.arguments = bundle
            }

            val transaction = fragmentManager.beginTransaction()
            transaction.add(containerId, navHost, tag)
            transaction.commitNow()
        }
        return navHost
    }

    fun detachFragment(navHost: NavHostFragment) {
        val transaction = fragmentManager.beginTransaction()
        // Detaching a fragment owned by another FragmentManager throws IllegalStateException
        // instead of committing.
        val attachedManager = if (navHost.isAdded) navHost.parentFragmentManager else null
        if (attachedManager != null && attachedManager !== fragmentManager) {
            throw IllegalStateException(
                "Cannot detach Fragment attached to a different FragmentManager. Fragment " +
                        navHost.toString() + " is already attached to a FragmentManager."
            )
        }
        // op 6 detaches the fragment
        transaction.detach(navHost)
        transaction.commitNow()
    }

    fun currentFragment(): NavHostFragment? {
        return fragmentManager.findFragmentByTag(currentTag) as NavHostFragment?
    }

    /**
     * Does nothing when no host is visible; throws IllegalArgumentException when the URI matches
     * no destination.
     */
    fun handleDeepLink(uri: Uri) {
        val currentFragment = currentFragment()
        if (currentFragment != null) {
            val navController = currentFragment.navController
            val request = NavDeepLinkRequest(uri, null, null)
            val graph = navController.graph
            val match = graph.matchDeepLink(request)
                ?: throw IllegalArgumentException(
                    "Navigation destination that matches request $request cannot be found in the navigation graph ${navController.graph}"
                )
            // Destination defaults are merged with the values parsed from the URI, else an empty
            // Bundle.
            val bundle = match.destination.addInDefaultArgs(match.matchingArgs) ?: Bundle()
            val destination = match.destination
            val intent = Intent()
            intent.setDataAndType(uri, null)
            intent.action = null
            bundle.putParcelable("android-support-nav:controller:deepLinkIntent", intent)
            navController.navigate(destination.id, bundle)
        }
    }

    fun selectTab(tag: String) {
        var index = -1
        try {
            // Example: "bottomNavigation#2" gives 2; a tag without "#" or a non-numeric suffix
            // throws, leaving -1, which is only logged.
            index = tag.split("#")[1].toInt()
        } catch (e: Exception) {
            // the tag carries no numeric index, keep -1
        }
        AnalyticsTracker.logEvent(
            AnalyticsEvent.BOTTOM_NAV_CLICKED.type,
            listOf(
                "index" to index,
                "tag" to tag
            )
        )
        // Pops the back-stack entry named after the current tab and everything above it.
        fragmentManager.popBackStack(currentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)

        val first = fragmentManager.findFragmentByTag(currentTag)
        val second = fragmentManager.findFragmentByTag(tag) as NavHostFragment?
        val transaction = fragmentManager.beginTransaction()
        // The tag must name a host created in the constructor, or this fails with
        // NullPointerException.
        transaction.attach(second!!)
        transaction.setPrimaryNavigationFragment(second)
        transaction.addToBackStack(tag)
        transaction.setReorderingAllowed(true)
        // This attach is only scheduled, while detachFragment below applies the old host's detach
        // at once with commitNow.
        transaction.commit()
        detachFragment(first as NavHostFragment)
        currentTag = tag
    }
}
