package app.ui.category;

import me.lannelor.ui.category.CategoriesFragment;

/**
 * HiltFragmentBase.inject casts the generated component to this type and calls it once per
 * fragment.
 */
public interface CategoriesFragmentEntryPoint {
    void injectFragment(CategoriesFragment fragment);
}
