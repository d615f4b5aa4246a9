/*
 * When the tutorial dialog appears, this forces its bottom sheet to the expanded state. The cast
 * throws if the fragment's dialog is null or is not a BottomSheetDialog.
 */
package app.product

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import me.lannelor.ui.product.InstagramTutorialDialogFragment

class TutorialSheetShowListener(private val fragment: InstagramTutorialDialogFragment) :
    DialogInterface.OnShowListener {

    override fun onShow(p0: DialogInterface?) {

        val bottomSheetDialog = fragment.dialog as BottomSheetDialog
        //Set BottomSheet behaviour
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

    }
}
