package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.flexbox.FlexboxLayout;

public final class FlexTagsBinding {
  public final FlexboxLayout tagsLayout;

  /**
   * Keeps only tagsLayout; rootView is accepted but dropped.
   */
  @SuppressWarnings("unused")
  public FlexTagsBinding(@NonNull View rootView, @NonNull FlexboxLayout tagsLayout) {
    this.tagsLayout = tagsLayout;
  }

}
