/*
 * Two special event kinds whose JSON names come from @Json, such as "fcmToken".
 */
package events

import com.squareup.moshi.Json

internal enum class SpecialEventType {
    @Json(name = "fcmToken") FCM_TOKEN,
    @Json(name = "deepLinkReAttribution") DEEPLINK_RE_ATTRIBUTION
}
