package app.main;

import app.search.SearchViewModel;

/**
 * Holds the fragment component; SearchFragment receives it as its search callbacks.
 */
@SuppressWarnings("unused")
public class ShopPageListener implements SearchViewModel.Callbacks {

    public final AppComponent.FragmentComponent fragmentComponent;

    public ShopPageListener(AppComponent.FragmentComponent fragmentComponent) {
        this.fragmentComponent = fragmentComponent;
    }
}
