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

}
