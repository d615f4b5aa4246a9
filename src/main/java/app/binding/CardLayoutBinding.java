/*
 * Inflates the card layout straight into a parent group and keeps the card's root ConstraintLayout
 * and its title TextView.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class CardLayoutBinding {
  public final ConstraintLayout root;

  public final TextView titleView;

  @SuppressWarnings("unused")
  public CardLayoutBinding(@NonNull View contentView, @NonNull ConstraintLayout root,
      @NonNull TextView titleView, @NonNull View footerView) {
    this.root = root;
    this.titleView = titleView;
  }


  /** Inflates layout card_layout, the buy button bar, into parent. */
  @NonNull
  public static CardLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @NonNull android.view.ViewGroup parent) {
    // The two-argument inflate attaches the new views to parent and returns parent, so the lookups
    // below search all of parent's children by id, not only the card's.
    inflater.inflate(me.lannelor.R.layout.card_layout, parent);
    return new CardLayoutBinding(parent, parent.findViewById(me.lannelor.R.id.cardRoot),
        parent.findViewById(me.lannelor.R.id.cardTitle), parent.findViewById(me.lannelor.R.id.cardFooter));
  }
}
