package search.coroutines;

import me.lannelor.ui.search.main.MainSearchFragment;

/**
 * Member injector of the main search tab.
 */
public interface MainSearchFragmentInjector {
    /**
     * The Hilt component is cast to this in MainSearchBaseFragment.inject().
     */
    void inject(MainSearchFragment mainSearchFragment);
}
