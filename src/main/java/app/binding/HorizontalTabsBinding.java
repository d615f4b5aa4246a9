/*
 * Holds a LinearLayout of tabs and a label TextView given by the caller, who must find these views
 * itself because the class has no inflate or bind method.
 */
package app.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class HorizontalTabsBinding {
  public final LinearLayout tabsLayout;

  public final TextView labelView;

  @SuppressWarnings("unused")
  public HorizontalTabsBinding(@NonNull View rootView, @NonNull LinearLayout tabsLayout,
      @NonNull HorizontalScrollView scrollView, @NonNull TextView labelView) {
    this.tabsLayout = tabsLayout;
    this.labelView = labelView;
  }

}
