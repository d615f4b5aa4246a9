package app.coroutines.internal

/**
 * A named marker object, compared by identity; its name shows in toString only.
 */
class MutexState(@JvmField val symbol: String) {
    /**
     * For example, symbol LOCKED prints as <LOCKED>.
     */
    override fun toString(): String = "<$symbol>"
}
