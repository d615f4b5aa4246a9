package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.slider.RangeSlider;
import com.google.android.material.textfield.TextInputLayout;

import android.widget.TextView;

/**
 * View binding of layout fragment_price_filter, under the short field names its callers use:
 * c apply button, j close button, k lowest-price field, l highest-price field, m range slider.
 */
public final class PriceFilterBinding {
  @NonNull public final ConstraintLayout root;
  @NonNull public final View c;
  @NonNull public final View j;
  @NonNull public final View k;
  @NonNull public final View l;
  @NonNull public final View m;
  @NonNull public final TextInputLayout fromPriceLayout;
  @NonNull public final TextInputLayout toPriceLayout;
  @NonNull public final TextView titleText;

  public PriceFilterBinding(@NonNull ConstraintLayout root, @NonNull AppCompatButton applyButton,
      @NonNull AppCompatButton closeButton, @NonNull AppCompatEditText fromPrice,
      @NonNull AppCompatEditText toPrice, @NonNull RangeSlider slider,
      @NonNull TextInputLayout fromPriceLayout, @NonNull TextInputLayout toPriceLayout,
      @NonNull TextView titleText) {
    this.root = root;
    this.c = applyButton;
    this.j = closeButton;
    this.k = fromPrice;
    this.l = toPrice;
    this.m = slider;
    this.fromPriceLayout = fromPriceLayout;
    this.toPriceLayout = toPriceLayout;
    this.titleText = titleText;
  }
}
