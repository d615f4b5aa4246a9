/*
 * Binds an existing view to the history RecyclerView, the divider and the clear-history TextView
 * found beneath it by id.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import me.lannelor.R;

/**
 * View binding of layout search_box_history: the trends row, a divider and the clear-history text.
 */
public final class RecyclerItemBinding {
  @NonNull
  public final View root;

  @NonNull
  public final RecyclerView history;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView clearHistory;

  public RecyclerItemBinding(@NonNull View rootView, @NonNull RecyclerView recyclerView,
      @NonNull View dividerView, @NonNull TextView titleView) {
    this.root = rootView;
    this.history = recyclerView;
    this.divider = dividerView;
    this.clearHistory = titleView;
  }

  @NonNull
  public static RecyclerItemBinding bind(@NonNull View rootView) {
    // Each lookup searches rootView and its descendants for the first match by id; a view of the
    // wrong class under an id throws ClassCastException here.
    return new RecyclerItemBinding(rootView, rootView.findViewById(R.id.history),
        rootView.findViewById(R.id.historyDivider), rootView.findViewById(R.id.clearHistory));
  }
}
