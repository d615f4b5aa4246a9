/*
 * Creates a SearchViewModel for each search query with the shared API client, reached from the
 * fragment component's application component. SearchFragment gets a new factory on each injection.
 */
package app.main;

import app.search.SearchViewModel;
import me.lannelor.data.model.SearchQueryModel;

@SuppressWarnings("unused")
public class SearchViewModelFactory implements SearchViewModel.Factory {

    public final AppComponent.FragmentComponent fragmentComponent;

    public SearchViewModelFactory(AppComponent.FragmentComponent fragmentComponent) {
        this.fragmentComponent = fragmentComponent;
    }

    @Override
    public SearchViewModel create(SearchQueryModel searchQuery) {
        return new SearchViewModel(fragmentComponent.appComponent.lannelorApiProvider.get(), searchQuery);
    }
}
