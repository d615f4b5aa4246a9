package navigation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * View binding of layout filter_item, merged into a FilterItemView: its back icon and title.
 */
public final class FilterItemBinding {
  @NonNull
  public final View root;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView title;

  /**
   * The views are passed in, not looked up, so the caller must find them in the merged layout
   * first.
   */
  public FilterItemBinding(@NonNull View root, @NonNull ImageView backIcon, @NonNull TextView title) {
    this.root = root;
    this.backIcon = backIcon;
    this.title = title;
  }
}
