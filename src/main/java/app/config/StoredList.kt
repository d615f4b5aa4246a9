/*
 * A mutable list that can also be flagged as changed through markDirty.
 */
package app.config

interface StoredList<T> : MutableList<T> {
    fun markDirty()
}
