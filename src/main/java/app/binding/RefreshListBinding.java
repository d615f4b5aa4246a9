/*
 * Inflates a ConstraintLayout that holds a swipe-refresh list with a title, progress bar and retry
 * button, and keeps all six views for the caller to drive.
 */
package app.binding;

import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListBinding {
  public final ConstraintLayout root;

  public final TextView titleView;

  public final ProgressBar progressBar;

  public final Button retryButton;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout refreshLayout;

  public RefreshListBinding(@NonNull ConstraintLayout root, @NonNull TextView titleView,
      @NonNull ProgressBar progressBar, @NonNull Button retryButton,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout) {
    this.root = root;
    this.titleView = titleView;
    this.progressBar = progressBar;
    this.retryButton = retryButton;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /** Inflates layout refresh_list: a swipe-refreshed grid with its spinner, retry and message. */
  @NonNull
  public static RefreshListBinding inflate(@NonNull android.view.LayoutInflater inflater,
      android.view.ViewGroup parent, boolean attachToParent) {
    // attach false makes inflate return the ConstraintLayout itself, which the cast needs; parent
    // may be null as long as attachToParent is false.
    ConstraintLayout root = (ConstraintLayout) inflater.inflate(me.lannelor.R.layout.refresh_list, parent, false);
    // Adding the root afterwards attaches it just as inflation would, while the root stays the
    // value used for the lookups.
    if (attachToParent) {
      parent.addView(root);
    }
    // Views are fetched under the new root only, each cast to its constructor parameter's type.
    return new RefreshListBinding(root, root.findViewById(me.lannelor.R.id.titleView),
        root.findViewById(me.lannelor.R.id.progressBar), root.findViewById(me.lannelor.R.id.retryButton),
        root.findViewById(me.lannelor.R.id.recyclerView), root.findViewById(me.lannelor.R.id.refreshLayout));
  }

}
