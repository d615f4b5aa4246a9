/*
 * Wraps an existing view and keeps the FlexboxLayout found under it by id.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.flexbox.FlexboxLayout;

import me.lannelor.R;

public final class FlexTagsBinding {
  public final FlexboxLayout tagsLayout;

  @SuppressWarnings("unused")
  public FlexTagsBinding(@NonNull View rootView, @NonNull FlexboxLayout tagsLayout) {
    this.tagsLayout = tagsLayout;
  }

  /** Binds layout search_trend_main_flex_view, merged into its view. */
  @NonNull
  public static FlexTagsBinding bind(@NonNull View rootView) {
    // The lookup searches rootView and all its descendants and takes the first view with that id.
    return new FlexTagsBinding(rootView, rootView.findViewById(R.id.fblSearchTrends));
  }

}
