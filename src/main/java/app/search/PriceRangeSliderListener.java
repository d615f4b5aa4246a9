/*
 * Keeps the two price text fields in step with the range slider. On every value change it writes
 * the fragment's maximum price minus each thumb value into the fields, with the text watchers
 * detached meanwhile.
 */
package app.search;

import app.binding.PriceFilterBinding;

import com.google.android.material.slider.RangeSlider;

import me.lannelor.ui.search.search.PriceFilterFragment;
import ui.util.DigitsKt;

public final class PriceRangeSliderListener implements RangeSlider.OnChangeListener {
    public final PriceFilterBinding binding;

    public final PriceFilterFragment fragment;

    @Override
    public final void onValueChange(RangeSlider rangeSlider, float value, boolean fromUser) {
        // The watchers are removed first so that these setText calls do not trigger them, and they
        // are added back at the end.
        binding.fromPrice.removeTextChangedListener(fragment.minPriceWatcher);
        binding.toPrice.removeTextChangedListener(fragment.maxPriceWatcher);
        // The values run reversed. With a maximum of 1000 and thumbs at 200 and 700, fromPrice
        // shows 300 and toPrice shows 800. The float is truncated, so 699.6 counts as 699.
        binding.fromPrice.setText(DigitsKt.formatPersianNumber(String.valueOf(fragment.getMaxPrice() - (int) rangeSlider.getValues().get(1).floatValue())));
        binding.toPrice.setText(DigitsKt.formatPersianNumber(String.valueOf(fragment.getMaxPrice() - (int) rangeSlider.getValues().get(0).floatValue())));
        binding.fromPrice.addTextChangedListener(fragment.minPriceWatcher);
        binding.toPrice.addTextChangedListener(fragment.maxPriceWatcher);
    }

    public PriceRangeSliderListener(PriceFilterBinding binding, PriceFilterFragment priceFilterFragment) {
        this.binding = binding;
        this.fragment = priceFilterFragment;
    }
}
