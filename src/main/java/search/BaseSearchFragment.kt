package search

import app.ui.category.HiltFragmentBase
import me.lannelor.ui.search.main.MainProductsFragment
import search.coroutines.CoroutinesSearchInjector

/**
 * Hilt base of the main tab's products grid, injecting through its own entry point.
 */
abstract class BaseSearchFragment : HiltFragmentBase() {
    override fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as CoroutinesSearchInjector).inject(this as MainProductsFragment)
        }
    }
}
