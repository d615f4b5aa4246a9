package store

import android.content.Context

/** The Metrix copy's preferences store. */
class PreferencesStore(context: Context)
