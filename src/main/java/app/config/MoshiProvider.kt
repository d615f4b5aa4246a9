/*
 * Builds one Moshi instance and hands out adapters from it.
 */
package app.config

import app.core.TimeUnitAdapterFactory
import app.json.ModelJsonAdapterFactory
import events.EventsAdapterFactory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.lang.reflect.Type

/** The SDK copy's Moshi, with its parcel, event, time and number adapters. */
class MoshiProvider {
    /**
     * Moshi consults factories in the order they were added, so the custom factories take
     * precedence over the reflective Kotlin factory added last.
     */
    val moshi: Moshi = Moshi.Builder().add(ModelJsonAdapterFactory.instance).add(EventsAdapterFactory)
        .add(TimeUnitAdapterFactory).add(DoubleAdapterFactory()).add(KotlinJsonAdapterFactory()).build()

    fun <T> adapter(type: Type): JsonAdapter<T> = moshi.adapter(type)

    fun <T> adapter(type: Class<T>): JsonAdapter<T> = moshi.adapter(type)

    operator fun <T> get(type: Class<T>): JsonAdapter<T> = adapter(type)
}
