/*
 * Stand-in for Firebase Analytics, which the registry does not serve: it records each event it is
 * given, in order, so that what the app reports can be read back.
 */
package com.google.firebase.analytics

import android.os.Bundle

class FirebaseAnalytics {
    val events = ArrayList<Pair<String, Bundle?>>()

    fun logEvent(name: String, params: Bundle?) {
        events += name to params
    }

    companion object {
        @JvmStatic
        val instance = FirebaseAnalytics()
    }
}
