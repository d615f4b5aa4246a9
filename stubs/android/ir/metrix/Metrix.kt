/*
 * Stand-in for the public entry point of the Metrix SDK, which the registry does not serve: it keeps
 * the attribution listener that the app registers, for whatever learns the attribution to call.
 */
package ir.metrix

object Metrix {
    var attributionListener: OnAttributionChangeListener? = null

    fun setOnAttributionChangedListener(listener: OnAttributionChangeListener) {
        attributionListener = listener
    }
}

fun interface OnAttributionChangeListener {
    fun onAttributionChanged(attributionData: AttributionData)
}

data class AttributionData(
    val acquisitionAd: String? = null,
    val acquisitionAdSet: String? = null,
    val acquisitionCampaign: String? = null,
    val acquisitionSource: String? = null,
    val attributionStatus: AttributionStatus? = null
)

enum class AttributionStatus { ATTRIBUTED, NOT_ATTRIBUTED_YET }
