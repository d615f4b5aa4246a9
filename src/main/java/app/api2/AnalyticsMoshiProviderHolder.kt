/*
 * Holds the shared Moshi wrapper for analytics; null until assigned.
 */
package app.api2

import app.config.MoshiProvider

object AnalyticsMoshiProviderHolder {
    var moshiProvider: MoshiProvider? = null
}
