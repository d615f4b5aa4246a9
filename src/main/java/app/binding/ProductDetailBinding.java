/*
 * Holds a product screen's views, mostly through Object fields, because two constructors pass
 * differently typed views into the same slots. bind looks up eleven children under a given view
 * and, since that view is typed View, calls the first constructor, which also fills the four
 * non-final alias fields. The second constructor takes a ConstraintLayout root with radio,
 * guideline and button views and leaves those aliases null.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import me.lannelor.ui.product.ImageSliderView;

public final class ProductDetailBinding {
  /**
   * Object lets root hold a plain View from bind or a ConstraintLayout from the second
   * constructor; the other Object fields follow the same pattern.
   */
  public final Object root;

  public final Object button;

  public final Object startGuide;

  public final Object endGuide;

  public final Object firstRadio;

  public final TextView titleView;

  public final TextView subtitleView;

  public final TextView footerView;

  public final Object secondRadio;

  public final Object radioGroup;

  /**
   * These four fields are not final and are set only by the first constructor, so they are null in
   * a binding made by the second.
   */
  @SuppressWarnings("unused")
  /** The product card's views under the names InstagramPostView uses (variant of product_detail). */
  public ImageView bookmarkIcon;
  public ImageView bottomGuide;
  public TextView captionText;
  public TextView product;

  /** Binds layout product_detail, merged into an InstagramPostView. */
  @NonNull
  public static ProductDetailBinding bind(@NonNull View root) {
    // Arguments go in constructor order, and each findViewById result type is inferred from its
    // parameter, so a view of another class under an id throws ClassCastException here.
    return new ProductDetailBinding(root, root.findViewById(me.lannelor.R.id.imageSlider),
        root.findViewById(me.lannelor.R.id.bookmarkIcon), root.findViewById(me.lannelor.R.id.shareIcon),
        root.findViewById(me.lannelor.R.id.profileRow), root.findViewById(me.lannelor.R.id.shopTitle),
        root.findViewById(me.lannelor.R.id.captionText), root.findViewById(me.lannelor.R.id.moreText),
        root.findViewById(me.lannelor.R.id.priceText), root.findViewById(me.lannelor.R.id.dateText),
        root.findViewById(me.lannelor.R.id.likesText), root.findViewById(me.lannelor.R.id.categoryText));
  }

  public ProductDetailBinding(@NonNull View root, @NonNull ImageSliderView button,
      @NonNull ImageView startGuide, @NonNull ImageView endGuide,
      @NonNull LinearLayout firstRadio, @NonNull TextView titleView, @NonNull TextView captionView,
      @NonNull TextView noteView, @NonNull TextView subtitleView, @NonNull TextView footerView,
      @NonNull TextView secondRadio, @NonNull TextView radioGroup) {
    this.root = root;
    this.button = button;
    this.startGuide = startGuide;
    this.endGuide = endGuide;
    // bookmarkIcon and bottomGuide alias startGuide and endGuide, so each pair refers to the same
    // view.
    this.bookmarkIcon = startGuide;
    this.bottomGuide = endGuide;
    // captionText and product are the only fields that take captionView and noteView.
    this.captionText = captionView;
    this.product = noteView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.firstRadio = firstRadio;
    this.secondRadio = secondRadio;
    this.footerView = footerView;
    this.radioGroup = radioGroup;
  }

  /**
   * With a ConstraintLayout root this overload applies; it stores ten fields and leaves the four
   * aliases unset.
   */
  @SuppressWarnings("unused")
  public ProductDetailBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatButton button, @NonNull Guideline startGuide,
      @NonNull Guideline endGuide, @NonNull RadioButton firstRadio,
      @NonNull RadioButton secondRadio, @NonNull RadioGroup radioGroup,
      @NonNull TextView titleView, @NonNull TextView captionView, @NonNull TextView noteView,
      @NonNull TextView subtitleView, @NonNull TextView footerView) {
    this.root = root;
    this.button = button;
    this.startGuide = startGuide;
    this.endGuide = endGuide;
    this.firstRadio = firstRadio;
    this.secondRadio = secondRadio;
    this.radioGroup = radioGroup;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.footerView = footerView;
  }

}
