/*
 * Drives the category screen's progress bar, button and list from the view model's categories
 * flow: each holder's state decides which view shows, and a successful value is rendered as the
 * top level.
 */
package app.ui.category

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.collectLatest
import me.lannelor.lib.RequestState
import me.lannelor.ui.category.CategoriesFragment

class CategoriesStateCollector(private val fragment: CategoriesFragment) {
    suspend operator fun invoke() {
        // collectLatest drops an unfinished block when a newer holder arrives, and invoke suspends
        // for as long as collection runs.
        fragment.viewModel.categoriesFlow.collectLatest { holder ->
            when (holder.source) {
                RequestState.LOADING -> {
                    // Binding calls are null-safe, so emissions after the view is gone change
                    // nothing.
                    fragment.binding?.progressBar?.isVisible = true
                    fragment.binding?.button?.isVisible = false
                }
                RequestState.ERROR -> {
                    fragment.binding?.progressBar?.isVisible = false
                    fragment.binding?.button?.isVisible = true
                }
                RequestState.SUCCESS -> {
                    fragment.binding?.progressBar?.isVisible = false
                    fragment.binding?.button?.isVisible = false
                    holder.value?.let { categories ->
                        with(fragment) {
                            binding?.let { renderCategories(it, categories, parentCategory = null) }
                        }
                    }
                }
            }
        }
    }
}
