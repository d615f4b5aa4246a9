/*
 * Builds the phone-entry screen: it inflates the layout, binds each required child view, and
 * enables the send button only while the typed text is a full phone number. onCreateView must run
 * before onViewCreated, because the listeners are attached through the binding it stores.
 * onDestroyView clears that binding, so every later access goes through the nullable getter and
 * does nothing once the view is gone. onCreate reads a stored pre-registration status before any
 * view exists.
 */
package me.lannelor.ui.drawer

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText

import androidx.viewbinding.ViewBindings
import app.api.LannelorApi
import app.binding.FragmentVerifyPhoneBinding
import listeners.ClickHandler
import app.di3.VerifyPhoneFragmentBase
import app.di3.VerifyPhoneHideClickListener

import com.google.android.material.textfield.TextInputLayout
import com.tramsun.libs.prefcompat.Pref

import me.lannelor.R
import me.lannelor.data.db.ActionStatus

class VerifyPhoneFragment : VerifyPhoneFragmentBase() {
    /**
     * Holds the view binding only between onCreateView and onDestroyView, and is null outside that
     * span.
     */
    private var _binding: FragmentVerifyPhoneBinding? = null
    /**
     * Exposes the binding as nullable, so callers must use ?. and their calls do nothing after the
     * view is destroyed.
     */
    val binding get() = _binding
    lateinit var lannelorApi: LannelorApi

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_verify_phone, container, false)
        // The id of the view being looked up is kept for the error message
        var id = R.id.btn_send
        // Each lookup is nested inside the previous one's null check, so the first missing view
        // stops the chain and leaves its id in id for the exception below.
        val button = ViewBindings.findChildViewById<AppCompatButton>(view, id)
        if (button != null) {
            id = R.id.et_phone
            val editText = ViewBindings.findChildViewById<AppCompatEditText>(view, id)
            if (editText != null) {
                id = R.id.iv_back
                val imageView1 = ViewBindings.findChildViewById<ImageView>(view, id)
                if (imageView1 != null) {
                    id = R.id.iv_logo
                    val imageView2 = ViewBindings.findChildViewById<ImageView>(view, id)
                    if (imageView2 != null) {
                        id = R.id.layout_error
                        val linearLayout = ViewBindings.findChildViewById<LinearLayout>(view, id)
                        if (linearLayout != null) {
                            id = R.id.progress
                            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, id)
                            if (progressBar != null) {
                                id = R.id.til_phone
                                val textInputLayout = ViewBindings.findChildViewById<TextInputLayout>(view, id)
                                if (textInputLayout != null) {
                                    id = R.id.tv_phone_hint
                                    val textView1 = ViewBindings.findChildViewById<TextView>(view, id)
                                    if (textView1 != null) {
                                        id = R.id.tv_message
                                        val textView2 = ViewBindings.findChildViewById<TextView>(view, id)
                                        if (textView2 != null) {
                                            // The inflated root is cast, so a layout whose root is
                                            // not a ScrollView fails here with a
                                            // ClassCastException instead of the
                                            // NullPointerException below.
                                            val root = view as ScrollView
                                            _binding = FragmentVerifyPhoneBinding(
                                                    root, button, editText, imageView1, imageView2,
                                                    linearLayout, progressBar, textInputLayout, textView1, textView2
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
        }
        // Reached only when some lookup returned null. The message names that view's resource: if
        // the progress bar was found but the input layout was not, it names til_phone.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be released while the fragment
        // itself stays alive.
        _binding = null
    }

    /**
     * Reads the int stored under PRE_REGISTER_STATUS, falling back to the NOTHING_HAPPENED status
     * when none is stored. Only the PIN_VERIFIED and SHOP_REGISTERED values reach the branch.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (Pref.getInt("PRE_REGISTER_STATUS", ActionStatus.NOTHING_HAPPENED.status))?.let { status ->
            when {
                (status == ActionStatus.PIN_VERIFIED.status || status == ActionStatus.SHOP_REGISTERED.status) -> {
                    // The bundle is built but not passed anywhere
                    Bundle()
                }
            }
        }
    }

    companion object {
        val TAG: String? = VerifyPhoneFragment::class.simpleName
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The send button's clicks go to a ClickHandler that holds this fragment.
        binding?.button?.setOnClickListener(ClickHandler(this))
        binding?.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // matches needs the whole text to fit, so the button is enabled only for exactly
                // eleven digits starting with 09. Ten digits, a twelfth digit, a leading + or any
                // space all fall to the else branch.
                if ("""^(09)\d{9}""".toRegex().matches(s.toString())) {
                    binding?.button?.apply {
                        isEnabled = true
                        // The background is swapped together with isEnabled so the button's look
                        // follows its state. context is accessed with ?. because it is null while
                        // the fragment is detached.
                        background = this@VerifyPhoneFragment.context?.resources?.getDrawable(R.drawable.bg_btn_primary_enabled)
                    }
                } else {
                    binding?.button?.apply {
                        isEnabled = false
                        background = this@VerifyPhoneFragment.context?.resources?.getDrawable(R.drawable.bg_btn_primary_disabled)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // The back arrow uses one shared listener instance.
        binding?.backImageView?.setOnClickListener(VerifyPhoneHideClickListener.INSTANCE)
    }
}
