package search

import app.ui.category.HiltFragmentBase
import me.lannelor.ui.search.main.MainProductsFragment
import search.coroutines.MainProductsFragmentInjector

/**
 * Hilt base of the main tab's products grid, injecting through its own entry point.
 */
abstract class MainProductsBaseFragment : HiltFragmentBase() {
    override fun inject() {
        // Set before injecting, so later inject() calls on this fragment do nothing.
        if (!injected) {
            injected = true
            (generatedComponent() as MainProductsFragmentInjector).inject(this as MainProductsFragment)
        }
    }
}
