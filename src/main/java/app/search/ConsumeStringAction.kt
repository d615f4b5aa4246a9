package app.search

import com.squareup.moshi.u_2

/**
 * Companion object exposes u_2.z as a function taking one string.
 */
internal class ConsumeStringAction {
    internal companion object : (String) -> Unit {
        override fun invoke(p1: String) {
            u_2.z(p1)
        }
    }
}
