/*
 * Lets any get/set pair act as a Kotlin delegated property, since getValue and setValue forward to
 * get and set. PropertyHelper reads a public static field by reflection.
 */
package app.config

import kotlin.reflect.KProperty

interface DelegatedProperty<T> {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = get()

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = set(value)

    fun get(): T

    fun set(value: T)

    object PropertyHelper {
        fun getStaticField(className: String, field: String, index: Int = 0): Any? =
                Class.forName(className).getField(field).get(null)
    }
}
