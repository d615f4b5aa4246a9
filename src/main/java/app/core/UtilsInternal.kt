package app.core

/** Marks the SDK copy's internal utilities. */
@Retention(AnnotationRetention.BINARY)
annotation class UtilsInternal
