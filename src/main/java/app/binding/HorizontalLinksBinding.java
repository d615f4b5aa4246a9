/*
 * Inflates a horizontal scroll layout and keeps the LinearLayout inside it, where the row's items
 * go.
 */
package app.binding;

import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class HorizontalLinksBinding {
  public final LinearLayout linksLayout;

  public HorizontalLinksBinding(@NonNull HorizontalScrollView rootView,
      @NonNull LinearLayout linksLayout) {
    this.linksLayout = linksLayout;
  }


  /** Inflates layout horizontal_links, the album's row of media. */
  @NonNull
  public static HorizontalLinksBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @NonNull android.view.ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the HorizontalScrollView itself, which the cast needs;
    // the view is added to parent afterwards only when attachToParent is true.
    HorizontalScrollView root = (HorizontalScrollView) inflater.inflate(me.lannelor.R.layout.horizontal_links, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new HorizontalLinksBinding(root, root.findViewById(me.lannelor.R.id.linksLayout));
  }
}
