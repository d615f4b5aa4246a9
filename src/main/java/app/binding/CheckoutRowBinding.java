/*
 * Inflates the instagram_tutorial layout, whose root is a LinearLayout, and keeps its check box,
 * five icons and four labels as final fields for direct access. The static inflate method inflates
 * the layout, looks each child up by id under the inflated root and hands the results to the
 * constructor in parameter order.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class CheckoutRowBinding {
  public final LinearLayout container;

  public final CheckBox checkBox;

  public final ImageView leadingIcon;

  public final ImageView firstIcon;

  public final ImageView secondIcon;

  public final ImageView thirdIcon;

  public final ImageView fourthIcon;

  public final TextView labelOne;

  public final TextView labelTwo;

  public final TextView labelThree;

  public final TextView labelFour;

  /**
   * Parameters arrive in layout order: check box, leading icon, four more icons, then four labels.
   * Several neighbours share a type, so a swapped pair still compiles, and a caller building this
   * by hand must keep the order.
   */
  public CheckoutRowBinding(@NonNull LinearLayout container, @NonNull CheckBox checkBox,
      @NonNull ImageView leadingIcon, @NonNull ImageView firstIcon, @NonNull ImageView secondIcon,
      @NonNull ImageView thirdIcon, @NonNull ImageView fourthIcon, @NonNull TextView labelOne,
      @NonNull TextView labelTwo, @NonNull TextView labelThree, @NonNull TextView labelFour,
      @NonNull TextView extraLabel, @NonNull View extraView) {
    this.container = container;
    this.leadingIcon = leadingIcon;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.checkBox = checkBox;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
  }


  /** Inflates layout instagram_tutorial, the direct-message tutorial sheet. */
  @NonNull
  public static CheckoutRowBinding inflate(@NonNull android.view.LayoutInflater inflater,
      android.view.ViewGroup parent, boolean attachToParent) {
    // attachToParent goes straight to the inflater; when parent is non-null, the inflater also
    // builds the root's layout parameters from it, even if the root is not attached.
    LinearLayout root = (LinearLayout) inflater.inflate(me.lannelor.R.layout.instagram_tutorial, parent, attachToParent);
    // findViewById's generic result takes its type from each constructor parameter, so an id bound
    // to a view of another class throws ClassCastException here.
    return new CheckoutRowBinding(root, root.findViewById(me.lannelor.R.id.checkBox),
        root.findViewById(me.lannelor.R.id.leadingIcon), root.findViewById(me.lannelor.R.id.firstIcon),
        root.findViewById(me.lannelor.R.id.secondIcon), root.findViewById(me.lannelor.R.id.thirdIcon),
        root.findViewById(me.lannelor.R.id.fourthIcon), root.findViewById(me.lannelor.R.id.labelOne),
        root.findViewById(me.lannelor.R.id.labelTwo), root.findViewById(me.lannelor.R.id.labelThree),
        root.findViewById(me.lannelor.R.id.labelFour), root.findViewById(me.lannelor.R.id.labelFour),
        root.findViewById(me.lannelor.R.id.fourthIcon));
  }
}
