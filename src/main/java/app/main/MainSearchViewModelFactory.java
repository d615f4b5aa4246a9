/*
 * Creates a MainSearchViewModel for each search query, handing it the shared API client reached
 * through the fragment component's application component. MainSearchFragment and
 * MainProductsFragment each get their own instance.
 */
package app.main;

import me.lannelor.data.model.SearchQueryModel;
import search.coroutines.MainSearchViewModel;

@SuppressWarnings("unused")
public class MainSearchViewModelFactory implements MainSearchViewModel.Factory {

    public final AppComponent.FragmentComponent fragmentComponent;

    public MainSearchViewModelFactory(AppComponent.FragmentComponent fragmentComponent) {
        this.fragmentComponent = fragmentComponent;
    }

    @Override
    public MainSearchViewModel create(SearchQueryModel searchQuery) {
        return new MainSearchViewModel(fragmentComponent.appComponent.lannelorApiProvider.get(), searchQuery);
    }
}
