/*
 * Tutorial bottom sheet shown before a buy button action runs. Its step labels, opt-out checkbox
 * and close icon are wired to listeners that receive this fragment and, for the step labels, the
 * binding. These listeners can read and change tutorialStep and binding, which is why both are
 * exposed as plain fields. When the sheet is dismissed, the buy button and post from the
 * navigation arguments are passed to handleClick, so the real action runs only after the tutorial
 * closes.
 */
package me.lannelor.ui.product

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavArgsLazy
import app.api.LannelorApi
import app.binding.CheckoutRowBinding
import io.sentry.Sentry
import listeners.ClickHandler
import me.lannelor.data.model.BuyButton
import me.lannelor.data.model.InstagramPostModel
import app.product.DisableTutorialCheckedListener
import app.product.GeneratedInstagramTutorialBottomSheet
import app.product.InstagramTutorialDialogFragmentArgs
import app.product.InstagramTutorialStepListener
import app.product.TutorialSheetShowListener
import app.product.ViewSwapAnimatorListener
import app.instagram.ui.handleClick

class InstagramTutorialDialogFragment: GeneratedInstagramTutorialBottomSheet() {

    lateinit var lannelorApi: LannelorApi

    /**
     * Parsed lazily on first use; it throws if the fragment has no arguments.
     */
    private val viewModelLazy = NavArgsLazy(InstagramTutorialDialogFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    /**
     * Current tutorial step, starting at 0.
     */
    @JvmField var tutorialStep = 0

    @JvmField var binding: CheckoutRowBinding? = null


    /**
     * Fades showView to transparent over 300 ms; what happens to both views after the animation is
     * left to ViewSwapAnimatorListener.
     */
    fun fadeOut(showView : View, hideView : View){
        showView.animate().setDuration(300).alpha(0f)
            .setListener(ViewSwapAnimatorListener( showView,hideView, fragment = this@InstagramTutorialDialogFragment))
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {



        binding = CheckoutRowBinding.inflate(inflater, container, false)

        val dialog = dialog
        // Set here because the dialog already exists at this point and must get the listener
        // before it is shown.
        dialog?.setOnShowListener(TutorialSheetShowListener(fragment = this@InstagramTutorialDialogFragment))




        // The binding's container view is returned as the sheet's content.
        return binding?.container

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Both values are nullable; without either one, dismissing only closes the sheet.
        val buyButton: BuyButton? = viewModelLazy.value.buyButton
        val instagramPostModel: InstagramPostModel? = viewModelLazy.value.instagramPostModel

        if(instagramPostModel != null && buyButton != null){
            try {
                handleClick(
                    buyButton,
                    requireContext(),
                    null,
                    null,
                    instagramPostModel,
                    lannelorApi,
                )
            } catch (e : Exception){
                // Any failure of the click is reported and swallowed, so dismissing never crashes
                // the fragment.
                Sentry.captureException(e)
            }
        }


    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {


            // The two labels share one listener type and differ only by the index passed, 0 and 1.
            labelTwo.setOnClickListener(InstagramTutorialStepListener(this@InstagramTutorialDialogFragment, this@apply, 0))

            labelOne.setOnClickListener(InstagramTutorialStepListener(this@InstagramTutorialDialogFragment, this@apply, 1))



            // One shared listener instance handles the opt-out checkbox.
            checkBox.setOnCheckedChangeListener(DisableTutorialCheckedListener.INSTANCE)

            fourthIcon.setOnClickListener(ClickHandler(this@InstagramTutorialDialogFragment))

        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }


}
