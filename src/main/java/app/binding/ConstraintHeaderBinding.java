/*
 * Binds an existing view whose root is a ConstraintLayout to its three image views and two text
 * views, and fails fast when one is absent. bind looks each child up under the given view in turn
 * and, on the first miss, throws with that child's resource name. The constructor records a
 * variant number that getRoot consults, though every variant yields the same root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import me.lannelor.R;

public final class ConstraintHeaderBinding {
  public final int variant;

  public final ConstraintLayout root;

  public final ImageView iconView;

  public final ImageView badgeView;

  public final ImageView imageView;

  public final TextView titleView;

  public final TextView subtitleView;

  public ConstraintHeaderBinding(@NonNull ConstraintLayout root, @NonNull ImageView iconView,
      @NonNull ImageView badgeView, @NonNull ImageView imageView, @NonNull TextView titleView,
      @NonNull TextView subtitleView, int variant) {
    // Both branches store the same views, so only the recorded variant differs; bind always passes
    // 0.
    this.variant = variant;
    if (variant != 1) {
      this.root = root;
      this.iconView = iconView;
      this.badgeView = badgeView;
      this.imageView = imageView;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
    } else {
      this.root = root;
      this.iconView = iconView;
      this.badgeView = badgeView;
      this.imageView = imageView;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
    }
  }

  @NonNull
  public ConstraintLayout getRoot() {
    switch (variant) {
      // default falls through to case 0, so any variant number, unknown ones included, returns
      // root.
      default:
      case 0:  return root;
      case 1:  return root;
    }
  }

  @NonNull
  public static ConstraintHeaderBinding bind(@NonNull View view) {
    int id;
    // id is set before each lookup, so when a break leaves the labelled block it still names the
    // view that was missing.
    missingId: {
      id = R.id.iv_grid_album;
      ImageView iconView = ViewBindings.findChildViewById(view, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView badgeView = ViewBindings.findChildViewById(view, id);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView imageView = ViewBindings.findChildViewById(view, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView titleView = ViewBindings.findChildViewById(view, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView subtitleView = ViewBindings.findChildViewById(view, id);
      if (subtitleView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a ConstraintLayout.
      return new ConstraintHeaderBinding((ConstraintLayout) view, iconView, badgeView, imageView,
          titleView, subtitleView, 0);
    }
    // getResourceName gives the id's package-qualified form, package:id/name, which the message
    // then carries.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
