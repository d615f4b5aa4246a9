package me.lannelor.ui.setting

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings

import app.binding.ProductDetailBinding

import app.product.DispatchClickListener

/**
 * Dialog that builds its binding by hand. Every required child must exist, or creating the view
 * fails.
 */
class GenderFragment : DialogFragment() {
    var binding: ProductDetailBinding? = null

    companion object {
        const val DEFAULT_GENDER = 0
    }

    /**
     * During onAttach the dialog is usually not created yet, so the dialog calls may do nothing;
     * isCancelable is applied to the dialog once it is made.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        isCancelable = false
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Each lookup records its id before searching, so when a lookup fails, missingId names the
     * first view that could not be found.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(2131558469, container, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = 2131361952
        val saveButton = ViewBindings.findChildViewById<AppCompatButton>(view, 2131361952)
        if (saveButton != null) {
            missingId = 2131362159
            val horizontalGuideline = ViewBindings.findChildViewById<Guideline>(view, 2131362159)
            if (horizontalGuideline != null) {
                missingId = 2131362160
                val verticalGuideline = ViewBindings.findChildViewById<Guideline>(view, 2131362160)
                if (verticalGuideline != null) {
                    missingId = 2131362363
                    val femaleRadioButton = ViewBindings.findChildViewById<RadioButton>(view, 2131362363)
                    if (femaleRadioButton != null) {
                        missingId = 2131362364
                        val maleRadioButton = ViewBindings.findChildViewById<RadioButton>(view, 2131362364)
                        if (maleRadioButton != null) {
                            missingId = 2131362369
                            val radioGroup = ViewBindings.findChildViewById<RadioGroup>(view, 2131362369)
                            if (radioGroup != null) {
                                missingId = 2131362547
                                val maleTextView = ViewBindings.findChildViewById<TextView>(view, 2131362547)
                                if (maleTextView != null) {
                                    missingId = 2131362548
                                    val femaleTextView = ViewBindings.findChildViewById<TextView>(view, 2131362548)
                                    if (femaleTextView != null) {
                                        missingId = 2131362556
                                        val halfTextView = ViewBindings.findChildViewById<TextView>(view, 2131362556)
                                        if (halfTextView != null) {
                                            missingId = 2131362557
                                            val existingTextView = ViewBindings.findChildViewById<TextView>(view, 2131362557)
                                            if (existingTextView != null) {
                                                missingId = 2131362558
                                                val maleDetailTextView = ViewBindings.findChildViewById<TextView>(view, 2131362558)
                                                if (maleDetailTextView != null) {
                                                    // The root cast assumes the inflated layout's top
                                                    // view is a ConstraintLayout. Any other root throws
                                                    // ClassCastException.
                                                    val binding = ProductDetailBinding(
                                                        view as ConstraintLayout,
                                                        saveButton,
                                                        horizontalGuideline,
                                                        verticalGuideline,
                                                        femaleRadioButton,
                                                        maleRadioButton,
                                                        radioGroup,
                                                        maleTextView,
                                                        femaleTextView,
                                                        halfTextView,
                                                        existingTextView,
                                                        maleDetailTextView
                                                    )

                                                    // The binding is kept only between view creation and
                                                    // destruction. Other code must check it for null.
                                                    this.binding = binding

                                                    saveButton.setOnClickListener(DispatchClickListener(binding, this))

                                                    return this.binding?.root as View?
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null. getResourceName throws on its own if the id
        // cannot be resolved.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not hold on to a destroyed view hierarchy while it stays on
        // the back stack.
        binding = null
    }
}
