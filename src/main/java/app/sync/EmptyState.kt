/*
 * Wraps a lock-state marker; toString prints it as Empty[marker].
 */
package app.sync

class EmptyState(
    @JvmField
    val locked: Any?
) {
    override fun toString(): String = StringBuilder("Empty[").append(locked).append(']').toString()
}
