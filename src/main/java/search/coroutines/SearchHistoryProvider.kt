package search.coroutines

import com.tramsun.libs.prefcompat.Pref

object SearchHistoryProvider : () -> List<String> {
  /**
   * Read fresh from preferences on every call; nothing is cached between calls.
   */
  override fun invoke(): List<String> {
    // Returns the stored search history, as a list.
    return Pref.getStringList("SEARCH_HISTORY")
  }
}
