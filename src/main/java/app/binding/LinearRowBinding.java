/*
 * Inflates a row layout into a parent and keeps the LinearLayout found there by id.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class LinearRowBinding {
  public final LinearLayout rowLayout;

  @SuppressWarnings("unused")
  public LinearRowBinding(@NonNull View rootView, @NonNull LinearLayout rowLayout,
      @NonNull TextView labelView) {
    this.rowLayout = rowLayout;
  }

  /** Inflates layout linear_row, the filter chips' row, into parent. */
  @NonNull
  public static LinearRowBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.view.ViewGroup parent) {
    // The two-argument inflate attaches to parent, so both lookups search all of parent's
    // children, not only the new row.
    inflater.inflate(me.lannelor.R.layout.linear_row, parent);
    return new LinearRowBinding(parent, parent.findViewById(me.lannelor.R.id.rowLayout), parent.findViewById(me.lannelor.R.id.labelView));
  }

}
