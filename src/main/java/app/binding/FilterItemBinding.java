package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import me.lannelor.ui.search.search.FilterItemView;

public final class FilterItemBinding {
  /**
   * All arguments are discarded, so this object exposes no views.
   */
  @SuppressWarnings("unused")
  public FilterItemBinding(@NonNull View rootView, @NonNull FilterItemView firstItem,
      @NonNull FilterItemView secondItem, @NonNull FilterItemView thirdItem) {
  }

}
