/*
 * This is a vertical, horizontally centred LinearLayout that inflates the search history layout
 * into itself. It attaches the given list adapter to the layout's history RecyclerView. The
 * binding is built while the object is constructed, so it can be used as soon as the layout
 * exists. The clear-history view is shown or hidden once, from the constructor flag, and never
 * updated afterwards.
 */
package app.search.ui

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ListAdapter
import app.binding.RecyclerItemBinding
import me.lannelor.R

class SearchHistoryLayout<T : Any, VH : RecyclerView.ViewHolder>(
    adapter: ListAdapter<T, VH>,
    context: Context,
    showClearHistory: Boolean
) : LinearLayout(context) {

    val binding = bind(adapter, showClearHistory)

    private fun bind(
        adapter: ListAdapter<T, VH>,
        showClearHistory: Boolean
    ): RecyclerItemBinding {
        // Inflating with this layout as root attaches the views to it, so the binding looks them
        // up inside this layout.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.search_box_history, this)

        val viewBind = RecyclerItemBinding.bind(view)

        val history = viewBind.history
        val clearHistory = viewBind.clearHistory
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        // The final true reverses the layout, so adapter item 0 sits at the end of the row rather
        // than the start.
        history.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true)
        history.adapter = adapter
        val ch = clearHistory
        ch.visibility = if (showClearHistory) View.VISIBLE else View.GONE

        return viewBind
    }

}
