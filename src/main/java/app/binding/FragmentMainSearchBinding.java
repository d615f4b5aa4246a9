/*
 * Inflates the main search layout and looks up its five child views by id, so a fragment reaches
 * them as fields. The layout is always inflated unattached and then added to the parent by hand
 * when asked. The root must be a FrameLayout or the cast fails.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import me.lannelor.R;
import me.lannelor.ui.search.common.SearchBoxView;
import me.lannelor.ui.search.common.SearchSuggestionView;
import me.lannelor.ui.search.main.SearchTrendsFlexView;

/**
 * View binding of layout fragment_main_search: search box, trends row, tabs and their pages, and
 * the suggestions shown over them.
 */
public final class FragmentMainSearchBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final SearchBoxView toolbar;

  @NonNull
  public final SearchTrendsFlexView flexViewTrends;

  @NonNull
  public final TabLayout tlMainSearch;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final SearchSuggestionView suggestionView;

  /**
   * Each lookup searches the whole tree under root, and an id absent from the layout leaves its
   * field null.
   */
  private FragmentMainSearchBinding(@NonNull FrameLayout root) {
    this.root = root;
    this.toolbar = root.findViewById(R.id.toolbar);
    this.flexViewTrends = root.findViewById(R.id.flexViewTrends);
    this.tlMainSearch = root.findViewById(R.id.tlMainSearch);
    this.viewPager = root.findViewById(R.id.viewPager);
    this.suggestionView = root.findViewById(R.id.suggestionView);
  }

  @NonNull
  public static FragmentMainSearchBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes inflate return the new view itself rather than the parent, which the
    // cast below relies on.
    View root = inflater.inflate(R.layout.fragment_main_search, parent, false);
    // When attaching, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return new FragmentMainSearchBinding((FrameLayout) root);
  }
}
