/*
 * Gives typed references into one item view that is already inflated from load_state_footer_item.
 * The item is wrapped through bind on that view.
 */
package navigation;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import me.lannelor.R;

/**
 * View binding of layout load_state_footer_item: one trend chip, its frame and title.
 */
public final class LoadStateFooterItemBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView title;

  /**
   * Container and title are found by id under the root, and the cast in bind needs the root view
   * to be a FrameLayout.
   */
  private LoadStateFooterItemBinding(@NonNull FrameLayout root) {
    this.root = root;
    this.container = root.findViewById(R.id.container);
    this.title = root.findViewById(R.id.title);
  }

  @NonNull
  public static LoadStateFooterItemBinding bind(@NonNull View rootView) {
    return new LoadStateFooterItemBinding((FrameLayout) rootView);
  }
}
