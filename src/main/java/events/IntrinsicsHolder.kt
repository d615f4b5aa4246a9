package events

import app.util.NullChecks

internal object IntrinsicsHolder {
    lateinit var instance: NullChecks

    fun get(): NullChecks {
        if (!::instance.isInitialized) {
            // One shared instance; the 12 goes to NullChecks unchanged.
            instance = NullChecks(12)
        }
        return instance
    }
}
