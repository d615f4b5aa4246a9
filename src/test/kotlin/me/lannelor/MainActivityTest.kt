/*
 * Robolectric end-to-end tests that drive MainActivity against two stub servers: one for the app's
 * API and one for Metrix. Their addresses are passed as system properties before any activity is
 * built. The main looper is paused, so each step goes through settle, which advances the looper
 * and sleeps in turns so that work on other threads can answer. Helpers collect the shown views
 * and their texts, tap a text through its nearest clickable ancestor, and poll with
 * assertEventually. The tests then check what the screens show and what the servers, Firebase
 * Analytics and Amplitude recorded.
 */
package me.lannelor

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.annotation.experimental.LazyApplication
import me.lannelor.ui.search.common.SearchBoxView
import me.lannelor.ui.search.search.SearchFilterBadgesView
import metrix.session.SessionFlowHolder
import server.MetrixStubServer
import server.StubServer

/** The jobs as a user does them: MainActivity first, on the stub server. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class MainActivityTest {
    /**
     * Both servers start once and are shared by all tests. A test that changes their state (data,
     * sessionTimeout, failNext) must set it back, as the shop-page and timeout tests do in finally
     * blocks.
     */
    companion object {
        lateinit var server: StubServer
        lateinit var metrix: MetrixStubServer

        @BeforeClass @JvmStatic fun startServer() {
            server = StubServer().start()
            // These are set before the first activity, so the clients read the stub addresses when
            // they are first built. NetworkService, for one, reads metrix.baseUrl at construction
            // and uses its default otherwise.
            System.setProperty("lannelor.baseUrl", server.baseUrl)
            metrix = MetrixStubServer().start()
            System.setProperty("metrix.baseUrl", metrix.baseUrl)
            System.setProperty("amplitude.apiKey", "test-key")
            // Offline, Amplitude keeps its events and identifies in its local database, where
            // amplitude() reads them.
            com.amplitude.api.Amplitude.getInstance().setOffline(true)
        }

        /**
         * Runs once, after the last test of the class.
         */
        @AfterClass @JvmStatic fun stopServer() {
            server.stop()
            metrix.stop()
        }
    }

    /** The Metrix copy's process-wide holders outlive a test's application: empty them after each test. */
    @After fun emptyMetrixHolders() = listOf(
        "app.di5.ContextHolder", "app.di5.AppInstanceHolder", "app.core.DeviceInfoHelperHolder", "app.core.AdvertisingStoreHolder",
        "app.core.PackageInfoProviderHolder", "app.core.PackageInfoDelegateHolder", "app.config.MoshiProviderHolder", "app.config.PrefStorageHolder",
        "app.config.SessionManagerHolder", "app.api2.AnalyticsMoshiProviderHolder", "analytics.AnalyticsHolder", "analytics.LocalStoreHolder",
        "executor.AdvertisingDeviceInfoHelperHolder", "store.SessionStoreHolder", "store.PreferencesStoreHolder", "store.DeviceInfoStoreHolder",
        "store.NetworkStoreHolder", "store.FileStoreHolder", "store.NetworkServiceHelperHolder", "referrerdata.ReferrerDataLoaderHolder",
        "referrerdata.ReferrerStoreHolder", "common.LoggerHolder", "common.MetrixCoreHolder", "common.AttributionStoreHolder", "common.ThreadPoolHolder",
        "metrix.network.ServiceHolder", "metrix.session.ActivityTrackerHolder", "metrix.session.SessionInfoHolder",
        "metrix.session.SessionEndTimeStoreHolder", "metrix.session.SessionFlowHolder", "events.EventManagerHolder",
        "events.EventSenderHolder", "events.EventStoreHolder", "ui.refs.MetrixContextRef", "ui.refs.NetworkHelperSessionRef"
    ).flatMap { Class.forName(it).declaredFields.toList() }
        .filter { java.lang.reflect.Modifier.isStatic(it.modifiers) && !java.lang.reflect.Modifier.isFinal(it.modifiers) }
        .forEach { it.isAccessible = true; it.set(null, null) }

    /** Lets the main looper and the app's background network calls settle. */
    private fun settle() = repeat(40) {
        // Each round moves the paused main looper's clock 50 ms and runs what falls due, then
        // sleeps 25 ms of real time. Over 40 rounds that is 2 s of looper time and about 1 s of
        // wall time.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        Thread.sleep(25)
    }

    /**
     * Without an intent the default launch intent is used. setup() takes the activity through
     * create, start, resume and visible before settling.
     */
    private fun start(intent: Intent? = null): Activity {
        val activity = (if (intent == null) Robolectric.buildActivity(MainActivity::class.java)
        else Robolectric.buildActivity(MainActivity::class.java, intent)).setup().get()
        settle()
        return activity
    }

    /**
     * Depth first with the parent before its children, so a later entry in the list sits deeper or
     * further along in child order.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** The activity's views, then those of a sheet or dialog shown over it. */
    private fun shownViews(activity: Activity) = views(activity.window.decorView) +
        (org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { views(it) } ?: emptyList())

    /**
     * Buttons and EditTexts count because they are TextView subclasses. Views that are gone, or
     * under a hidden parent, are left out.
     */
    private fun texts(activity: Activity) = shownViews(activity)
        .filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

    /** Passes once [check] holds, letting the app and the server work for up to a minute. */
    private fun assertEventually(check: () -> Boolean) {
        // The check runs before each settle, so a condition that already holds costs no waiting.
        repeat(60) { if (check()) return; settle() }
        // One last check after the final round, so a failure is reported through assertTrue.
        assertTrue(check())
    }

    /** Taps the shown text [text], as a finger would: on its nearest clickable view. */
    private fun tap(activity: Activity, text: String) {
        // Taps usually follow a screen that is still loading, so the text is awaited first.
        assertEventually { texts(activity).contains(text) }
        // Dialog views come after the activity's in shownViews, so last picks a label in a sheet
        // over the same text underneath.
        var view: View? = shownViews(activity).last { it is TextView && it.isShown && it.text.toString() == text }
        // Walks up the parents to the first clickable view. A text with no clickable ancestor ends
        // at null and fails at the !! below.
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
        // Lets the click's navigation and requests run before the next step.
        settle()
    }

    /** MainActivity opened by a link to product p1, as a notification or a share would open it. */
    private fun startOnProduct() = start(Intent(org.robolectric.RuntimeEnvironment.getApplication(), MainActivity::class.java)
        .putExtra("link", "lannelor://product/p1"))

    /** Taps the shop's name in the product screen's title bar. */
    private fun openShopFromTitleBar(activity: Activity) {
        // Searches only inside the first TitleAndBack bar and clicks its first clickable TextView.
        views(views(activity.window.decorView).filterIsInstance<me.lannelor.ui.views.common.TitleAndBack>().first())
            .first { it is TextView && it.isClickable }.performClick()
        settle()
    }

    /** What Amplitude keeps to send ("events" or "identifys"), read from its own store. */
    private fun amplitude(table: String): List<org.json.JSONObject> {
        // getDatabaseHelper and the read methods are not public, so they are reached by reflection
        // with isAccessible set.
        val helper = Class.forName("com.amplitude.api.DatabaseHelper").getDeclaredMethod("getDatabaseHelper", android.content.Context::class.java)
            .apply { isAccessible = true }.invoke(null, org.robolectric.RuntimeEnvironment.getApplication())
        // The table name picks the read method: "events" reads events, any other name reads
        // identifies.
        val read = helper.javaClass.getDeclaredMethod(if (table == "events") "getEvents" else "getIdentifys", Long::class.java, Long::class.java)
        @Suppress("UNCHECKED_CAST") return read.apply { isAccessible = true }.invoke(helper, -1L, -1L) as List<org.json.JSONObject>
    }

    /**
     * Gives one entry per identify: the $set object of user properties sent in that call.
     */
    private fun userProperties() = amplitude("identifys").map { it.getJSONObject("user_properties").getJSONObject("\$set") }

    private fun tab(activity: Activity, id: Int) {
        // Setting selectedItemId goes through the bottom navigation's selection listener, the same
        // path a tap takes.
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = id
        settle()
    }

    @Test fun startsOnTheSearchTabWithTrendsAndTabs() {
        val activity = start()
        // The bottom navigation has exactly four items.
        assertEquals(4, activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.menu.size())
        assertEventually { texts(activity).containsAll(listOf("leather bag", "Newest", "Bags")) }
        // A tab's grid holds its own products, their prices shown, and a tap opens the product.
        fun grid() = ((views(activity.window.decorView).first { it.id == R.id.recyclerView && it.isShown } as androidx.recyclerview.widget.RecyclerView)
            .adapter as androidx.recyclerview.widget.ConcatAdapter).adapters.filterIsInstance<search.coroutines.InstagramPostAdapter>().single()
        tap(activity, "Bags")
        // The Bags tab's grid holds only these five products, in this order, read from the paging
        // adapter's snapshot.
        assertEventually { grid().snapshot().items.map { it.postId } == listOf("p1", "p2", "p4", "p5", "p10") }
        tap(activity, "Newest")
        // Newest lists all ten products, p1 to p10, and their cells show the raw price numbers.
        assertEventually { grid().snapshot().items.map { it.postId } == (1..10).map { "p$it" } && texts(activity).containsAll(listOf("2500000", "1800000")) }
        println("Main search tab on the stub server: " + texts(activity))
        // Scrolling back up while the trends row rests where it is leaves the row still.
        val list = views(activity.window.decorView).first { it.id == R.id.recyclerView && it.isShown } as androidx.recyclerview.widget.RecyclerView
        // The scrolls go down 1, down 400 and up 401, so the list ends 1 + 400 − 401 = 0 px from
        // where it began.
        listOf(1, 400, -401).forEach { list.scrollBy(0, it) }
        assertEquals(0f, activity.findViewById<View>(R.id.flexViewTrends)!!.translationY)
        // Tapping a price cell opens that product's page.
        tap(activity, "1800000")
        assertEventually { texts(activity).contains("Black leather bag small") }
    }

    @Test fun trendOpensResultsGroupedByShop() {
        val activity = start()
        // Tapping a trend tag opens its search results.
        tap(activity, "leather bag")
        assertEventually { texts(activity).containsAll(listOf("Tabriz Leather", "summer dress")) }
        // Back first collapses a focused search box, then leaves the results.
        views(activity.window.decorView).filterIsInstance<SearchBoxView>().last { it.isShown }.binding.etQueryToSearch.requestFocus()
        // Two backs are pressed, settling after each.
        repeat(2) { activity.onBackPressed(); settle() }
        // The main search tab is shown again, recognised by its Newest label.
        assertEventually { texts(activity).contains("Newest") }
    }

    @Test fun categoriesOpenLevelByLevelThenResults() {
        val activity = start()
        // Switches to the categories tab through the bottom navigation.
        tab(activity, R.id.nav_categories)
        tap(activity, "Bags and shoes")
        // A top category shows its subcategories.
        assertEventually { texts(activity).containsAll(listOf("Bags", "Shoes")) }
        tap(activity, "Bags")
        // A subcategory shows results from the shop.
        assertEventually { texts(activity).contains("Tabriz Leather") }
    }

    @Test fun linkOpensProductWhoseBookmarkShowsInBookmarks() {
        // Starts on the product named in the link extra.
        val activity = startOnProduct()
        assertEventually { texts(activity).contains("Brown leather bag with long strap") }
        val icon = views(activity.window.decorView).filterIsInstance<app.product.InstagramPostView>().first().binding.bookmarkIcon as android.widget.ImageView
        // Tapping a bookmarked product's icon shows it unbookmarked at once; a third tap bookmarks it again.
        icon.performClick(); settle(); icon.performClick()
        assertEquals(R.drawable.ohm_border, shadowOf(icon.drawable).createdFromResId)
        settle(); icon.performClick(); settle()
        // Waits for a bookmark event with post_id p1 among the logged Firebase events.
        assertEventually { com.google.firebase.analytics.FirebaseAnalytics.instance.events.any { it.first == "bookmark" && it.second?.getString("post_id") == "p1" } }
        tab(activity, R.id.nav_bookmarks)
        // The bookmarks tab then lists a product by its price text.
        assertEventually { texts(activity).contains("2500000") }
    }

    @Test fun buyButtonClickIsLoggedToItsUrl() {
        val activity = startOnProduct()
        // The first tapped label shows the buy buttons, and Call is one of them.
        tap(activity, "خرید")
        tap(activity, "Call")
        // The stub server must log a click whose line carries type=phone.
        assertEventually { server.loggedClicks.any { "type=phone" in it } }
    }

    @Test fun instagramTutorialFinishedCopiesTheMessageOpensTheLinkAndLogsTheClick() {
        // Walks the Instagram DM tutorial to its end, then checks three things: the message on the
        // clipboard, the shop link opened as an activity, and the logged click.
        val activity = startOnProduct()
        tap(activity, "خرید")
        tap(activity, "Instagram DM")
        // Three taps on the paging label come before the closing one.
        repeat(3) { tap(activity, "بعدی") }
        tap(activity, "پایان")
        val application = org.robolectric.RuntimeEnvironment.getApplication()
        assertEquals("Hello, I want this product", application.getSystemService(android.content.ClipboardManager::class.java)!!.primaryClip?.getItemAt(0)?.text)
        // Robolectric records the started intent instead of running it, so its data URL is read
        // back.
        assertEquals("https://instagram.example/tabriz_leather", shadowOf(application).nextStartedActivity.dataString)
        assertEventually { server.loggedClicks.any { "type=instagram" in it } }
        // Counted after the wait, so a second logged click also fails the test.
        assertEquals(1, server.loggedClicks.count { "type=instagram" in it })
    }

    @Test fun profileOpensAboutUsFromTheServer() {
        val activity = start()
        tab(activity, R.id.nav_profile)
        tap(activity, "درباره ما")
        // The about page shows text served by the stub, found by the words "stub server".
        assertEventually { texts(activity).any { "stub server" in it } }
    }

    @Test fun priceFilterSearchesAgainWithItsRange() {
        val activity = start()
        tap(activity, "leather bag")
        // Clicking filterItemImages shows the sheet that holds the price fields used below.
        views(activity.window.decorView).filterIsInstance<app.search.SearchFiltersView>().first().binding.filterItemImages.performClick()
        settle()
        // A price too long for a number falls back to the field's default.
        activity.findViewById<android.widget.EditText>(R.id.et_from_price)!!.apply { setText("99999999999999999999"); assertEquals("۰", text.toString()) }
        activity.findViewById<android.widget.EditText>(2131362067)!!.setText("3000000")
        tap(activity, "اعمال")
        // The repeated search must carry price_lte=3000000.
        assertEventually { server.requests.any { it.startsWith("/search2/") && "price_lte=3000000" in it } }
        assertEventually { texts(activity).contains("Tabriz Leather") }
        // Removing the maximum-price chip searches again without it.
        val badges = views(activity.window.decorView).filterIsInstance<SearchFilterBadgesView>().last { it.isShown }
        // The last clickable ImageView in the badges row is taken as the maximum-price chip's
        // remove icon.
        views(badges).last { it is android.widget.ImageView && it.isClickable }.performClick()
        settle()
        // Only the latest search request is checked: it keeps query=leather and has dropped
        // price_lte.
        assertEventually { server.requests.last { it.startsWith("/search2/") }.let { "query=leather" in it && "price_lte" !in it } }
    }

    @Test fun cityFilterSearchesAgainForTheChosenCity() {
        val activity = start()
        tap(activity, "leather bag")
        // Clicking filterItemVideos shows the city choices tapped next.
        views(activity.window.decorView).filterIsInstance<app.search.SearchFiltersView>().first().binding.filterItemVideos.performClick()
        settle()
        tap(activity, "تبریز")
        tap(activity, "اعمال")
        // The request is URL-decoded before matching, because the non-ASCII city name travels
        // percent-encoded.
        assertEventually { server.requests.any { it.startsWith("/search2/") && "city=تبریز" in java.net.URLDecoder.decode(it, "UTF-8") } }
    }

    @Test fun genderSettingFiltersLaterSearches() {
        val activity = start()
        tab(activity, R.id.nav_profile)
        tap(activity, "تنظیم جنسیت")
        // Back leaves the dialog open until a gender is saved.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().apply { onBackPressed(); settle(); assertTrue(isShowing) }
        // The option is clicked inside the dialog itself, and the save label is tapped next.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<android.widget.RadioButton>(R.id.rb_male)!!.performClick()
        tap(activity, "ذخیره")
        tap(activity, "leather bag")
        // The later search request must carry filter_sensitive_content=1.
        assertEventually { server.requests.last { it.startsWith("/search2/") }.contains("filter_sensitive_content=1") }
    }

    @Test fun registerShopAfterPhoneAndPinShowingServerErrors() {
        val activity = start()
        tab(activity, R.id.nav_profile)
        tap(activity, "ثبت فروشگاه")
        val phone = activity.findViewById<android.widget.EditText>(R.id.et_phone)!!
        // A three-digit number must bring back the server's error text.
        phone.setText("123")
        tap(activity, "ارسال کد")
        assertEventually { texts(activity).contains("شماره موبایل درست نیست") }
        phone.setText("09121234567")
        tap(activity, "ارسال کد")
        // The pin is the one the stub recorded for that number.
        activity.findViewById<android.widget.EditText>(R.id.et_pin)!!.setText(server.pins["09121234567"])
        tap(activity, "تایید")
        tap(activity, "ثبت فروشگاه")
        activity.findViewById<android.widget.EditText>(R.id.nameInput)!!.setText("Sara")
        // In this form emailInput takes the shop name, as the expected registration shows.
        activity.findViewById<android.widget.EditText>(R.id.emailInput)!!.setText("Sara Bags")
        tap(activity, "ثبت")
        // Exactly one registration arrives, with name and shop_name.
        assertEventually { server.registrations == listOf(mapOf("name" to "Sara", "shop_name" to "Sara Bags")) }
    }

    @Test fun pushNotificationIsShownAndItsTapOpensTheLink() {
        // The service is built directly, without a running activity, and fed two messages in turn.
        val service = Robolectric.buildService(me.lannelor.lib.notification.LannelorMessagingService::class.java).create().get()
        for ((title, link) in listOf("New bag" to "lannelor://product/p1", "New shoes" to "lannelor://product/p4")) {
            service.onMessageReceived(com.google.firebase.messaging.RemoteMessage(android.os.Bundle().apply {
                putString("gcm.n.e", "1")
                putString("gcm.n.title", title)
                putString("gcm.n.body", "Just posted")
                putString("link", link)
            }))
        }
        val manager = service.getSystemService(android.app.NotificationManager::class.java)
        // The first and second posted notifications are destructured in the order they were
        // posted.
        val (notification, later) = shadowOf(manager).allNotifications
        assertEquals("New bag", notification.extras.getString(android.app.Notification.EXTRA_TITLE))
        // Each notification opens its own link.
        assertEquals("lannelor://product/p4", shadowOf(later.contentIntent).savedIntent.getStringExtra("link"))
        // The first notification's saved intent starts the activity, as a tap would.
        val activity = start(shadowOf(notification.contentIntent).savedIntent)
        assertEventually { texts(activity).contains("Brown leather bag with long strap") }
    }

    /**
     * Two starts share one HTTP client. The category list is requested only once and answered from
     * the cache the second time. Every request sends a user agent. The first request has no
     * cookie, and the last carries the visitor cookie the server set.
     */
    @Test fun oneClientCachesTheCategoriesKeepsCookiesAndSendsItsUserAgent() {
        // Only requests made during this test are counted, because the server is shared.
        val before = server.requests.size
        start()
        start()
        // Exactly one category list request arrives over both starts.
        assertEquals(1, server.requests.toList().drop(before).count { it.startsWith("/category/list") })
        val sent = server.headers.toList().drop(before)
        assertTrue(sent.all { !it.first.isNullOrEmpty() })
        // Each header entry pairs the user agent with the cookie, and only the last must carry
        // visitor=v1.
        assertTrue(sent.first().second == null && sent.last().second == "visitor=v1")
    }

    @Test fun typingShowsSuggestionsAndChoosingOneSearches() {
        val activity = start()
        // The first EditText on screen is taken as the search box.
        views(activity.window.decorView).filterIsInstance<android.widget.EditText>().first().setText("bag")
        settle()
        // A suggestion matching the typed text must be shown.
        assertEventually { texts(activity).contains("bags") }
        tap(activity, "bags")
        assertEventually { texts(activity).contains("Tabriz Leather") }
    }

    @Test fun correctedQueryShowsItsResultsAndRejectingSearchesTheTypedOne() {
        val activity = start()
        views(activity.window.decorView).filterIsInstance<android.widget.EditText>().first().apply {
            setText("leathr bag")
            // Submits the text as the keyboard's search key would.
            onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        }
        settle()
        // The results shown are for the corrected query, with a line ending in it.
        assertEventually { texts(activity).let { t -> "Tabriz Leather" in t && t.any { it.endsWith(": leather bag") } } }
        tap(activity, "\u0646\u0645\u06cc\u200c\u062e\u0648\u0627\u0645")
        // The second search keeps the typed query and adds ignore_spellcheck=1.
        assertEventually { server.requests.any { it.startsWith("/search2/") && "query=leathr+bag" in it && "ignore_spellcheck=1" in it } }
    }

    @Test fun shopAvatarOpensTheShopPage() {
        val activity = startOnProduct()
        openShopFromTitleBar(activity)
        // The shop page lists the shop's products by their prices.
        assertEventually { texts(activity).containsAll(listOf("Tabriz Leather", "1800000", "3200000")) }
    }

    @Test fun contactUsSendsTheFormAndShowsTheReply() {
        val activity = start()
        tab(activity, R.id.nav_profile)
        tap(activity, "تماس با ما")
        activity.findViewById<android.widget.EditText>(R.id.emailInput)!!.setText("Sara")
        activity.findViewById<android.widget.EditText>(R.id.passwordInput)!!.setText("09121234567")
        // Here emailInput takes the name, passwordInput the phone and nameInput the message.
        activity.findViewById<android.widget.EditText>(R.id.nameInput)!!.setText("Where is my order?")
        tap(activity, "ارسال")
        // Exactly one message arrives, with those three fields.
        assertEventually { server.contactMessages == listOf(mapOf("name" to "Sara", "phone" to "09121234567", "message" to "Where is my order?")) }
        assertEventually { texts(activity).contains("پیام شما رسید") }
    }

    @Test fun productFromTheShopPageShowsRelatedProducts() {
        val activity = startOnProduct()
        openShopFromTitleBar(activity)
        tap(activity, "1800000")
        // The product fragment sits among the child fragments of the activity's fragments.
        val product = (activity as MainActivity).supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<me.lannelor.ui.product.ProductFragment>().single()
        // The related list must include at least p1, p4 and p5.
        assertEventually { product.mProductAdapter.snapshot().items.map { it.postId }.containsAll(listOf("p1", "p4", "p5")) }
    }

    @Test fun shopPageRowsPastTheFirstPageShowTheirOwnProducts() {
        // A shop with 26 products of one category: pages of 20 put the last 6 on page 2.
        val original = server.data
        // A deep copy lets the shared original be put back in the finally block.
        server.data = original.deepCopy().apply {
            this["shops"].asJsonArray.add(this["shops"].asJsonArray[0].deepCopy().asJsonObject.apply { addProperty("user_id", 900) })
            val first = this["products"].asJsonArray[0].asJsonObject
            for (i in 1..26) this["products"].asJsonArray.add(first.deepCopy().apply {
                // Prices run from "901" to "9026", so the last two, "9025" and "9026", fall in
                // items 21 to 26 on page 2.
                addProperty("post_id", "s$i"); addProperty("user_id", 900); addProperty("category_id", 90); addProperty("price", "90$i")
            })
        }
        try {
            val activity = start(Intent(org.robolectric.RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("link", "lannelor://product/s1"))
            openShopFromTitleBar(activity)
            val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvProduct)!!
            // Scrolls to the end on each try so that the next page loads, until the last two
            // prices show.
            assertEventually { list.scrollToPosition(list.adapter!!.itemCount - 1); texts(activity).containsAll(listOf("9025", "9026")) }
        } finally {
            server.data = original
        }
    }

    @Test fun analyticsGetSearchesAttributionAndNotificationPermission() {
        val activity = start()
        tap(activity, "leather bag")
        assertEventually { com.google.firebase.analytics.FirebaseAnalytics.instance.events.any { it.first == "search" && it.second?.getString("query") == "leather bag" } }
        assertEventually { amplitude("events").any { it.getString("event_type") == "search" && it.getJSONObject("event_properties").getString("query") == "leather bag" } }
        // Attribution with no field set is not sent; the next one is, under the properties' names.
        ir.metrix.Metrix.attributionListener!!.onAttributionChanged(ir.metrix.AttributionData())
        ir.metrix.Metrix.attributionListener!!.onAttributionChanged(ir.metrix.AttributionData("ad1", "set1", "camp1", "src1", ir.metrix.AttributionStatus.ATTRIBUTED))
        assertEventually { userProperties().any { it.optString("acquisitionAd") == "ad1" } }
        // Exactly one identify carries acquisitionAd, so nothing was sent for the empty
        // attribution.
        assertEquals(1, userProperties().count { it.has("acquisitionAd") })
        val attribution = userProperties().last { it.has("acquisitionAd") }
        assertEquals(listOf("set1", "camp1", "src1", "ATTRIBUTED"), listOf("acquisitionAdSet", "acquisitionCampaign", "acquisitionSource", "attributionStatus").map { attribution.getString(it) })
        // The activity asked for POST_NOTIFICATIONS alone.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(android.Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // The grant is fed back by hand and must reach the user properties as
        // notification_permission_state true.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(android.content.pm.PackageManager.PERMISSION_GRANTED))
        assertEventually { userProperties().any { it.optBoolean("notification_permission_state") } }
    }

    @Test fun imagesWithoutTheirOwnDefaultsShowTheAppErrorImage() {
        val activity = startOnProduct()
        val icon = views(activity.window.decorView).filterIsInstance<me.lannelor.ui.views.common.TitleAndBack>().first().findViewById<android.widget.ImageView>(R.id.rightIcon)!!
        // The title bar's right icon must end up drawn from ic_image_broken.
        assertEventually { icon.drawable?.let { shadowOf(it).createdFromResId } == R.drawable.ic_image_broken }
    }

    /** The Metrix copy's stored events, by id. */
    private fun metrixStore() = org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("metrix_event_store", 0).all

    /**
     * Collects every event of the given type across all parcels the Metrix stub received.
     */
    private fun sessionEvents(type: String) = metrix.parcels.toList().flatMap { it.getAsJsonArray("events").map { e -> e.asJsonObject } }
        .filter { it.get("type").asString == type }

    private fun sessionStarts() = sessionEvents("sessionStart")

    @Test fun resumedActivityStartsASessionThatAPauseEnds() {
        metrix.parcels.clear()
        val application = org.robolectric.RuntimeEnvironment.getApplication()
        // Sets the installer package so that appInfo.installer has a known value.
        shadowOf(application.packageManager).setInstallSourceInfo(application.packageName, null, "store.app")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Waits until the app is in the foreground with MainActivity recorded as resumed.
        assertEventually { app.nav.ForegroundStateHolder.foregroundState.active && app.nav.TrackerRelaysHolder.request.resumedActivityName.value == "MainActivity" }
        // An empty event store means nothing is left waiting to be sent.
        assertEventually { sessionStarts().isNotEmpty() && metrixStore().isEmpty() }
        // The parcel carries every stamp: here the config time, the app's package, the connection and the SIM count.
        val metaData = metrix.parcels.first().getAsJsonObject("metaData")
        // The metaData object holds exactly these eight keys.
        assertEquals(setOf("appInfo", "acquisitionInfo", "config", "connectionInfo", "simInfo", "systemAttributes", "userGlobalAttributes", "userInfo"), metaData.keySet())
        assertTrue(metaData.getAsJsonObject("config").has("timestamp"))
        assertEquals(listOf("me.lannelor", "store.app"), listOf("packageName", "installer").map { metaData.getAsJsonObject("appInfo").get(it).asString })
        assertTrue(metaData.getAsJsonObject("connectionInfo").has("connectionType"))
        assertTrue(metaData.getAsJsonObject("simInfo").get("activeSubscription").isJsonPrimitive)
        controller.pause()
        assertEventually { !app.nav.ForegroundStateHolder.foregroundState.active }
        // The stop must carry the sessionId of the last start.
        assertEventually { sessionEvents("sessionStop").any { it.get("sessionId") == sessionStarts().last().get("sessionId") } }
    }

    /** Its application is made only when the activity is built, so the app asks for the config after the timeout is set. */
    @LazyApplication(LazyApplication.LazyLoad.ON)
    @Test fun sdkConfigFromTheServerSetsTheSessionTimeout() {
        // Set before the activity is built, so the config answer the app asks for carries 1 s.
        metrix.sessionTimeout = 1_000
        metrix.parcels.clear()
        try {
            val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            // The pause must come after the app has read the config's answer, not just after the request.
            assertEventually {
                metrix.configRequests.any { it.startsWith("version=1.3.0") } && sessionStarts().isNotEmpty() &&
                    SessionFlowHolder.getInstance().sessionTimeout == 1_000L
            }
            controller.pause()
            // Thirty rounds give 3 s of looper time, past the 1 s timeout.
            repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(30) }
            // The stop comes after the config's one second, long before the default 30: stored, or already sent.
            assertTrue(metrixStore().values.any { "sessionStop" in it.toString() } || sessionEvents("sessionStop").isNotEmpty())
        } finally {
            // The shared stub goes back to 30 s for the other tests.
            metrix.sessionTimeout = 30_000
        }
    }

    @Test fun bufferedEventIsSentOnceAnActivityIsCreated() {
        metrix.parcels.clear()
        // The event is buffered instead of sent, so no parcel arrives yet.
        events.EventSenderHolder.get().send(events.EventType.CUSTOM, events.SendPolicy.BUFFER)
        settle()
        assertTrue(metrix.parcels.isEmpty())
        // Created, not resumed: no session starts, so only the buffered flush sends it.
        Robolectric.buildActivity(MainActivity::class.java).create()
        // Exactly one custom event arrives, and the store is left empty.
        assertEventually { sessionEvents("custom").size == 1 && metrixStore().isEmpty() }
        assertTrue(sessionStarts().isEmpty())
    }

    @Test fun refusedParcelIsKeptAndSentAgain() {
        metrix.parcels.clear()
        // The stub refuses the next parcel.
        metrix.failNext = 1
        start()
        // After the refusal the parcel waits in the store, and no session start has reached the
        // server.
        assertEventually { metrix.failNext == 0 && metrixStore().isNotEmpty() }
        assertTrue(sessionStarts().isEmpty())
        // It is later sent once, and the store empties.
        assertEventually { sessionStarts().size == 1 && metrixStore().isEmpty() }
    }
}
