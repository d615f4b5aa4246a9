/*
 * Receives attribution updates and copies their ad, ad set, campaign, source and status into the
 * default Amplitude instance's user properties. The values are formatted into a JSON object string
 * keyed by AnalyticsTracker property types, then parsed and sent in one call.
 */
package app.main

import com.amplitude.api.Amplitude
import ir.metrix.AttributionData
import ir.metrix.AttributionStatus
import ir.metrix.OnAttributionChangeListener
import me.lannelor.lib.AnalyticsTracker
import org.json.JSONException
import org.json.JSONObject

class AttributionHandler : OnAttributionChangeListener {
    override fun onAttributionChanged(attrModel: AttributionData) {
        // Skips updates where all five fields are null, so an empty attribution never writes
        // properties.
        if (attrModel.acquisitionAd == null && attrModel.acquisitionAdSet == null && attrModel.acquisitionCampaign == null && attrModel.acquisitionSource == null && attrModel.attributionStatus == null) {
            return
        }
        StringBuilder().append("initMetrix.setOnAttributionChangedListener ").append(attrModel)
        val adsName: String? = attrModel.acquisitionAd
        val adsGroupName: String? = attrModel.acquisitionAdSet
        val adsCampaign: String? = attrModel.acquisitionCampaign
        val adsSource: String? = attrModel.acquisitionSource
        val attrStatus: AttributionStatus? = attrModel.attributionStatus
        val adsStatus = attrStatus?.name
        // Non-null strings are escaped by JSONObject.quote; a null field formats as the text null,
        // which parses as a JSON null value.
        val attrJson = String.format(
            "{%s:%s, %s:%s, %s:%s, %s:%s, %s:%s}",
            AnalyticsTracker.UserProperty.ADS_NAME_USER_PROPERTY.type, adsName?.let(JSONObject::quote),
            AnalyticsTracker.UserProperty.ADS_CAMPAIGN_USER_PROPERTY.type, adsCampaign?.let(JSONObject::quote),
            AnalyticsTracker.UserProperty.ADS_GROUP_NAME_USER_PROPERTY.type, adsGroupName?.let(JSONObject::quote),
            AnalyticsTracker.UserProperty.ADS_SOURCE_USER_PROPERTY.type, adsSource?.let(JSONObject::quote),
            AnalyticsTracker.UserProperty.ADS_STATUS_USER_PROPERTY.type, adsStatus
        )
        try {
            Amplitude.getInstance().setUserProperties(JSONObject(attrJson))
        } catch (e: JSONException) {
            // On a parse failure only the stack trace is printed, and no property is set.
            e.printStackTrace()
        }
    }
}
