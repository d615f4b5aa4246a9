/*
 * Event kinds whose JSON name and toString match, so CUSTOM is written as "custom" and prints as
 * "custom".
 */
package events

import com.squareup.moshi.Json

enum class EventType(val presentName: String) {
    @Json(name = "sessionStart") SESSION_START("sessionStart"),
    @Json(name = "sessionStop") SESSION_STOP("sessionStop"),
    @Json(name = "custom") CUSTOM("custom"),
    @Json(name = "revenue") REVENUE("revenue"),
    @Json(name = "metrixMessage") METRIX_MESSAGE("metrixMessage");

    override fun toString(): String = presentName
}
