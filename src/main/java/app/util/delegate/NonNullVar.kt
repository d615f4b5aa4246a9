/*
 * Property delegate that throws IllegalStateException naming the property on any read before the
 * first write; once set, it cannot be reset to null.
 */
package app.util.delegate

import kotlin.reflect.KProperty

class NonNullVar<T : Any> : ReadWriteDelegate<Any?, T> {
    private var value: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return value ?: throw IllegalStateException("Property ${property.name} should be initialized before get.")
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
    }
}
