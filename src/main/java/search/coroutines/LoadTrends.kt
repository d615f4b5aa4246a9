/*
 * Collects search trends from the view model in the fragment's lifecycleScope, keeps the latest
 * list on the fragment, binds it on the main thread and caches it as JSON under "TRENDS".
 */
package search.coroutines

import androidx.lifecycle.lifecycleScope
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.tramsun.libs.prefcompat.Pref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.lannelor.data.model.SearchTrendModel
import me.lannelor.ui.search.main.MainSearchFragment

fun MainSearchFragment.loadTrends() {
    lifecycleScope.launch {
        // collectLatest drops unfinished handling of an older list when a newer one arrives.
        mViewModel.searchTrendsFlow.collectLatest {

            searchTrends = it

            withContext(Dispatchers.Main) {
                bindTrends(it)
            }

            // Cache the latest trends as JSON
            try {
                val jsonResult = GsonBuilder().create().toJson(it, object : TypeToken<List<SearchTrendModel>>() {}.type)
                Pref.putString("TRENDS", jsonResult)
            } catch (e: Exception) {
            }
        }
    }
}
