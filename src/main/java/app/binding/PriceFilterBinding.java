/*
 * Holds the price filter screen's views. It has no inflate or bind method of its own, so whoever
 * constructs it finds each view and passes it in.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.slider.RangeSlider;
import com.google.android.material.textfield.TextInputLayout;

import android.widget.TextView;

/**
 * View binding of layout fragment_price_filter.
 */
public final class PriceFilterBinding {
  @NonNull public final ConstraintLayout root;
  /**
   * The price range can be set two ways, by the slider and by the from and to fields, each field
   * wrapped in its own TextInputLayout.
   */
  @NonNull public final AppCompatButton applyButton;
  @NonNull public final AppCompatButton closeButton;
  @NonNull public final AppCompatEditText fromPrice;
  @NonNull public final AppCompatEditText toPrice;
  @NonNull public final RangeSlider slider;
  @NonNull public final TextInputLayout fromPriceLayout;
  @NonNull public final TextInputLayout toPriceLayout;
  @NonNull public final TextView titleText;

  /**
   * Stores the views exactly as given; the NonNull marks are only annotations, so nothing here
   * checks for null at run time.
   */
  public PriceFilterBinding(@NonNull ConstraintLayout root, @NonNull AppCompatButton applyButton,
      @NonNull AppCompatButton closeButton, @NonNull AppCompatEditText fromPrice,
      @NonNull AppCompatEditText toPrice, @NonNull RangeSlider slider,
      @NonNull TextInputLayout fromPriceLayout, @NonNull TextInputLayout toPriceLayout,
      @NonNull TextView titleText) {
    this.root = root;
    this.applyButton = applyButton;
    this.closeButton = closeButton;
    this.fromPrice = fromPrice;
    this.toPrice = toPrice;
    this.slider = slider;
    this.fromPriceLayout = fromPriceLayout;
    this.toPriceLayout = toPriceLayout;
    this.titleText = titleText;
  }
}
