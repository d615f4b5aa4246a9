package app.search

import com.tramsun.libs.prefcompat.Pref

/**
 * Its companion object removes one query from the stored search history.
 */
internal class ConsumeStringAction {
    internal companion object : (String) -> Unit {
        override fun invoke(p1: String) {
            Pref.putStringList("SEARCH_HISTORY", Pref.getStringList("SEARCH_HISTORY") - p1)
        }
    }
}
