package app.search

import com.tramsun.libs.prefcompat.Pref

/**
 * Companion object exposes u_2.r() as a no-argument function.
 */
internal class SupplierAction {
    internal companion object : () -> List<String> {
        override fun invoke() = Pref.getStringList("SEARCH_HISTORY")
    }
}
