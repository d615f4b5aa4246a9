package app.binding;

import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

public final class ScrollContentBinding {
  public final LinearLayout contentLayout;

  @SuppressWarnings("unused")
  public ScrollContentBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout contentLayout) {
    this.contentLayout = contentLayout;
  }

}
