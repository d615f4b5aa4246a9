/*
 * Declares a suspending lock and an unlock, both keyed by owner.
 */
package app.sync

interface Mutex {
    suspend fun lock(owner: Any?)
    fun unlock(owner: Any?)

}
