/*
 * Entry point that HiltFragmentBase takes from its generated component to inject one
 * CategoriesFragment.
 */
package app.ui.category;

import me.lannelor.ui.category.CategoriesFragment;

public interface CategoriesFragmentInjector {
    void injectFragment(CategoriesFragment fragment);
}
