/*
 * Supplies one pager page per tab. A tab with a slug gets a banners page; any other tab gets a
 * products page with its search URL in the arguments.
 */
package search.coroutines

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import me.lannelor.data.model.MainTabs
import me.lannelor.ui.search.main.MainProductsFragment
import me.lannelor.ui.search.main.MainSearchFragment

class MainTabsAdapter(
  val tabs: MainTabs,
  val fragment: MainSearchFragment
) : FragmentStateAdapter(fragment) {
  override fun getItemCount() = tabs.tabs.size

  override fun createFragment(position: Int): Fragment {
    // Destructuring takes the entry's first three components in declared order.
    val (slug, name, searchUrl) = tabs.tabs[position]
    return if (slug != null) {
      BannersFragment.newInstance(name, slug)
    } else {
      MainProductsFragment().apply { arguments = bundleOf("searchUrl" to searchUrl) }
    }
  }
}
