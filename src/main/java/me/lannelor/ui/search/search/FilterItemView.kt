/*
 * Provides a clickable, full-width, right-to-left row that inflates its own layout, binds a back
 * icon and a title, and takes the title text from its XML attributes.
 */
package me.lannelor.ui.search.search

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import me.lannelor.R
import navigation.FilterItemBinding

@SuppressLint("Recycle")
class FilterItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val binding: FilterItemBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.filter_item, this)
        val backIcon = ViewBindings.findChildViewById<ImageView>(this, R.id.backIcon)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.backIcon))
        val title = ViewBindings.findChildViewById<TextView>(this, R.id.title)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.title))
        binding = FilterItemBinding(this, backIcon, title)
        isClickable = true
        // These params are replaced when the view is added with params of its own, as happens when
        // it is inflated from XML.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.FilterItemView, 0, 0)
        // Index 0 is the first attribute of the FilterItemView styleable; a missing value leaves
        // the title empty.
        binding.title.setText(attributes.getString(0) ?: "")
        orientation = HORIZONTAL
        layoutDirection = View.LAYOUT_DIRECTION_RTL
        background = ContextCompat.getDrawable(context, R.color.filter_item_background)
    }

}
