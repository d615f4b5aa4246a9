package app.config

/**
 * Unsynchronized global slot; readers must handle null.
 */
object SettingsHolder {
    /** Null until AppModule sets its settings value. */
    var instance: Int? = null
}
