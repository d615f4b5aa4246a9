/*
 * Wraps Timber. Each level method tags its entry and formats the message followed by the data
 * pairs as a map. Entry collects tags and an error, then logs them at error level.
 */
package app.log

import timber.log.Timber

/** The SDK copy's logger: each entry goes to Timber with its tag and data. */
open class BaseLogger {
    /**
     * With message "sent" and data ("id" to 3), the logged line reads "sent {id=3}".
     */
    fun trace(tag: String, message: String, vararg data: Pair<String, Any?>) = Timber.tag(tag).v("%s %s", message, data.toMap())

    fun debug(tag: String, message: String, vararg data: Pair<String, Any?>) = Timber.tag(tag).d("%s %s", message, data.toMap())

    fun log(tag: String, message: String, vararg data: Pair<String, Any?>) = Timber.tag(tag).i("%s %s", message, data.toMap())

    fun warn(tag: String, message: String, error: Throwable?, vararg data: Pair<String, Any?>) =
        Timber.tag(tag).w(error, "%s %s", message, data.toMap())

    fun error(tag: String, error: Throwable) = Timber.tag(tag).e(error)

    /**
     * Only returns a fresh Entry; nothing is logged until that entry's log is called.
     */
    fun error() = Entry()

    /** Fills an error entry and logs it. */
    fun create(fill: Entry.() -> Unit) = Entry().apply(fill).log()

    class Entry {
        private var tags: Array<out String> = emptyArray()
        private var throwable: Throwable? = null

        fun withTag(vararg tags: String) = apply { this.tags = tags }
        fun withError(error: Throwable) = apply { throwable = error }
        fun setTags(vararg tags: String) { this.tags = tags }
        fun setThrowable(error: Throwable) { throwable = error }
        // Several tags are joined with a comma and a space into a single Timber tag.
        fun log() = Timber.tag(tags.joinToString()).e(throwable)
    }
}
