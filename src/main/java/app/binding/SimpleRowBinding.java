package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import me.lannelor.R;

/**
 * View binding of layout simple_row, a title row: one TextView.
 */
public final class SimpleRowBinding {
  @NonNull
  public final View root;

  @NonNull
  public final TextView textView;

  public SimpleRowBinding(@NonNull View rootView, @NonNull TextView labelView) {
    this.root = rootView;
    this.textView = labelView;
  }

  /** Inflates the merge layout into parent. */
  @NonNull
  public static SimpleRowBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.simple_row, parent);
    return new SimpleRowBinding(parent, parent.findViewById(R.id.textView));
  }
}
