/*
 * Shows a single text row with a title, as a full-width frame on the section background color.
 */
package app.product

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.binding.SimpleRowBinding
import me.lannelor.R

class TitleSectionView(title: String, context: Context) : FrameLayout(context) {
    /**
     * Passing this as the root attaches the inflated row directly inside the frame.
     */
    val binding: SimpleRowBinding = SimpleRowBinding.inflate(LayoutInflater.from(context), this)

    init {
        // The frame takes the full parent width and only the height its row needs.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        background = ContextCompat.getDrawable(context, R.color.defaultSectionBackground)
        binding.textView.text = title
    }
}
