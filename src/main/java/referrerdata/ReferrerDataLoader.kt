package referrerdata

import android.content.Context

/** The Metrix copy's install-referrer loader. */
class ReferrerDataLoader(context: Context)
