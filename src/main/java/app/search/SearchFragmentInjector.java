/*
 * Contract through which InjectableFragment has a SearchFragment injected.
 */
package app.search;

import androidx.annotation.NonNull;

import me.lannelor.ui.search.search.SearchFragment;

public interface SearchFragmentInjector {
    void inject(@NonNull SearchFragment searchFragment);
}
