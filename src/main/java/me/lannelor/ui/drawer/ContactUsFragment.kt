/*
 * Shows a contact form whose submit button looks enabled only while the name field has text.
 * onCreateView inflates the binding and returns its scroll view as the root. onViewCreated
 * attaches ContactUsClickListener instances, told apart only by their integer, to the hint, submit
 * and avatar views, and makes the close view call the activity's back handling. onDestroyView
 * clears the binding, so every listener reads it null-safely.
 */
package me.lannelor.ui.drawer

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.api.LannelorApi
import app.di3.ContactUsClickListener
import app.di3.ContactUsFragmentBase
import app.binding.SearchFormBinding
import dagger.hilt.android.AndroidEntryPoint
import me.lannelor.R

@AndroidEntryPoint
class ContactUsFragment :
    ContactUsFragmentBase() {

    var binding: SearchFormBinding? = null

    /**
     * The name watcher sets this flag together with the button background. It is true only while
     * the name field holds at least one character, and it stays false until the first edit.
     */
    var isValid = false

    lateinit var serverApi: LannelorApi


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SearchFormBinding.inflate(inflater, container, false)

        return binding!!.scrollView
    }


    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.hintView?.setOnClickListener(ContactUsClickListener(this, 0))

        binding?.submitButton?.setOnClickListener(ContactUsClickListener(this, 1))
        binding?.closeView?.setOnClickListener {
            activity?.onBackPressed()
        }

        binding?.nameInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Example: typing "a" gives length 1 and the enabled shape. Deleting back to empty
                // gives the disabled shape and sets isValid to false.
                if (s != null && s.length > 0) {

                    // If the context is gone, the button keeps its current background, but isValid
                    // is still updated.
                    binding?.submitButton?.background =
                        context?.resources?.getDrawable(R.drawable.shape_rounded_button)
                            ?: binding?.submitButton?.background

                    isValid = true
                } else {
                    binding?.submitButton?.background =
                        context?.resources?.getDrawable(R.drawable.shape_rounded_button_disabled)
                            ?: binding?.submitButton?.background

                    isValid = false
                }
            }
        })

        binding?.avatarView?.setOnClickListener(ContactUsClickListener(this, 2))
    }

}
