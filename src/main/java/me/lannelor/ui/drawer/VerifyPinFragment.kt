/*
 * Builds the PIN-entry screen: it inflates the layout, binds its required views, and enables the
 * verify button only for a four-digit PIN. It also runs a two-minute countdown that keeps the
 * resend button hidden until it ends. onCreateView stores the binding that onViewCreated then
 * wires up, and onDestroyView cancels the countdown and clears the binding. Every callback reaches
 * views through the nullable binding, so calls made after the view is gone do nothing. Resend and
 * verify clicks go to the same listener class, told apart by an integer argument.
 */
package me.lannelor.ui.drawer

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.text.format.DateUtils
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
import androidx.navigation.fragment.navArgs

import app.api.LannelorApi
import androidx.viewbinding.ViewBindings
import app.binding.VerifyPinBinding
import app.di3.VerifyPinClickListener
import app.di3.VerifyPinFragmentArgs
import app.di3.VerifyPinFragmentBase
import app.di3.VerifyPinHideClickListener

import com.google.android.material.textfield.TextInputLayout

import me.lannelor.R

class VerifyPinFragment : VerifyPinFragmentBase() {

    /**
     * Set in onCreateView and cleared in onDestroyView. The text watcher and the timer callbacks
     * reach views only through it.
     */
    private var _binding: VerifyPinBinding? = null
    val binding get() = _binding

    lateinit var lannelorApi: LannelorApi
    /**
     * Kept so onDestroyView can cancel the running countdown. It is null until onViewCreated
     * starts one.
     */
    var timer: CountDownTimer? = null

    /**
     * Resolved lazily from the fragment's arguments on first access, through the navArgs delegate.
     */
    val args: VerifyPinFragmentArgs by navArgs()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_verify_pin, container, false)
        // The id of the view being looked up is kept for the error message
        var id = R.id.btn_resend
        // The lookups are nested so that, if one fails, id ends up holding the first view that was
        // not found, and the exception below reports it.
        val button1 = ViewBindings.findChildViewById<AppCompatButton>(view, id)
        if (button1 != null) {
            id = R.id.btn_verify
            val button2 = ViewBindings.findChildViewById<AppCompatButton>(view, id)
            if (button2 != null) {
                id = R.id.et_pin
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
                                    id = R.id.til_pin
                                    val textInputLayout = ViewBindings.findChildViewById<TextInputLayout>(view, id)
                                    if (textInputLayout != null) {
                                        id = R.id.tv_message
                                        val textView1 = ViewBindings.findChildViewById<TextView>(view, id)
                                        if (textView1 != null) {
                                            id = R.id.tv_timer
                                            val textView2 = ViewBindings.findChildViewById<TextView>(view, id)
                                            if (textView2 != null) {
                                                // The cast to ScrollView throws a ClassCastException
                                                // if the layout's root is of a different type.
                                                val root = view as ScrollView
                                                _binding = VerifyPinBinding(
                                                        root, button1, button2, editText, imageView1, imageView2,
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
        }
        // Thrown only when a required view is absent. It names the first view the chain could not
        // find.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling before the binding is cleared stops further onTick and onFinish calls for
        // this view. A recreated view starts its own timer in onViewCreated.
        timer?.cancel()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.pinEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // The whole string must match: "1234" enables verify, while "123", "12345" or any
                // text with a non-digit disables it.
                if ("""\d{4}""".toRegex().matches(s.toString())) {
                    binding?.verifyButton?.apply {
                        isEnabled = true
                        background = this@VerifyPinFragment.context?.resources?.getDrawable(R.drawable.bg_btn_primary_enabled)
                    }
                } else {
                    binding?.verifyButton?.apply {
                        isEnabled = false
                        background = this@VerifyPinFragment.context?.resources?.getDrawable(R.drawable.bg_btn_primary_disabled)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Counts down 120 seconds, ticking once per second. The returned timer is kept so
        // onDestroyView can cancel it with the view it drives.
        timer = object : CountDownTimer(120000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Shows whole seconds remaining: 95000 ms becomes 95 and is displayed as 01:35.
                // Integer division drops the partial second, so 999 ms shows 00:00.
                binding?.timerTextView?.text = DateUtils.formatElapsedTime(millisUntilFinished / 1000)
                // Set on every tick, so resend stays hidden for the whole countdown, including the
                // fresh countdown started after the view is recreated.
                binding?.resendButton?.visibility = View.INVISIBLE
            }

            override fun onFinish() {
                // When time runs out, the countdown text is hidden and resend becomes visible.
                binding?.timerTextView?.visibility = View.INVISIBLE
                binding?.resendButton?.visibility = View.VISIBLE
            }
        }.start()

        // Both buttons share VerifyPinClickListener. The second argument, 0 for resend and 1 for
        // verify, is what tells their clicks apart.
        binding?.resendButton?.setOnClickListener(VerifyPinClickListener(this, 0))
        binding?.verifyButton?.setOnClickListener(VerifyPinClickListener(this, 1))
        binding?.backImageView?.setOnClickListener(VerifyPinHideClickListener.INSTANCE)
    }

    companion object {
        const val INITIAL_STATE = 0
    }

}
