/*
 * Marks the fragment's first load as done only when an animation ends normally; start, cancel and
 * repeat do nothing.
 */
package app.search

import android.animation.Animator
import me.lannelor.ui.search.search.SearchFragment

class SearchFragmentAnimatorListener(val searchFragment: SearchFragment) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {}
    override fun onAnimationEnd(animator: Animator) { searchFragment.firstLoad = true }
    override fun onAnimationCancel(animator: Animator) {}
    override fun onAnimationRepeat(animator: Animator) {}
}
