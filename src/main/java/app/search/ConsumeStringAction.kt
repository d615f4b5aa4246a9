package app.search

import com.tramsun.libs.prefcompat.Pref

/**
 * Companion object exposes u_2.z as a function taking one string.
 */
internal class ConsumeStringAction {
    internal companion object : (String) -> Unit {
        override fun invoke(p1: String) {
            Pref.putStringList("SEARCH_HISTORY", Pref.getStringList("SEARCH_HISTORY") - p1)
        }
    }
}
