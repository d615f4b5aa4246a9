/*
 * Shows a dialog built from the fragment_gender layout that cannot be cancelled by the back button
 * or by touching outside. onAttach marks the fragment non-cancelable. onCreateView inflates the
 * layout, looks up every required child by id, packs them into a ProductDetailBinding and wires
 * the save button to a DispatchClickListener given that binding and the fragment. The binding is
 * held only between onCreateView and onDestroyView. If any required child is missing, view
 * creation fails with an exception that names it.
 */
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
import me.lannelor.R

class GenderFragment : DialogFragment() {
    /**
     * Non-null only while the fragment's view exists: it is set in onCreateView and cleared in
     * onDestroyView.
     */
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

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_gender, container, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.btn_save
        // Each lookup first records its id in missingId, so the chain stops at the first null with
        // that id stored. For example, if rb_female is missing, missingId stays R.id.rb_female and
        // every later lookup is skipped.
        val saveButton = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.btn_save)
        if (saveButton != null) {
            missingId = R.id.guideline_start
            val horizontalGuideline = ViewBindings.findChildViewById<Guideline>(view, R.id.guideline_start)
            if (horizontalGuideline != null) {
                missingId = R.id.guideline_end
                val verticalGuideline = ViewBindings.findChildViewById<Guideline>(view, R.id.guideline_end)
                if (verticalGuideline != null) {
                    missingId = R.id.rb_female
                    val femaleRadioButton = ViewBindings.findChildViewById<RadioButton>(view, R.id.rb_female)
                    if (femaleRadioButton != null) {
                        missingId = R.id.rb_male
                        val maleRadioButton = ViewBindings.findChildViewById<RadioButton>(view, R.id.rb_male)
                        if (maleRadioButton != null) {
                            missingId = R.id.radio_group
                            val radioGroup = ViewBindings.findChildViewById<RadioGroup>(view, R.id.radio_group)
                            if (radioGroup != null) {
                                missingId = R.id.tv_gender_title
                                val maleTextView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_gender_title)
                                if (maleTextView != null) {
                                    missingId = R.id.tv_gender_hint
                                    val femaleTextView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_gender_hint)
                                    if (femaleTextView != null) {
                                        missingId = R.id.tv_gender_female
                                        val halfTextView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_gender_female)
                                        if (halfTextView != null) {
                                            missingId = R.id.tv_gender_male
                                            val existingTextView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_gender_male)
                                            if (existingTextView != null) {
                                                missingId = R.id.tv_gender_note
                                                val maleDetailTextView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_gender_note)
                                                if (maleDetailTextView != null) {
                                                    // The inflated root must be a ConstraintLayout;
                                                    // otherwise this cast throws ClassCastException.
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

                                                    this.binding = binding

                                                    // The save button's listener is given both the
                                                    // binding and this fragment.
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
        // Reached only when a lookup returned null. The resource name of the id being looked up at
        // that point goes into the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the references to the destroyed view hierarchy. The next onCreateView builds a new
        // binding.
        binding = null
    }
}
