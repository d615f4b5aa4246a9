/*
 * Header bar view that inflates its layout into itself, sizes itself to full width with a fixed
 * height, sets a background and routes taps on either icon or the title to one optional callback.
 * updateContent fills in the title text, alignment and an optional bold font, and loads an
 * optional image into the right icon. Its visibility calls only ever show views and never hide
 * them, so one call's effects remain after the next.
 */
package me.lannelor.ui.views.common

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import binding.TitleAndBackBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import me.lannelor.R
import ui.util.DensityConverter

class TitleAndBack @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding: TitleAndBackBinding

    /**
     * Null by default, so taps do nothing until it is set; all three views share this one
     * callback.
     */
    var onIconOrTitleClick: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.title_and_back, this)
        // Binds to this because the layout was inflated with this view as its attached root.
        binding = TitleAndBackBinding.bind(this)
        // 48dp high, full width
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, DensityConverter.applyDimension(
                1,
                48f
            ).toInt()
        )
        background = ContextCompat.getDrawable(context, R.drawable.title_xml_background)

        binding.leftIcon.setOnClickListener { onIconOrTitleClick?.invoke() }
        binding.rightIcon.setOnClickListener { onIconOrTitleClick?.invoke() }
        binding.title.setOnClickListener { onIconOrTitleClick?.invoke() }
    }

    fun updateContent(
        title: String,
        rightIconEnabled: Boolean,
        rightIconUrl: String? = null,
        font: Boolean = false,
        gravity: Int = Gravity.RIGHT or Gravity.CENTER_VERTICAL,
    ) {
        // A true flag shows the left icon; false leaves whatever visibility it already had.
        if (rightIconEnabled) binding.leftIcon.visibility = View.VISIBLE
        binding.title.text = title
        binding.title.gravity = gravity
        // When false the typeface is left as is, not reset, so an earlier bold setting remains.
        if (font)
            binding.title.setTypeface(
                ResourcesCompat.getFont(context, R.font.kanit_regular),
                Typeface.BOLD
            )
        // A null URL leaves the right icon unchanged; otherwise it is shown and Glide loads the
        // image cropped to a circle.
        if (rightIconUrl != null) {
            binding.rightIcon.visibility = View.VISIBLE
            Glide.with(context)
                .load(rightIconUrl)
                .apply(RequestOptions().circleCrop())
                .into(binding.rightIcon)
        }
    }
}
