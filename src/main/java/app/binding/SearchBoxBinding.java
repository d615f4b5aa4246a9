/*
 * Looks up the search box's views by id under a view that already holds the search_box layout; it
 * inflates nothing itself. bind only wraps the constructor, so the caller must have inflated the
 * layout into rootView before calling it.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import me.lannelor.R;

/**
 * View binding of layout search_box, merged into a SearchBoxView: the query field with its icons,
 * the trends holder and the search history list.
 */
public final class SearchBoxBinding {
  @NonNull public final View root;
  @NonNull public final ImageView ivSearchIcon;
  @NonNull public final ProgressBar pbLoading;
  @NonNull public final EditText etQueryToSearch;
  @NonNull public final ImageView ivClearSearch;
  @NonNull public final ImageView searchClearIcon;
  @NonNull public final FrameLayout flTrendsHolder;
  @NonNull public final ScrollView svSearchHistoryContainer;
  @NonNull public final LinearLayout trendsContainer;

  /**
   * root is kept as a plain View, so no cast can fail here; each lookup returns null if that id is
   * absent under rootView.
   */
  private SearchBoxBinding(@NonNull View root) {
    this.root = root;
    this.ivSearchIcon = root.findViewById(R.id.ivSearchIcon);
    this.pbLoading = root.findViewById(R.id.pbLoading);
    this.etQueryToSearch = root.findViewById(R.id.etQueryToSearch);
    this.ivClearSearch = root.findViewById(R.id.ivClearSearch);
    // The two clear icons are separate views under separate ids, ivClearSearch and
    // searchClearIcon, and each must be handled on its own.
    this.searchClearIcon = root.findViewById(R.id.searchClearIcon);
    this.flTrendsHolder = root.findViewById(R.id.flTrendsHolder);
    this.svSearchHistoryContainer = root.findViewById(R.id.svSearchHistoryContainer);
    this.trendsContainer = root.findViewById(R.id.trendsContainer);
  }

  @NonNull
  public static SearchBoxBinding bind(@NonNull View rootView) {
    return new SearchBoxBinding(rootView);
  }
}
