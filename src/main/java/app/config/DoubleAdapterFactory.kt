/*
 * Moshi factory that claims both double and Double, takes the adapter Moshi would otherwise use
 * for them, and wraps it in DoubleJsonAdapter. Every other type returns null, so Moshi keeps
 * looking.
 */
package app.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

class DoubleAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? =
        if (type == Double::class.javaPrimitiveType || type == java.lang.Double::class.java) {
            val adapter = moshi.nextAdapter<Any>(this, type, annotations)
            DoubleJsonAdapter(adapter)
        } else {
            null
        }
}
