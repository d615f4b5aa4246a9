package search

import app.ui.category.HiltFragmentBase
import me.lannelor.ui.search.main.MainSearchFragment
import search.coroutines.MainSearchFragmentInjector

/**
 * Hilt base of the main search tab, injecting through its own entry point.
 */
abstract class MainSearchBaseFragment : HiltFragmentBase() {
    override fun inject() {
        // Set before injecting, so later inject() calls on this fragment do nothing.
        if (!injected) {
            injected = true
            (generatedComponent() as MainSearchFragmentInjector).inject(this as MainSearchFragment)
        }
    }
}
