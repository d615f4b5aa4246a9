/*
 * Bottom bar view that inflates the card layout into itself, spans the parent's width, takes its
 * height from a dimension resource and uses a rounded shadow background.
 */
package me.lannelor.ui.product

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.binding.CardLayoutBinding
import me.lannelor.R

class BottomBuyButtonView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet?, defStyle: Int = DEFAULT_FLAGS) :
    ConstraintLayout(context, attrs, defStyle) {
    val binding: CardLayoutBinding

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    init {
        val inflater = LayoutInflater.from(context)
        // The two-argument inflate attaches the card layout to this view, so no addView call
        // follows.
        binding = CardLayoutBinding.inflate(inflater, this)
        // The dimension is read in pixels and truncated to an Int; the width always matches the
        // parent.
        layoutParams =
                LayoutParams(LayoutParams.MATCH_PARENT, resources.getDimension(R.dimen.padding).toInt())
        background = ContextCompat.getDrawable(context, R.color.shadow_round_background)
    }
}
