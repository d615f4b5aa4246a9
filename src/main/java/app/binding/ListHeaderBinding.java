/*
 * Inflates the buy-button layout into a parent and binds two TextViews and an ImageView found
 * under that parent. It throws NullPointerException with the resource name of the first id that
 * has no view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;
import me.lannelor.R;

public final class ListHeaderBinding {
  public final View rootView;

  public final TextView titleView;

  public final TextView subtitleView;

  public final ImageView iconView;

  public ListHeaderBinding(@NonNull View rootView, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull ImageView iconView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.iconView = iconView;
  }

  @NonNull
  public static ListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with a NullPointerException labelled parent, before anything is inflated, if parent is
    // null.
    Objects.requireNonNull(parent, "parent");
    // This inflate attaches the layout to parent, so the lookups below run against parent, and
    // parent also becomes the binding's rootView.
    inflater.inflate(R.layout.buy_button_item, parent);
    TextView titleView;
    TextView subtitleView;
    ImageView iconView;
    int id;
    // The ids are checked in the order btn_buy, btn_buy_layout, iv_buy_icon; id tracks the current
    // one for the error message.
    missingId: {
      id = R.id.btn_buy;
      titleView = ViewBindings.findChildViewById(parent, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.btn_buy_layout;
      subtitleView = ViewBindings.findChildViewById(parent, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.iv_buy_icon;
      iconView = ViewBindings.findChildViewById(parent, id);
      if (iconView == null) {
        break missingId;
      }

      return new ListHeaderBinding(parent, titleView, subtitleView, iconView);
    }
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
