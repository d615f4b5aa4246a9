package store

import android.content.Context
import app.core.AdvertisingStore
import referrerdata.ReferrerStore

/** The Metrix copy's session store, over the referrer and advertising stores. */
class SessionStore(context: Context, referrerStore: ReferrerStore, advertisingStore: AdvertisingStore)
