package app.product

import android.animation.Animator
import android.view.View
import me.lannelor.ui.product.InstagramTutorialDialogFragment

class ViewSwapAnimatorListener(
    private val hiddenView: View,
    private val shownView: View,
    private val fragment: InstagramTutorialDialogFragment
) : Animator.AnimatorListener {

    override fun onAnimationStart(p0: Animator) {

    }

    override fun onAnimationEnd(p0: Animator) {
        // hide hidden view after the hide animation ends
        hiddenView.animate().setListener(null)
        hiddenView.visibility = View.GONE
        // show the other view in its place

        shownView.alpha = 0F
        shownView.visibility = View.VISIBLE

        // fade in animation

        shownView.animate().alpha(1F).duration = 300
        // labelFour fades in together with the shown view. The fade is skipped when the binding is
        // null.
        fragment.binding?.labelFour?.animate()?.alpha(1F)?.duration = 300

    }

    override fun onAnimationCancel(p0: Animator) {

    }

    override fun onAnimationRepeat(p0: Animator) {

    }
}
