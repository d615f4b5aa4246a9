/*
 * Gives typed access to the paging footer's root frame, progress bar and retry button. The only
 * way to make one is through inflate, which inflates the layout and finds the two children by id.
 */
package navigation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import me.lannelor.R;

/**
 * View binding of layout load_state_footer: the paging footer's spinner and retry button.
 */
public final class LoadStateFooterBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button retryButton;

  private LoadStateFooterBinding(@NonNull FrameLayout root, @NonNull ProgressBar progressBar,
      @NonNull Button retryButton) {
    this.root = root;
    this.progressBar = progressBar;
    this.retryButton = retryButton;
  }

  @NonNull
  public static LoadStateFooterBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the returned root is the layout's own FrameLayout and
    // not the parent. When attachToParent is true it is added afterwards, and that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.load_state_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Children are looked up by id under the root. The cast assumes the layout's top view is a
    // FrameLayout.
    return new LoadStateFooterBinding((FrameLayout) root,
        ViewBindings.findChildViewById(root, R.id.progressBar),
        ViewBindings.findChildViewById(root, R.id.retryButton));
  }
}
