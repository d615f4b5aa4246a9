/*
 * Loads the main tabs into the fragment, then sets up tabs on the main thread; a null result
 * throws first.
 */
package search.coroutines

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.lannelor.ui.search.main.MainSearchFragment

class LoadTabsCoroutine(
  private val fragment: MainSearchFragment
) {
  suspend fun loadTabs() {
    fragment.tabs = fragment.lannelorApi.getMainTabs().result!!
    withContext(Dispatchers.Main) {
      fragment.tabs?.let {
        fragment.setupTabs()
      }
    }
  }
}
