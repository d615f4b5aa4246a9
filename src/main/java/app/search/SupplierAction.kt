package app.search

import com.tramsun.libs.prefcompat.Pref

/**
 * Its companion object reads the stored search history.
 */
internal class SupplierAction {
    internal companion object : () -> List<String> {
        override fun invoke() = Pref.getStringList("SEARCH_HISTORY")
    }
}
