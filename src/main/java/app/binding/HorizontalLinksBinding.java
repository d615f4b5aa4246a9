package app.binding;

import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class HorizontalLinksBinding {
  public final LinearLayout linksLayout;

  /**
   * rootView is accepted but not kept; only linksLayout is exposed.
   */
  public HorizontalLinksBinding(@NonNull HorizontalScrollView rootView,
      @NonNull LinearLayout linksLayout) {
    this.linksLayout = linksLayout;
  }

}
