package search

import app.ui.category.HiltFragmentBase
import me.lannelor.ui.search.main.MainSearchFragment
import search.coroutines.CoroutinesSearchFragmentEntryPoint

/**
 * Hilt base of the main search tab, injecting through its own entry point.
 */
abstract class SearchBaseFragment : HiltFragmentBase() {
    override fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as CoroutinesSearchFragmentEntryPoint).inject(this as MainSearchFragment)
        }
    }
}
