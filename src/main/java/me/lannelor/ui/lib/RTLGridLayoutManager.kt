/*
 * Grid layout manager that always lays its items out right-to-left, whatever the device's own
 * layout direction.
 */
package me.lannelor.ui.lib

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

class RTLGridLayoutManager(context: Context, spanCount: Int) :
    GridLayoutManager(context, spanCount) {
        override fun isLayoutRTL(): Boolean {
            return true
        }
}
