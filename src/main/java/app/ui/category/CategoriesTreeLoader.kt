/*
 * Starts the category tree load on the view model's scope with the IO dispatcher, and returns
 * without waiting for it.
 */
package app.ui.category

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.lannelor.ui.category.CategoriesFragment

class CategoriesTreeLoader(private val fragment: CategoriesFragment) {
    suspend operator fun invoke() {
        fragment.viewModel.viewModelScope.launch(Dispatchers.IO) {
            fragment.viewModel.loadCategoriesTree()
        }
    }
}
