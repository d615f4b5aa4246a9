/*
 * Holds the views of a ConstraintLayout item in one of two shapes. In variant 0, built by inflate
 * from about_us, the third view is a ProgressBar; in variant 1, built by bind from an existing
 * view, it is an ImageView. The two constructors differ only in that parameter's type, so Java's
 * overload resolution on the argument picks the variant. Callers read imageView as Object and must
 * check variant before casting it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import me.lannelor.R;

public final class ConstraintItemBinding {
  public final int variant;

  public final ConstraintLayout root;

  public final ImageView iconView;

  public final ImageView badgeView;

  /**
   * Typed Object because it holds a ProgressBar for variant 0 and an ImageView for variant 1.
   */
  public final Object imageView;

  public final TextView titleView;

  public final TextView subtitleView;

  public final TextView captionView;

  public ConstraintItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView iconView,
      @NonNull ImageView badgeView, @NonNull ProgressBar imageView, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull TextView captionView) {
    variant = 0;
    this.root = root;
    this.imageView = imageView;
    this.iconView = iconView;
    this.badgeView = badgeView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.captionView = captionView;
  }

  public ConstraintItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView iconView,
      @NonNull ImageView badgeView, @NonNull ImageView imageView, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull TextView captionView) {
    variant = 1;
    this.root = root;
    this.iconView = iconView;
    this.badgeView = badgeView;
    this.imageView = imageView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.captionView = captionView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    // Variant is only ever 0 or 1 here, and both cases return the same root.
    switch (variant) {
      default:
      case 0:  return root;
      case 1:  return root;
    }
  }

  /** Inflates layout about_us: the about-us text, its caption and the spinner (variant 0). */
  @NonNull
  public static ConstraintItemBinding inflate(@NonNull android.view.LayoutInflater inflater,
      android.view.ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout's own root rather than parent,
    // so the ConstraintLayout cast holds; attaching is then done by hand.
    ConstraintLayout root = (ConstraintLayout) inflater.inflate(me.lannelor.R.layout.about_us, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The explicit ProgressBar cast selects the variant 0 constructor; the other findViewById
    // results take their types from that constructor's parameters.
    return new ConstraintItemBinding(root, root.findViewById(me.lannelor.R.id.iconView),
        root.findViewById(me.lannelor.R.id.badgeView), (ProgressBar) root.findViewById(me.lannelor.R.id.progressBar),
        root.findViewById(me.lannelor.R.id.titleView), root.findViewById(me.lannelor.R.id.subtitleView),
        root.findViewById(me.lannelor.R.id.captionView));
  }

  @NonNull
  public static ConstraintItemBinding bind(@NonNull View view) {
    int id;
    // The six lookups run in this order and stop at the first miss, whose id is reported. Unlike
    // ConstraintHeaderBinding.bind, tv_discount is also required.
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

      id = R.id.tv_discount;
      TextView subtitleView = ViewBindings.findChildViewById(view, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView captionView = ViewBindings.findChildViewById(view, id);
      if (captionView == null) {
        break missingId;
      }

      // imageView is typed ImageView here, so this call resolves to the variant 1 constructor.
      return new ConstraintItemBinding((ConstraintLayout) view, iconView, badgeView, imageView,
          titleView, subtitleView, captionView);
    }
    // Turns the failing id into its package-qualified name for the exception message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
