package app.core

import com.squareup.moshi.JsonQualifier

/**
 * Annotation used to mark time values in a class that will be serialized/deserialized by moshi.
 * The underlying primitive value should be a [Long]
 */
@JsonQualifier
@UtilsInternal
@Retention(AnnotationRetention.RUNTIME)
annotation class Hours
