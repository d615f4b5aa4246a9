package app.search;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.slider.RangeSlider;

import me.lannelor.ui.search.search.PriceFilterFragment;
import ui.util.DigitsKt;

/**
 * Copies range slider values into the two price fields, with the scale inverted against the
 * maximum price.
 */
public final class PriceRangeSliderListener implements RangeSlider.OnChangeListener {
    public final app.binding.PriceFilterBinding binding;

    public final PriceFilterFragment fragment;

    @Override
    public final void onValueChange(RangeSlider obj, float f, boolean z) {
        app.binding.PriceFilterBinding binding = this.binding;
        PriceFilterFragment priceFilterFragment = this.fragment;
        RangeSlider rangeSlider = (RangeSlider) obj;
        ((AppCompatEditText) binding.k).removeTextChangedListener(priceFilterFragment.minPriceWatcher);
        ((AppCompatEditText) binding.l).removeTextChangedListener(priceFilterFragment.maxPriceWatcher);
        ((AppCompatEditText) binding.k).setText(DigitsKt.formatPersianNumber(String.valueOf(priceFilterFragment.getMaxPrice() - ((int) ((Number) rangeSlider.getValues().get(1)).floatValue()))));
        ((AppCompatEditText) binding.l).setText(DigitsKt.formatPersianNumber(String.valueOf(priceFilterFragment.getMaxPrice() - ((int) ((Number) rangeSlider.getValues().get(0)).floatValue()))));
        ((AppCompatEditText) binding.k).addTextChangedListener(priceFilterFragment.minPriceWatcher);
        ((AppCompatEditText) binding.l).addTextChangedListener(priceFilterFragment.maxPriceWatcher);
    }

    public PriceRangeSliderListener(app.binding.PriceFilterBinding binding, PriceFilterFragment priceFilterFragment) {
        this.binding = binding;
        this.fragment = priceFilterFragment;
    }
}
