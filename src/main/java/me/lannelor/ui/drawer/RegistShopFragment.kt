/*
 * Shows a form with email and name inputs, a save button, and avatar and cover views. The save
 * listener is attached in onCreateView, right after inflation. The shared text watcher and the
 * avatar and cover listeners are attached in onViewCreated. All three click listeners are
 * RegistShopClickListener instances told apart only by their integer.
 */
package me.lannelor.ui.drawer

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.api.LannelorApi
import app.di3.RegistShopClickListener
import app.di3.RegistShopFragmentBase
import app.binding.SettingsFormBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import me.lannelor.R

@AndroidEntryPoint
class RegistShopFragment :
    RegistShopFragmentBase() {

    @Inject
    lateinit var serverApi: LannelorApi

    var binding: SettingsFormBinding? = null

    /**
     * The shared watcher keeps this flag in step with the save button. It stays false until the
     * first text change, because the watcher does not run on the initial layout.
     */
    var isValid = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SettingsFormBinding.inflate(inflater, container, false)

        binding!!.saveButton.setOnClickListener(RegistShopClickListener(this, 0))

        return binding?.scrollView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Shared by both inputs: the save button is enabled only when both are filled
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The check runs in onTextChanged, when the new text is already in the field, and
                // it reads both inputs. Example: a filled email with an empty name gives the
                // disabled-style background and sets isValid to false.
                binding?.let {
                    if (it.emailInput.text.isNotEmpty() && it.nameInput.text.isNotEmpty()) {

                        // A missing context leaves the background unchanged, but isValid is still
                        // set.
                        it.saveButton.background =
                            context?.resources?.getDrawable(R.drawable.shape_rounded_button)
                                ?: it.saveButton.background

                        isValid = true
                    } else {
                        it.saveButton.background =
                            context?.resources?.getDrawable(R.drawable.shape_rounded_button_disabled)
                                ?: it.saveButton.background

                        isValid = false
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        }
        binding?.emailInput?.addTextChangedListener(textWatcher)
        binding?.nameInput?.addTextChangedListener(textWatcher)

        binding?.avatarView?.setOnClickListener(RegistShopClickListener(this, 1))
        binding?.coverView?.setOnClickListener(RegistShopClickListener(this, 2))
    }
}
