package events

import com.squareup.moshi.Json

/**
 * Lower-case Json names are the stored form, so renaming a constant keeps saved data readable.
 */
enum class SendPolicy {
    @Json(name = "whenever")
    WHENEVER,

    @Json(name = "buffer")
    BUFFER,

    @Json(name = "immediate")
    IMMEDIATE;

    /** Held in the buffer until a buffered flush sends it. */
    val isBuffered get() = this == BUFFER
}
