package app.main;

import search.coroutines.MainSearchViewModel;

/**
 * Holds the fragment component; MainSearchFragment and MainProductsFragment receive it as their
 * search contract.
 */
@SuppressWarnings("unused")
public class ShopSelectListener implements MainSearchViewModel.SearchContract {

    public final AppComponent.FragmentComponent fragmentComponent;

    public ShopSelectListener(AppComponent.FragmentComponent fragmentComponent) {
        this.fragmentComponent = fragmentComponent;
    }
}
