package search.coroutines

import com.tramsun.libs.prefcompat.Pref

object JsonAdapterProvider : () -> Any? {
  override fun invoke(): Any? {
    // Returns the stored search history, typed as Any?.
    return Pref.getStringList("SEARCH_HISTORY")
  }
}
