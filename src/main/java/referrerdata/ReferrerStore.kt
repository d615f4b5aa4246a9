package referrerdata

import android.content.Context

/** The Metrix copy's install-referrer store, over its loader. */
class ReferrerStore(loader: ReferrerDataLoader, context: Context)
