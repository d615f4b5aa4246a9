package app.search

import com.squareup.moshi.u_2

/**
 * Companion object exposes u_2.r() as a no-argument function.
 */
internal class SupplierAction {
    internal companion object : () -> Any {
        override fun invoke() = u_2.r()
    }
}
