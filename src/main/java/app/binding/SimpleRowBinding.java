package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class SimpleRowBinding {
  /**
   * Stores nothing; both arguments are discarded.
   */
  @SuppressWarnings("unused")
  public SimpleRowBinding(@NonNull View rootView, @NonNull TextView labelView) {
  }

}
