/*
 * Lets the user narrow a search to a price range with two text fields and a range slider. onCreate
 * takes the SearchQueryModel from the navigation arguments. onCreateView binds the views by hand.
 * onViewCreated reads the upper bound, fills both fields and attaches the listeners. After every
 * edit, each text watcher rewrites its own field through formatPriceInput, falling back to 0 for
 * the lower field and the upper bound for the upper field; getMaxPrice reads that upper bound,
 * which is assigned only in onViewCreated.
 */
package me.lannelor.ui.search.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import app.product.DispatchClickListener
import app.search.PriceFilterFragmentArgs
import app.search.PriceRangeSliderListener
import com.google.android.material.slider.RangeSlider
import com.google.android.material.textfield.TextInputLayout
import app.binding.PriceFilterBinding
import kotlin.properties.Delegates
import listeners.ClickHandler
import me.lannelor.R
import me.lannelor.data.model.SearchQueryModel
import ui.util.formatPersianNumber
import ui.util.toEnglishNumber
import ui.util.toPersianDigits

class PriceFilterFragment : Fragment() {

    private val args by navArgs<PriceFilterFragmentArgs>()
    /**
     * Null until onCreateView finishes binding; every use in this class goes through ?., so calls
     * made before then skip the views rather than crash.
     */
    private var binding: PriceFilterBinding? = null
    /**
     * Delegates.notNull throws IllegalStateException if this is read before onViewCreated assigns
     * it, so getMaxPrice and maxPriceWatcher must not run earlier.
     */
    private var mMaxToPriceSliderValue: Long by Delegates.notNull()

    fun getMaxPrice(): Long = mMaxToPriceSliderValue
    var searchQuery: SearchQueryModel? = null


    @JvmField
    val maxPriceWatcher = object : TextWatcher {
        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            binding?.let {
                // Detach while reformatting so setText does not re-trigger this watcher
                it.toPrice.removeTextChangedListener(this)
                // Blank input still becomes 0; only text that does not parse as a Long, such as a
                // number past Long range, falls back to the upper bound instead of 0.
                formatPriceInput(it.toPrice, mMaxToPriceSliderValue)
                it.toPrice.addTextChangedListener(this)
            }
            // setText leaves the cursor at the start, so it is moved to the end of the new text;
            // when the binding or the Editable is null, return@let exits and the cursor is left
            // where it is.
            binding?.toPrice?.text.let { editable ->
                binding?.toPrice?.setSelection(editable?.length ?: return@let)
            }
        }

        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun afterTextChanged(text: Editable?) {}
    }

    @JvmField
    val minPriceWatcher = object : TextWatcher {
        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            binding?.let {
                // Detach while reformatting so setText does not re-trigger this watcher
                it.fromPrice.removeTextChangedListener(this)
                // Here the fallback is 0, so lower-price text that fails to parse resets to the
                // bottom of the range.
                formatPriceInput(it.fromPrice, 0)
                it.fromPrice.addTextChangedListener(this)
            }
            binding?.fromPrice?.text.let { editable ->
                binding?.fromPrice?.setSelection(editable?.length ?: return@let)
            }
        }

        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun afterTextChanged(text: Editable?) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once per fragment creation; onViewCreated takes its starting prices from this
        // value.
        searchQuery = args.searchQueryModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_price_filter, container, false)
        // missingId is advanced just before each lookup, and the lookups stop at the first null,
        // so the exception below names exactly the view that was not found.
        var missingId = R.id.btn_apply
        val applyButton = ViewBindings.findChildViewById(view, R.id.btn_apply) as AppCompatButton?
        if (applyButton != null) {
            missingId = R.id.btn_close
            val clearButton = ViewBindings.findChildViewById(view, R.id.btn_close) as AppCompatButton?
            if (clearButton != null) {
                missingId = R.id.et_from_price
                val fromPriceEditText = ViewBindings.findChildViewById(view, R.id.et_from_price) as AppCompatEditText?
                if (fromPriceEditText != null) {
                    missingId = R.id.et_to_price
                    val toPriceEditText = ViewBindings.findChildViewById(view, R.id.et_to_price) as AppCompatEditText?
                    if (toPriceEditText != null) {
                        missingId = R.id.range_slider
                        val priceSlider = ViewBindings.findChildViewById(view, R.id.range_slider) as RangeSlider?
                        if (priceSlider != null) {
                            missingId = R.id.til_input
                            val fromPriceLayout = ViewBindings.findChildViewById(view, R.id.til_input) as TextInputLayout?
                            if (fromPriceLayout != null) {
                                missingId = R.id.til_to_price
                                val toPriceLayout = ViewBindings.findChildViewById(view, R.id.til_to_price) as TextInputLayout?
                                if (toPriceLayout != null) {
                                    missingId = R.id.tv_price_title
                                    val titleText = ViewBindings.findChildViewById(view, R.id.tv_price_title) as TextView?
                                    if (titleText != null) {
                                        // The cast assumes the layout's root is a
                                        // ConstraintLayout; any other root type throws
                                        // ClassCastException here.
                                        val root = view as ConstraintLayout
                                        binding = PriceFilterBinding(
                                            root, applyButton, clearButton,
                                            fromPriceEditText, toPriceEditText, priceSlider,
                                            fromPriceLayout, toPriceLayout, titleText
                                        )
                                        return root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The upper bound comes from a string resource; toLong throws NumberFormatException if
        // that string is not a plain integer.
        mMaxToPriceSliderValue = resources.getString(R.string.price_filter_max).toLong()
        binding?.slider?.stepSize = 50_000.0f

        // Bounds missing from the query default to the full range, e.g. a query with only priceGte
        // = 100000 starts at 100000 to the resource maximum.
        val initPriceLte: Long = searchQuery?.priceLte ?: mMaxToPriceSliderValue
        val initPriceGte: Long = searchQuery?.priceGte ?: 0

        binding?.apply {
            // Text is set before the watchers are attached, so these starting values are not
            // passed through formatPriceInput.
            toPrice.setText(formatPersianNumber(initPriceLte.toString()))
            fromPrice.setText(formatPersianNumber(initPriceGte.toString()))
            fromPrice.addTextChangedListener(minPriceWatcher)
            toPrice.addTextChangedListener(maxPriceWatcher)
            // The slider and apply listeners receive both the binding and this fragment; the close
            // listener receives only the fragment.
            slider.addOnChangeListener(PriceRangeSliderListener(this,this@PriceFilterFragment))
            applyButton.setOnClickListener(DispatchClickListener(this@PriceFilterFragment,this ) )
            closeButton.setOnClickListener(ClickHandler(this@PriceFilterFragment))
        }

    }

    /**
     * Blank input becomes 0, and parsing to Long drops leading zeros, so "007" becomes "7". If the
     * converted text is not a plain integer within Long range, the field's default [minPrice] is
     * shown instead.
     */
    private fun formatPriceInput(editText: EditText, minPrice: Long) {
        //Format price
        val priceStringInput = toEnglishNumber(toPersianDigits(if (editText.text.isBlank()) "0" else editText.text.toString()))
            .toLongOrNull()
            .let { it ?: minPrice }
            .toString()

        // setText fires any attached TextWatcher, which is why both watchers detach themselves
        // before calling this.
        editText.setText(formatPersianNumber(priceStringInput))
    }
}
