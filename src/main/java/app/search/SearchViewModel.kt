/*
 * Holds paged search results, paged suggestion results and a debounced live-suggestion stream, all
 * backed by the same API and search query. Both pagers read searchQuery each time they build a new
 * paging source, so replacing it takes effect on the next refresh. Queries enter through
 * searchSuggestions, pass through queryFlow and come out of suggestionsFlow as ValueHolder states.
 */
package app.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.api.LannelorApi
import app.search.paging.Search2PagingSource
import app.search.paging.SearchPagingSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import me.lannelor.data.model.ISearchModel
import me.lannelor.data.model.SearchQueryModel
import me.lannelor.data.model.SearchSuggestion
import me.lannelor.lib.RequestState
import kotlinx.coroutines.Dispatchers
import ui.util.ValueHolder

open class SearchViewModel(
    val mLannelorApi: LannelorApi,
    var searchQuery: SearchQueryModel
) : ViewModel() {

    /**
     * This is set by the search pager's factory below. Reading it before the pager has built its
     * first source throws UninitializedPropertyAccessException.
     */
    lateinit var _pagingSource: Search2PagingSource

    var searchPager: Pager<String, ISearchModel> = Pager(
        config = PagingConfig(pageSize = 8, enablePlaceholders = false),
        pagingSourceFactory = {
            // keeps a reference to the most recently created paging source
            Search2PagingSource(mLannelorApi, searchQuery)
                .also { _pagingSource = it }
        })

    var suggestionPager: Pager<String, ISearchModel> = Pager(
        config = PagingConfig(pageSize = 8, enablePlaceholders = false),
        pagingSourceFactory = { SearchPagingSource(mLannelorApi, searchQuery) })


    var searchResults: Flow<PagingData<ISearchModel>> = searchPager.flow.flowOn(Dispatchers.IO)

    var suggestionResults: Flow<PagingData<ISearchModel>> = suggestionPager.flow.flowOn(Dispatchers.IO)

    /**
     * The flow has no replay, so a query emitted while nothing collects suggestionsFlow is lost.
     */
    val queryFlow = MutableSharedFlow<Pair<String, Int?>>()

    val suggestionsFlow: Flow<ValueHolder<out SearchSuggestion>> =
        queryFlow.distinctUntilChanged()
            .debounce(200L)
            .flatMapLatest {
                flow<ValueHolder<out SearchSuggestion>> {
                    emit(ValueHolder<SearchSuggestion>(RequestState.LOADING, null, null, "", null))
                    when {
                        it.first.isBlank() -> {
                            emit(ValueHolder<SearchSuggestion>(RequestState.SUCCESS, null, null, "", null))
                        }

                        else -> {
                            val response = mLannelorApi.getSearchSuggestions(it.first, it.second)
                            emit(ValueHolder(RequestState.SUCCESS, response.result, null, "", null))
                        }
                    }
                }.catch { exception ->
                    exception.cause?.message
                    emit(ValueHolder<SearchSuggestion>(RequestState.SUCCESS, null, null, "", null))
                }
                    .flowOn(Dispatchers.IO)
            }

    fun searchSuggestions(query: String, categoryId: Int?) {
        viewModelScope.launch(Dispatchers.IO) { queryFlow.emit(Pair(query, categoryId)) }
    }

    interface Factory {
        fun create(searchQuery: SearchQueryModel): SearchViewModel
    }

}
