/*
 * Sends app analytics events to both Amplitude and Firebase Analytics through one shared companion
 * entry point. The typed log methods turn a model into key-value pairs, with defaults for some
 * nulls, and pass them to logEvent with a name from AnalyticsEvent. logEvent builds a JSON object
 * for Amplitude and then a Bundle for Firebase from the same pairs.
 */
package me.lannelor.lib

import android.os.Bundle
import android.os.Parcelable
import com.amplitude.api.Amplitude
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import io.sentry.Sentry
import me.lannelor.data.model.InstagramPostModel
import me.lannelor.data.model.SearchQueryModel
import me.lannelor.data.model.SearchTrendModel
import me.lannelor.data.model.SpellCheckModel
import org.json.JSONObject
import timber.log.Timber

class AnalyticsTracker {

  /**
   * Each constant holds its user property key as type.
   */
  enum class UserProperty(val type: String) {
    ADS_NAME_USER_PROPERTY("acquisitionAd"),
    ADS_GROUP_NAME_USER_PROPERTY("acquisitionAdSet"),
    ADS_CAMPAIGN_USER_PROPERTY("acquisitionCampaign"),
    ADS_SOURCE_USER_PROPERTY("acquisitionSource"),
    ADS_STATUS_USER_PROPERTY("attributionStatus"),
    PUBLISH_PLACE("publish_place"),
    FLAVOR("flavor"),
    NOTIFICATION_PERMISSION_STATE("notification_permission_state")
  }

