/*
 * Builds a small color swatch: a title text and a colored circle inflated from a layout, with both
 * values pushed into the child views through property setters. The init block inflates and binds
 * the views, loads two drawables, reads the title and hex from the current theme's styled
 * attributes, and then installs a click handler. The binding must be set before either setter
 * runs, because both setters write through it.
 */
package app.search

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.viewbinding.ViewBindings
import app.binding.ColorItemBinding
import me.lannelor.R
import app.util.ButtonDrawableFactory
import listeners.ClickHandler

class ColorItemView(context: Context) : FrameLayout(context, null, DEFAULT_OFFSET) {
    var binding: ColorItemBinding

    @JvmField
    var selected: Boolean = false

    val unselectedIcon: Drawable?
    val selectedIcon: Drawable?

    var colorTitle: String? = null
        set(value) {
            field = value
            (binding.titleView as TextView).text = value
        }

    var colorHex: String? = null
        set(value) {
            // A null or blank hex leaves the previous background in place, but the stored value is
            // still updated on the next line.
            if (!value.isNullOrBlank()) (binding.colorView as View).background = ButtonDrawableFactory.create(context, R.drawable.background_color_circle, value, value)
            field = value
        }

    init {
        // The layout is inflated without attaching it, so its root can be cast to LinearLayout for
        // the binding; addView then attaches it.
        val view = LayoutInflater.from(context).inflate(R.layout.color_item_view, this, false)
        addView(view)

        val titleView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_color_title)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_color_title))
        val colorView = ViewBindings.findChildViewById<View>(view, R.id.view_color)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.view_color))
        binding = ColorItemBinding(view as LinearLayout, titleView, colorView)

        unselectedIcon = ResourcesCompat.getDrawable(resources, R.drawable.background_circle_gray_white_gray_ripple, null)
        selectedIcon = ResourcesCompat.getDrawable(resources, R.drawable.background_circle_gray700_white_gray_ripple, null)

        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

        // With a null attribute set and no default style, values come only from the theme. A
        // missing entry yields null, which becomes "" below, so colorHex of "" skips the
        // background.
        val attributes = context.theme.obtainStyledAttributes(null, R.styleable.ColorItemView, 0, 0)

        // index 0 holds the title, index 1 the hex color
        colorTitle = attributes.getString(0).orEmpty()
        colorHex = attributes.getString(1).orEmpty()
        attributes.recycle()

        setOnClickListener(ClickHandler(this))
    }

    companion object {
        const val DEFAULT_OFFSET = 0
    }
}
