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
import me.lannelor.data.model.SearchQueryModel
import ui.util.formatPersianNumber
import ui.util.toEnglishNumber
import ui.util.toPersianDigits

/**
 * Lets the user pick a price range with two text fields and a range slider, starting from the
 * search query passed in the navigation arguments.
 */
class PriceFilterFragment : Fragment() {

    private val args by navArgs<PriceFilterFragmentArgs>()
    private var binding: PriceFilterBinding? = null
    /**
     * Set from a string resource in onViewCreated; reading it before then throws
     * IllegalStateException.
     */
    private var mMaxToPriceSliderValue: Long by Delegates.notNull()

    fun getMaxPrice(): Long = mMaxToPriceSliderValue
    var searchQuery: SearchQueryModel? = null


    @JvmField
    val maxPriceWatcher = object : TextWatcher {
        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            binding?.let {
                // Detach while reformatting so setText does not re-trigger this watcher
                (it.l as AppCompatEditText).removeTextChangedListener(this)
                // setText moves the caret to the start, so the block below puts it back at the end
                // of the reformatted text.
                formatPriceInput(it.l as AppCompatEditText, mMaxToPriceSliderValue)
                (it.l as AppCompatEditText).addTextChangedListener(this)
            }
            (binding?.l as AppCompatEditText?)?.text.let { editable ->
                (binding?.l as AppCompatEditText?)?.setSelection(editable?.length ?: return@let)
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
                (it.k as AppCompatEditText).removeTextChangedListener(this)
                // Same reformatting as the upper field, with the caret put back at the end
                // afterwards.
                formatPriceInput(it.k as AppCompatEditText, 0)
                (it.k as AppCompatEditText).addTextChangedListener(this)
            }
            (binding?.k as AppCompatEditText?)?.text.let { editable ->
                (binding?.k as AppCompatEditText?)?.setSelection(editable?.length ?: return@let)
            }
        }

        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun afterTextChanged(text: Editable?) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // May be null; onViewCreated then starts both fields at the full range.
        searchQuery = args.searchQueryModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(2131558473, container, false)
        // Holds the ID of the view being looked up, so the exception below names the first
        // required child that is absent.
        var missingId = 2131361948
        val applyButton = ViewBindings.findChildViewById(view, 2131361948) as AppCompatButton?
        if (applyButton != null) {
            missingId = 2131361951
            val clearButton = ViewBindings.findChildViewById(view, 2131361951) as AppCompatButton?
            if (clearButton != null) {
                missingId = 2131362060
                val fromPriceEditText = ViewBindings.findChildViewById(view, 2131362060) as AppCompatEditText?
                if (fromPriceEditText != null) {
                    missingId = 2131362067
                    val toPriceEditText = ViewBindings.findChildViewById(view, 2131362067) as AppCompatEditText?
                    if (toPriceEditText != null) {
                        missingId = 2131362378
                        val priceSlider = ViewBindings.findChildViewById(view, 2131362378) as RangeSlider?
                        if (priceSlider != null) {
                            missingId = 2131362490
                            val fromPriceLayout = ViewBindings.findChildViewById(view, 2131362490) as TextInputLayout?
                            if (fromPriceLayout != null) {
                                missingId = 2131362505
                                val toPriceLayout = ViewBindings.findChildViewById(view, 2131362505) as TextInputLayout?
                                if (toPriceLayout != null) {
                                    missingId = 2131362567
                                    val titleText = ViewBindings.findChildViewById(view, 2131362567) as TextView?
                                    if (titleText != null) {
                                        // The root is cast directly, so a layout whose root is not
                                        // a ConstraintLayout throws ClassCastException here.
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

        // R.string.price_filter_max
        mMaxToPriceSliderValue = resources.getString(2131951826).toLong()
        (binding?.m as RangeSlider?)?.stepSize = 50_000.0f

        // With no bounds in the query, the fields start at the full range, from 0 to the resource
        // maximum.
        val initPriceLte: Long = searchQuery?.priceLte ?: mMaxToPriceSliderValue
        val initPriceGte: Long = searchQuery?.priceGte ?: 0

        // Text is set before the watchers are attached, so these first values are not run through
        // the watchers.
        binding?.apply {
            (l as AppCompatEditText).setText(formatPersianNumber(initPriceLte.toString()))
            (k as AppCompatEditText).setText(formatPersianNumber(initPriceGte.toString()))
            (k as AppCompatEditText).addTextChangedListener(minPriceWatcher)
            (l as AppCompatEditText).addTextChangedListener(maxPriceWatcher)
           (m as RangeSlider).addOnChangeListener(PriceRangeSliderListener(this,this@PriceFilterFragment))
            (c as AppCompatButton).setOnClickListener(DispatchClickListener(this@PriceFilterFragment,this ) )
            (j as AppCompatButton).setOnClickListener(ClickHandler(this@PriceFilterFragment))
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

        // The calling watcher is detached at this point, so this setText does not call it again.
        editText.setText(formatPersianNumber(priceStringInput))
    }
}
