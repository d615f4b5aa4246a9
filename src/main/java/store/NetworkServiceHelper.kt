package store

import android.content.Context

/** The Metrix copy's network service helper. */
class NetworkServiceHelper(context: Context)
