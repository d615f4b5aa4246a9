/*
 * Contract for a read-write property delegate usable with Kotlin's by keyword.
 */
package app.util.delegate

import kotlin.reflect.KProperty

interface ReadWriteDelegate<in T, V> {
    operator fun getValue(thisRef: T, property: KProperty<*>): V

    operator fun setValue(thisRef: T, property: KProperty<*>, value: V)
}
