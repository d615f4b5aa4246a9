/*
 * Gives Moshi a JSON adapter for TimeSpan that reads and writes a bare number in the unit named by
 * the property's qualifier annotation. create finds the matching unit annotation and stores its
 * class in the adapter. The adapter maps that class to a TimeUnit when reading and converts the
 * span into that unit when writing.
 */
package app.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

/**
 * Serialize [TimeSpan] objects to/from their corresponding time unit.
 * To specify the use of the right adapter, simply mark the property
 * with one of the [Milliseconds], [Seconds], [Minutes], [Hours] or [Days] annotations
 * If none of the annotations are found, the default mode of [Milliseconds] will be used.
 */
@UtilsInternal
object TimeUnitAdapterFactory : JsonAdapter.Factory {

    private val timeUnitAnnotations = setOf(
        Milliseconds::class.java,
        Seconds::class.java,
        Minutes::class.java,
        Hours::class.java,
        Days::class.java
    )

    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Returning null tells Moshi this factory does not handle the type, so other factories are
        // tried.
        if (type != TimeSpan::class.java)
            return null

        // The first annotation in the set's iteration order that is a known unit annotation wins,
        // and the non-local return leaves create with that adapter.
        annotations
            .forEach { annotation ->
                timeUnitAnnotations
                    .forEach { if (annotation.annotationClass.java == it) return TimeUnitJsonAdapter(it) }
            }

        return TimeUnitJsonAdapter(Milliseconds::class.java)
    }

    /**
     * timeUnit holds an annotation Class; any other value makes both directions throw
     * IllegalArgumentException.
     */
    class TimeUnitJsonAdapter(val timeUnit: Any) : JsonAdapter<TimeSpan>() {
        override fun fromJson(reader: JsonReader): TimeSpan? {
            // A JSON null is consumed and read as a null TimeSpan.
            if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
            // Under Seconds, for example, the number 90 becomes TimeSpan(90, SECONDS), which
            // equals 90000 ms.
            val timeNumber = reader.nextLong()
            val actualTimeUnit =
                when (timeUnit) {
                    Milliseconds::class.java -> TimeUnit.MILLISECONDS
                    Seconds::class.java -> TimeUnit.SECONDS
                    Minutes::class.java -> TimeUnit.MINUTES
                    Hours::class.java -> TimeUnit.HOURS
                    Days::class.java -> TimeUnit.DAYS
                    else -> throw IllegalArgumentException("Invalid time unit annotation $timeUnit")
                }
            return TimeSpan(timeNumber, actualTimeUnit)
        }

        override fun toJson(writer: JsonWriter, span: TimeSpan?) {
            // TimeUnit conversions truncate toward zero, so 90 seconds written under Minutes
            // becomes 1; a null span yields a null period.
            val timePeriod: Long? = when (timeUnit) {
                Milliseconds::class.java -> span?.toMillis()
                Seconds::class.java -> span?.let { it.unit.toSeconds(it.amount) }
                Minutes::class.java -> span?.let { it.unit.toMinutes(it.amount) }
                Hours::class.java -> span?.let { it.unit.toHours(it.amount) }
                Days::class.java -> span?.let { it.unit.toDays(it.amount) }
                else -> throw IllegalArgumentException("Invalid time unit annotation $timeUnit")
            }
            writer.value(timePeriod)
        }

    }

}
