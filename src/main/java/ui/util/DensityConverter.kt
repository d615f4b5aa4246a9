package ui.util

import android.content.res.Resources
import android.util.TypedValue

/**
 * Converts a dimension in the given TypedValue unit to pixels on this device.
 */
object DensityConverter {
    /**
     * Uses the system display metrics, not an activity's. For example, 16 dp at density 2 gives 32
     * px.
     */
    fun applyDimension(unit: Int, value: Float): Float =
        TypedValue.applyDimension(unit, value, Resources.getSystem().displayMetrics)
}
