/*
 * Binds an already inflated trend tag view: the root view itself serves as the button, and the
 * frame and text are looked up under it by id.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import me.lannelor.R;

/**
 * View binding of layout search_trend_flex_tag_item: one trend tag, its coloured frame and text.
 */
public final class FlexTagItemBinding {
  @NonNull
  public final FrameLayout button;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView text;

  private FlexTagItemBinding(@NonNull FrameLayout button, @NonNull FrameLayout frame, @NonNull TextView text) {
    this.button = button;
    this.frame = frame;
    this.text = text;
  }

  @NonNull
  public static FlexTagItemBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if rootView is not a FrameLayout, and an id missing under
    // it leaves that field null despite the annotation.
    return new FlexTagItemBinding((FrameLayout) rootView, rootView.findViewById(R.id.frame),
        rootView.findViewById(R.id.text));
  }
}
