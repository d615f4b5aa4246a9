/*
 * Holds a root view and three FilterItemView children supplied by the caller, mapped in argument
 * order to the articles, images and videos fields. No lookup or inflation happens here, so the
 * caller must find every view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import me.lannelor.ui.search.search.FilterItemView;

/**
 * View binding of layout search_filters: the category, price and city filter rows.
 */
public final class FilterItemBinding {
  @NonNull
  public final View root;

  @NonNull
  public final FilterItemView filterItemArticles;

  @NonNull
  public final FilterItemView filterItemImages;

  @NonNull
  public final FilterItemView filterItemVideos;

  public FilterItemBinding(@NonNull View rootView, @NonNull FilterItemView firstItem,
      @NonNull FilterItemView secondItem, @NonNull FilterItemView thirdItem) {
    this.root = rootView;
    this.filterItemArticles = firstItem;
    this.filterItemImages = secondItem;
    this.filterItemVideos = thirdItem;
  }

}
