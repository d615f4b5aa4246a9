package me.lannelor

import android.Manifest
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.room.CodedHandler
import androidx.navigation.fragment.NavHostFragment
import app.main.BaseMainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.tramsun.libs.prefcompat.Pref
import me.lannelor.data.db.ActionStatus
import me.lannelor.ui.profile.DrawerItem
import me.lannelor.ui.profile.Screen
import ui.util.BottomNavController

/**
 * The one activity: a bottom navigation with one back stack per tab, each tab its own nav graph.
 * A notification's "link" extra opens the screen it points to.
 */
class MainActivity : BaseMainActivity() {
    lateinit var bottomNavController: BottomNavController
    /** The user's answer on notifications is sent as a user property (CodedHandler). */
    private val notificationPermission = registerForActivityResult(ActivityResultContracts.RequestPermission(), CodedHandler.HANDLER_0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // These graphs and the menu ids below are paired by position.
        val graphs = listOf(R.navigation.nav_search, R.navigation.nav_categories, R.navigation.nav_bookmarks, R.navigation.nav_profile)
        // Starts on the search graph.
        bottomNavController = BottomNavController(
            findViewById<BottomNavigationView>(R.id.bottomNavigation)!!, supportFragmentManager, graphs,
            R.id.navHostContainer, R.navigation.nav_search,
            listOf(R.id.nav_search, R.id.nav_categories, R.id.nav_bookmarks, R.id.nav_profile)
        )
        // Only on a fresh start, so a restored activity neither reopens the link nor asks again.
        if (savedInstanceState == null) {
            intent.getStringExtra("link")?.let { bottomNavController.handleDeepLink(Uri.parse(it)) }
            // The runtime notification permission exists from API 33 on.
            if (Build.VERSION.SDK_INT >= 33) notificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    /** A profile row: the bookmarks tab, or that row's screen on the profile tab. */
    fun switchToFragment(item: DrawerItem, id: Screen) {
        // Favourites switches tabs instead of navigating inside the profile tab.
        if (item == DrawerItem.FAVORITES) {
            findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.nav_bookmarks
            return
        }
        // Screens not listed fall back to contact us; the current tab's fragment must be a
        // NavHostFragment or null, and null does nothing.
        val destination = when (id) {
            Screen.ABOUT -> R.id.aboutUsFragment
            // A verified phone goes straight to the register form.
            Screen.ADD_STORE -> if (Pref.getInt("PRE_REGISTER_STATUS", ActionStatus.NOTHING_HAPPENED.status) == ActionStatus.NOTHING_HAPPENED.status)
                R.id.verifyPhoneFragment else R.id.registShopFragment
            Screen.INSTAGRAM_SYNC -> R.id.genderFragment
            else -> R.id.contactUsFragment
        }
        (bottomNavController.currentFragment() as NavHostFragment?)?.navController?.navigate(destination)
    }

    companion object {
        const val REQUEST_CODE = 1
    }
}
