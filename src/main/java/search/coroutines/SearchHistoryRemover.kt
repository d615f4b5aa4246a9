package search.coroutines

import com.tramsun.libs.prefcompat.Pref

object SearchHistoryRemover : (String) -> Unit {
  /**
   * List minus removes only the first occurrence of the text; the other entries keep their order.
   */
  override fun invoke(text: String) {
    // Removes the text from the stored search history.
    Pref.putStringList("SEARCH_HISTORY", Pref.getStringList("SEARCH_HISTORY") - text)
  }
}
