/*
 * Creates a fresh 300 ms translationY animation on each call, reading both float refs at that
 * moment so later changes to them apply.
 */
package app.search

import android.animation.ObjectAnimator
import android.view.View
import kotlin.jvm.internal.Ref

class TranslationAnimatorSupplier(
    val v: View,
    val startPosition: Ref.FloatRef,
    val endPosition: Ref.FloatRef,
) : () -> ObjectAnimator {
    override fun invoke(): ObjectAnimator = ObjectAnimator.ofFloat(v, "translationY", startPosition.element, endPosition.element).apply { duration = 300 }
}
