package search.coroutines;

import me.lannelor.ui.search.main.MainProductsFragment;

/**
 * Member injector of the main tab's products grid.
 */
public interface MainProductsFragmentInjector {
    /**
     * The Hilt component is cast to this in MainProductsBaseFragment.inject().
     */
    void inject(MainProductsFragment mainProductsFragment);
}
