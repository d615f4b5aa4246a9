/*
 * Binds an icon and a label in a LinearLayout row built from one of two layouts. inflate uses the
 * full row layout and records variant 0; inflateCompact uses the compact suggestion layout and
 * records variant 2. Each method inflates the row detached, adds it to parent on request, then
 * requires both child ids and throws NullPointerException naming the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import me.lannelor.R;

public final class ImageTextRowBinding {
  public final int variant;

  public final LinearLayout root;

  public final ImageView iconView;

  public final TextView labelView;

  public ImageTextRowBinding(@NonNull LinearLayout root, @NonNull ImageView iconView,
      @NonNull TextView labelView, int variant) {
    this.variant = variant;
    // All three branches store the same views; variant only records which layout built the
    // binding.
    if (variant != 1) {
      if (variant != 2) {
        this.root = root;
        this.iconView = iconView;
        this.labelView = labelView;
      } else {
        this.root = root;
        this.iconView = iconView;
        this.labelView = labelView;
      }
    } else {
      this.root = root;
      this.iconView = iconView;
      this.labelView = labelView;
    }
  }

  @NonNull
  public LinearLayout getRoot() {
    switch (variant) {
      // Variant 2, from inflateCompact, has no case of its own and reaches root through default.
      default:
      case 0:  return root;
      case 1:  return root;
    }
  }

  @NonNull
  public static ImageTextRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the row itself, so the later LinearLayout cast applies to the row
    // and not to parent.
    View root = inflater.inflate(R.layout.image_text_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    int id;
    // id holds the id being checked, so after a break it names the missing view, e.g. tv_row_text
    // when only the icon was found.
    missingId: {
      id = R.id.iv_row_icon;
      ImageView iconView = ViewBindings.findChildViewById(root, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.tv_row_text;
      TextView labelView = ViewBindings.findChildViewById(root, id);
      if (labelView == null) {
        break missingId;
      }

      return new ImageTextRowBinding((LinearLayout) root, iconView, labelView, 0);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ImageTextRowBinding inflateCompact(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_text_row_compact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    // Same labelled-block check as in inflate, using the compact layout's two ids.
    int id;
    missingId: {
      id = R.id.iv_suggestion_icon;
      ImageView iconView = ViewBindings.findChildViewById(root, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.tv_suggestion;
      TextView labelView = ViewBindings.findChildViewById(root, id);
      if (labelView == null) {
        break missingId;
      }

      // Variant 2 marks a binding built from the compact layout.
      return new ImageTextRowBinding((LinearLayout) root, iconView, labelView, 2);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
