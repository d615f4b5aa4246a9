package ui.util

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.c0_2
import com.google.android.material.bottomnavigation.BottomNavigationView
import me.lannelor.lib.AnalyticsEvent
import me.lannelor.lib.AnalyticsTracker
import navigation.NavBackStackEntry
import androidx.navigation.NavController
import navigation.NavDeepLinkRequest
import navigation.fragment.NavHostFragment
import java.util.HashMap
import java.util.Stack

/**
 * Keeps one NavHostFragment per graph, tagged by list index, with only the selected one attached.
 */
class BottomNavController(
    val navigationView: BottomNavigationView,
    val fragmentManager: FragmentManager,
    graphIds: List<Int>,
    containerId: Int,
    selectedGraphId: Int,
    val itemIds: List<Int>) {
    /**
     * The back stack starts with the selected id only; selectTab never pushes to it.
     */
    val backStack = Stack<Int>()
    /**
     * Keys are taken from each host's own graph, not from itemIds, so a menu item id must match
     * its graph id.
     */
    val tagIds = HashMap<Int, String>()
    var currentTag: String = ""

    companion object {
        private val TAG = BottomNavController::class.simpleName
    }

    init {
        // Index order matters because each host's tag is "bottomNavigation#" plus its index, and
        // reordering graphIds would pair saved fragments with other graphs.
        graphIds.forEachIndexed { index, graphId ->
            val navHost = createNavHost(index, graphId, containerId)
            val navController: NavController = navHost.d()

            val destinationListener = NavDestinationListener(this)
            navController.q.add(destinationListener)

            // When the controller already has entries, the listener is run once for the last one
            // so state restored before it was added is not missed.
            if (!navController.g.isEmpty()) {
                val backStackEntry: NavBackStackEntry = navController.g.last()
                destinationListener.onDestinationChanged(
                    navController,
                    backStackEntry.b,
                    backStackEntry.c
                )
            }

            val tag = "bottomNavigation#$index"
            val id = navHost.d().g().n
            tagIds[id] = tag
            // The selected host is attached with op 7, made primary and committed, then pending
            // transactions are run so it is in place before listeners fire.
            if (graphId == selectedGraphId) {
                val transaction = androidx.fragment.app.a_2(fragmentManager)
                transaction.b(c0_2.a_2(7, navHost))
                transaction.m(navHost)
                transaction.e()
                currentTag = tag
                navigationView.selectedItemId = id
                backStack.push(id)
                fragmentManager.H()
            } else {
                detachFragment(navHost)
            }
        }

        // The listener gets 0 for selection and 1 for reselection.
        navigationView.setOnItemSelectedListener(NavItemListener(this, 0))
        navigationView.setOnItemReselectedListener(NavItemListener(this, 1))
    }

    // call to create or retrieve an already created NavHost for a graph id
    private fun createNavHost(index: Int, graphResId: Int, containerId: Int): NavHostFragment {
        val tag = "bottomNavigation#$index"
        // A fragment already found under this tag is reused, so hosts restored by the manager are
        // not added twice.
        var navHost = fragmentManager.G(tag) as NavHostFragment?
        if (navHost == null) {
            var bundle: Bundle? = null
            // A zero graph id is not put in the arguments, so the host starts without a graph id.
            if (graphResId != 0) {
                bundle = Bundle()
                bundle.putInt("android-support-nav:fragment:graphId", graphResId)
            }
            navHost = NavHostFragment()
            if (bundle != null) {
                navHost.arguments = bundle
            }

            val transaction = androidx.fragment.app.a_2(fragmentManager)
            transaction.f(containerId, navHost, tag, 1)
            transaction.e()
        }
        return navHost
    }

    fun detachFragment(navHost: NavHostFragment) {
        val transaction = androidx.fragment.app.a_2(fragmentManager)
        val attachedManager = navHost.mFragmentManager
        // Detaching through another manager is rejected before any op is queued.
        if (attachedManager != null && attachedManager !== transaction.q) {
            throw IllegalStateException(
                "Cannot detach Fragment attached to a different FragmentManager. Fragment " +
                        navHost.toString() + " is already attached to a FragmentManager."
            )
        }
        // op 6 detaches the fragment
        transaction.b(c0_2.a_2(6, navHost))
        transaction.e()
    }

    fun currentFragment(): NavHostFragment? {
        return fragmentManager.G(currentTag) as NavHostFragment?
    }

    fun handleDeepLink(uri: Uri) {
        val currentFragment = currentFragment()
        // Does nothing when no host is shown under currentTag.
        if (currentFragment != null) {
            val navController = currentFragment.d()
            val request = NavDeepLinkRequest(uri, null, null)
            val graph = navController.c_4!!
            // A URI that no destination in the current graph matches throws instead of being
            // ignored.
            val match = graph.g(request)
                ?: throw IllegalArgumentException(
                    "Navigation destination that matches request $request cannot be found in the navigation graph ${navController.c_4}"
                )
            // The matched destination's arguments are built from the match, or an empty Bundle is
            // used when none result.
            val bundle = match.a.b(match.b) ?: Bundle()
            val destination = match.a
            val intent = Intent()
            intent.setDataAndType(uri, null)
            intent.action = null
            // The URI goes into an Intent under the deep-link key so the destination can read the
            // link that opened it.
            bundle.putParcelable("android-support-nav:controller:deepLinkIntent", intent)
            navController.l(destination, bundle, null, null)
        }
    }

    fun selectTab(tag: String) {
        var index = -1
        try {
            // For "bottomNavigation#2" the index is 2; a tag without a numeric part after "#" logs
            // -1.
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
        // Pops back stack entries named by the current tag, using flag 1, before switching.
        fragmentManager.U(currentTag, 1)

        val first = fragmentManager.G(currentTag)
        // A tag with no fragment makes the !! below throw NullPointerException.
        val second = fragmentManager.G(tag) as NavHostFragment?
        val transaction = androidx.fragment.app.a_2(fragmentManager)
        transaction.b(c0_2.a_2(7, second!!))
        transaction.m(second)
        // Adding the new tag to the back stack lets the pop above undo this switch on the next
        // call.
        transaction.c(tag)
        transaction.p = true
        transaction.d()
        // The old host is detached only after the new one is attached.
        detachFragment(first as NavHostFragment)
        currentTag = tag
    }
}
