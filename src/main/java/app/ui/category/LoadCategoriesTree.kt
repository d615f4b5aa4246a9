/*
 * Loads the category list from the API and publishes it through categoriesState as a tree. LOADING
 * is emitted first, then either SUCCESS with the root categories or ERROR. The raw list is kept in
 * categories, and each root gets its childCategories from childrenOf.
 */
package app.ui.category

import io.sentry.Sentry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.lannelor.lib.RequestState
import me.lannelor.ui.category.CategoriesViewModel
import retrofit2.HttpException
import ui.util.ValueHolder
import java.io.IOException

suspend fun CategoriesViewModel.loadCategoriesTree() {
        categoriesState.emit(ValueHolder(RequestState.LOADING,null,null,"",null))
        try {

            val d = lannelorApi.getCategoryList()
            // This is stored even when null, before the result is checked.
            categories = d.result?.categories
            /** Tree View  */
            withContext(Dispatchers.Default) {


                //should handle error
                if (d.result?.categories == null) {

                    categoriesState.emit(ValueHolder(RequestState.ERROR,null,null, (d.error?.message),null))
                }
                else {
                    // Roots are the categories without a parent: for ids 1, 2 and 3, where 2 and 3
                    // have parent 1, rootElements is [1].
                    var rootElements = categories!!.filter { category ->
                        category.parentCategoryId == null
                    }
                    rootElements.forEach { category ->
                        category.childCategories = childrenOf(category)
                    }

                    categoriesState.emit(ValueHolder(RequestState.SUCCESS,rootElements,null,"",null))
                }
            }
        }
        catch (e: IOException) {
            categoriesState.emit(ValueHolder(RequestState.ERROR,null,null,null,null))

        } catch (e: HttpException) {

            categoriesState.emit(ValueHolder(RequestState.ERROR,null,null,null,null))

        }catch (e: Exception){
            // Unlike the I/O and HTTP cases above, other failures are reported to Sentry before
            // the same message-less ERROR state is emitted.
            Sentry.captureException(e)
            categoriesState.emit(ValueHolder(RequestState.ERROR,null,null,null,null))

        }
    }
