package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerItemBinding {
  /**
   * Stores nothing; every view passed in is discarded.
   */
  @SuppressWarnings("unused")
  public RecyclerItemBinding(@NonNull View rootView, @NonNull RecyclerView recyclerView,
      @NonNull View dividerView, @NonNull TextView titleView) {
  }

}
