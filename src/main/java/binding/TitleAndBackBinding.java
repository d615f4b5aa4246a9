/*
 * Looks up the back icon, action icon and title of a title_and_back view by id when bind wraps a
 * root view. Callers then reach those views through the final fields.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import me.lannelor.R;

/**
 * View binding of layout title_and_back, merged into a TitleAndBack: back icon, action icon, title.
 */
public final class TitleAndBackBinding {
  @NonNull public final View root;
  @NonNull public final ImageView leftIcon;
  @NonNull public final ImageView rightIcon;
  @NonNull public final TextView title;

  private TitleAndBackBinding(@NonNull View root) {
    this.root = root;
    // Each lookup runs once, here; a root lacking one of these ids leaves that field null.
    this.leftIcon = root.findViewById(R.id.leftIcon);
    this.rightIcon = root.findViewById(R.id.rightIcon);
    this.title = root.findViewById(R.id.title);
  }

  @NonNull
  public static TitleAndBackBinding bind(@NonNull View rootView) {
    return new TitleAndBackBinding(rootView);
  }
}
