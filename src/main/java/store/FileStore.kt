package store

import android.content.Context
import android.telephony.TelephonyManager

/** The context and its telephony manager, read by the SIM stamp. */
class FileStore(val context: Context) {
    /**
     * Looked up on first use only; null if the system returns no telephony service.
     */
    val telephonyManager: Lazy<TelephonyManager?> = lazy { context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager? }
}
