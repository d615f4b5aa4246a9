package app.main

import ir.metrix.AttributionData
import me.lannelor.lib.AnalyticsTracker
import org.json.JSONException
import org.json.JSONObject
import r7.a_2

class AttributionHandler : a_2 {
    override fun a(attrModel: AttributionData) {
        // Stops when every attribution field is null, so nothing is reported.
        if (attrModel.a == null && attrModel.b == null && attrModel.c == null && attrModel.d == null && attrModel.e == null) {
            return
        }
        StringBuilder().append("initMetrix.setOnAttributionChangedListener ").append(attrModel)
        val adsName: String? = attrModel.a
        val adsGroupName: String? = attrModel.b
        val adsCampaign: String? = attrModel.c
        val adsSource: String? = attrModel.d
        val attrStatus: ir.metrix.a_2? = attrModel.e
        // The enum name is left unquoted, and a null status becomes null.
        val adsStatus = attrStatus?.name
        // Each null value formats as the literal null, and JSONObject reads that as
        // JSONObject.NULL. Strings are escaped with JSONObject.quote, so quotes in ad names cannot
        // break the text.
        val attrJson = String.format(
            "{%s:%s, %s:%s, %s:%s, %s:%s, %s:%s}",
            AnalyticsTracker.UserProperty.ADS_NAME_USER_PROPERTY, adsName?.let(JSONObject::quote),
            AnalyticsTracker.UserProperty.ADS_CAMPAIGN_USER_PROPERTY, adsCampaign?.let(JSONObject::quote),
            AnalyticsTracker.UserProperty.ADS_GROUP_NAME_USER_PROPERTY, adsGroupName?.let(JSONObject::quote),
            AnalyticsTracker.UserProperty.ADS_SOURCE_USER_PROPERTY, adsSource?.let(JSONObject::quote),
            AnalyticsTracker.UserProperty.ADS_STATUS_USER_PROPERTY, adsStatus
        )
        // Malformed JSON is only logged here, so a bad attribution update is dropped rather than
        // crashing.
        try {
            s1.a_2.a().n(JSONObject(attrJson))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
