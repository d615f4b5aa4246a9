/*
 * Holds the flat category list plus a replaying state flow of it; childrenOf builds the subtree
 * under a category by filtering on parentCategoryId and recursing into each child.
 */
package me.lannelor.ui.category

import androidx.lifecycle.ViewModel

import app.api.LannelorApi

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

import me.lannelor.data.model.CategoryModel.LannelorCategory

import ui.util.ValueHolder

class CategoriesViewModel(
		val lannelorApi: LannelorApi,
) : ViewModel() {
	/**
	 * replay = 1 lets a new collector, such as one started for a recreated view, get the latest
	 * value immediately.
	 */
	val categoriesState = MutableSharedFlow<ValueHolder<List<LannelorCategory>>>(replay = 1)
	val categoriesFlow: SharedFlow<ValueHolder<List<LannelorCategory>>> = categoriesState

	var categories: List<LannelorCategory>? = null

	/**
	 * categories must be set first or the non-null assertion throws; parent links must form a
	 * tree, and each child's childCategories is overwritten in place.
	 */
	fun childrenOf(category: LannelorCategory): List<LannelorCategory>{
		return categories!!.filter { it.parentCategoryId == category.categoryId }.map {
			it.childCategories = this.childrenOf(it)
			return@map it
		}
	}
}
