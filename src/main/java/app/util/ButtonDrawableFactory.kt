package app.util

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import ui.util.DensityConverter

/**
 * A shape drawable recoloured: its border drawn in [borderColor] and its fill in [backgroundColor],
 * both "#RRGGBB" text.
 */
object ButtonDrawableFactory {
    fun create(context: Context, drawableRes: Int, borderColor: String, backgroundColor: String): Drawable {
        // mutate keeps the new colours off other users of this drawable resource, which must be a
        // shape drawable.
        val drawable = ContextCompat.getDrawable(context, drawableRes)!!.mutate() as GradientDrawable
        // The stroke width is truncated to whole pixels.
        drawable.setStroke(DensityConverter.applyDimension(1, 1f).toInt(), Color.parseColor(borderColor))
        drawable.setColor(Color.parseColor(backgroundColor))
        return drawable
    }
}
