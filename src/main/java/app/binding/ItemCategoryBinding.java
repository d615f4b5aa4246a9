/*
 * Inflates one category row and finds its title and chevron by id under it; the row's root must be
 * a LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import me.lannelor.R;

/**
 * View binding of layout item_category: one category row with its title and chevron.
 */
public final class ItemCategoryBinding {
  @NonNull public final LinearLayout container;
  @NonNull public final TextView tvTitle;
  @NonNull public final ImageView ivChevron;

  private ItemCategoryBinding(@NonNull LinearLayout container) {
    this.container = container;
    this.tvTitle = container.findViewById(R.id.tvTitle);
    this.ivChevron = container.findViewById(R.id.ivChevron);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the returned view is the row itself; it is added to parent afterwards
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ItemCategoryBinding((LinearLayout) root);
  }
}
