/*
 * Wraps an existing ScrollView and keeps the LinearLayout it contains.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

public final class ScrollContentBinding {
  public final LinearLayout contentLayout;

  @SuppressWarnings("unused")
  public ScrollContentBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout contentLayout) {
    this.contentLayout = contentLayout;
  }

  /** Binds layout search_suggestions: a ScrollView holding the rows' LinearLayout. */
  @NonNull
  public static ScrollContentBinding bind(@NonNull android.view.View rootView) {
    // The cast throws ClassCastException unless rootView is a ScrollView; the child is found by id
    // anywhere beneath it.
    return new ScrollContentBinding((ScrollView) rootView, rootView.findViewById(me.lannelor.R.id.contentLayout));
  }

}