  /**
   * The type string is the event name handed to logEvent and, unless remapped there, sent
   * unchanged to both sinks.
   */
  enum class AnalyticsEvent(val type: String) {
    PRODUCT_VISIT("product_visit"),
    SEARCHED("search"),
    TREND_CLICK("trend_click"),
    CATEGORY_CLICK("category_click"),
    CALL_TO_ACTION("call_to_action"),
    BUY_BUTTON("buy_button"),
    ABOUT_US("about_us"),
    CONTACT_US("contact_us"),
    REGISTER_SHOP("register_shop"),
    DRAWER_OPEN("drawer_open"),
    PROFILE_ICON_CLICK("profile_icon_click"),
    SHARE("share"),
    BOOKMARK("bookmark"),
    RELATED_QUERY_CLICK("related_query_click"),
    SPELLCHECK_CLICK("spellcheck_click"),
    SHOP_PROFILE("shop_profile_visit"),
    BOTTOM_NAV_CLICKED("bottom_nav_click"),
  }
  companion object {
    /**
     * Obtained once when the companion object is first used and shared by every logEvent call.
     */
    private val firebaseAnalytics: FirebaseAnalytics = Firebase.analytics

    /**
     * Amplitude and Firebase sit in separate try blocks, so a failure with one still lets the
     * other run; Amplitude errors go to Sentry, Firebase errors only to standard error.
     */
    fun logEvent(eventName: String, extra: List<Pair<String, Any?>>){
      try {
        var jsonObject = JSONObject().apply {
          extra.forEach {
            put(it.first, it.second)
          }
        }
        Timber.d("logAmplitudeEvent sending: $eventName \nextra: $jsonObject")
        val amplitude = Amplitude.getInstance()
        amplitude.logEvent(eventName, jsonObject)
      }
      catch (e: Exception){
        Sentry.captureException(e)
      }
      try {
        val bundle = Bundle().apply {
          extra.forEach {
            // Only Int, Char, String, Parcelable and Boolean values are copied into the Bundle;
            // anything else, such as a Long, a Double or null, is dropped for Firebase even though
            // it was already put into the Amplitude JSON.
            when(it.second) {
              is Int -> putInt(it.first, it.second as Int)
              is Char -> putChar(it.first, it.second as Char)
              is String -> putString(it.first, it.second as String)
              is Parcelable -> putParcelable(it.first, it.second as Parcelable)
              is Boolean -> putBoolean(it.first, it.second as Boolean)
              else -> null
            }
          }
        }
        // Map own events to Firebase's standard e-commerce events
        val event = when(eventName){
          // Only Firebase sees the renamed event: call_to_action reaches Amplitude unchanged above
          // but is sent here as purchase.
          AnalyticsEvent.CALL_TO_ACTION.type -> "purchase"
          AnalyticsEvent.PRODUCT_VISIT.type -> "view_item"
          else -> eventName
        }
        firebaseAnalytics.logEvent(event, bundle)
      }
      catch (e: Exception){
        System.err.println(e.message)
        e.printStackTrace()
      }
    }

    /**
     * A missing category id is sent as 0 rather than null, so it is not dropped by the Bundle type
     * filter.
     */
    fun logTrendClick(model: SearchTrendModel) {
      val event: List<Pair<String, Any?>> = listOf(
        "query" to model.trendQuery,
        "category_id" to (model.trendCategoryId ?: 0)
      )
      logEvent(AnalyticsEvent.TREND_CLICK.type, event)
    }

    /**
     * Every null field becomes an empty string, so each key reaches Firebase as a String even when
     * unset, while set values keep their own type and may be filtered out there.
     */
    fun logSearch(model: SearchQueryModel) {
      val event: List<Pair<String, Any>> = listOf(
        "query" to (model.query ?: ""),
        "category_id" to (model.categoryId ?: ""),
        "colors" to (model.colors ?: ""),
        "city" to (model.city ?: ""),
        "price_gte" to (model.priceGte ?: ""),
        "price_lte" to (model.priceLte ?: ""),
        "discover_method" to (model.discoverMethod ?: "")
      )
      logEvent(AnalyticsEvent.SEARCHED.type, event)
    }

    /**
     * Price falls back to -1 when absent; each has_ flag is true or false when its field is
     * present but null when missing, which leaves that key out of the Firebase Bundle.
     */
    fun logCallToAction(model: InstagramPostModel, actionType: String) {
      val event: List<Pair<String, Any?>> = listOf(
        "post_id" to model.postId,
        "full_name" to model.fullName,
        "media_type" to model.mediaType,
        "price" to (model.price ?: -1),
        "shop_name" to model.shopName,
        "user_id" to model.userId,
        "has_phone_number" to model.phoneNumber?.isNotBlank(),
        "has_whatsapp" to model.whatsapp_url?.isNotBlank(),
        "has_whatsapp" to model.whatsapp_url?.isNotBlank(),
        "has_telegram" to model.telegramUrl?.isNotBlank(),
        "has_website" to model.externalUrl?.isNotBlank(),
        "discover_method" to model.discoverMethod,
        "action_type" to actionType,
      )
      logEvent(AnalyticsEvent.CALL_TO_ACTION.type, event)
    }

    /**
     * Sends the spell-check state, both queries and acceptBynClicked under spellcheck_click.
     */
    fun logSpellCheckClick(model: SpellCheckModel, acceptBynClicked: Boolean) {
      val event: List<Pair<String, Any?>> = listOf(
        "is_spell_checked" to (model.isSpellChecked),
        "query" to model.query,
        "corrected_query" to model.correctedQuery,
        "accept_byn_clicked" to acceptBynClicked,
      )
      logEvent(AnalyticsEvent.SPELLCHECK_CLICK.type, event)
    }

    /**
     * Same fields as logCallToAction plus buttons_type, logged as buy_button, which logEvent does
     * not rename for Firebase.
     */
    fun logBuyButtonClick(model: InstagramPostModel, actionType: String, buttonType: String) {
      val event: List<Pair<String, Any?>> = listOf(
        "post_id" to model.postId,
        "full_name" to model.fullName,
        "media_type" to model.mediaType,
        "price" to (model.price ?: -1),
        "shop_name" to model.shopName,
        "user_id" to model.userId,
        "has_phone_number" to model.phoneNumber?.isNotBlank(),
        "has_whatsapp" to model.whatsapp_url?.isNotBlank(),
        "has_whatsapp" to model.whatsapp_url?.isNotBlank(),
        "has_telegram" to model.telegramUrl?.isNotBlank(),
        "has_website" to model.externalUrl?.isNotBlank(),
        "discover_method" to model.discoverMethod,
        "action_type" to actionType,
        "buttons_type" to buttonType
      )
      logEvent(AnalyticsEvent.BUY_BUTTON.type, event)
    }
  }
}
