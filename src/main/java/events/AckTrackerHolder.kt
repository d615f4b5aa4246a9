package events

import app.util.AckTracker

internal object AckTrackerHolder {
    /**
     * Read it through get; direct access before the first get throws.
     */
    lateinit var instance: AckTracker

    fun get(): AckTracker {
        if (!::instance.isInitialized) {
            // One shared instance; the 12 goes to AckTracker unchanged.
            instance = AckTracker(12)
        }
        return instance
    }
}
