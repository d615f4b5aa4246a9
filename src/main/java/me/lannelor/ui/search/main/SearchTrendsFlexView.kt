/*
 * Compound view that inflates the trend tag layout into itself, stacks it vertically on a white
 * background, and exposes the inflated binding for the fragment to fill. The fragment sets
 * onTrendClicked and calls the two colour helpers here while building each tag's gradient tint.
 */
package me.lannelor.ui.search.main

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import app.binding.FlexTagsBinding

import me.lannelor.R
import me.lannelor.data.model.SearchTrendModel

class SearchTrendsFlexView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    val binding: FlexTagsBinding
    var onTrendClicked: ((SearchTrendModel) -> Unit)? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.search_trend_main_flex_view, this)
        binding = FlexTagsBinding.bind(view)

        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT,
        )

        background = ContextCompat.getDrawable(
            context, R.color.white
        )

        orientation = LinearLayout.VERTICAL
    }

    /**
     * Alpha is dropped; Color.parseColor throws IllegalArgumentException on text it cannot parse.
     */
    fun parseRgbComponents(hexColor: String): IntArray {
        val color = Color.parseColor(hexColor)
        return intArrayOf(Color.red(color), Color.green(color), Color.blue(color))
    }

    /**
     * Moves from the start channel toward the end by index × delta, picking the direction by which
     * side is larger. With start 200, end 20, delta 18 and index 3, the result is 146. Equal
     * channels give a delta of 0, so the value stays put.
     */
    fun interpolateChannel(startChannel: Int, endChannel: Int, index: Int, delta: Double): Double {
        return if (startChannel < endChannel) {
            (startChannel + index * delta)
        } else {
            (startChannel - index * delta)
        }
    }
}
