/*
 * Shows search trends as a list of clickable titles, using the footer item layout for every row.
 * Each row's view is inflated once in onCreateViewHolder. onBindViewHolder binds that view again
 * to set the trend query text and the click handler. List updates are diffed by TrendDiffCallback,
 * which matches rows by query text and compares their contents by category id.
 */
package app.search.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.feed.SearchViewHolder
import functions.OneArgFunction
import me.lannelor.R
import me.lannelor.data.model.SearchTrendModel
import navigation.LoadStateFooterItemBinding

/**
 * Adapter listing search trends; a click on an item passes it to [clickListener].
 */
class TrendsAdapter(
    private var clickListener: OneArgFunction<SearchTrendModel, Unit>
) : ListAdapter<SearchTrendModel, SearchViewHolder>(TrendDiffCallback()) {

    /**
     * The view type i is ignored, so every row uses the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): SearchViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.load_state_footer_item, parent, false)

        val binding = LoadStateFooterItemBinding.bind(view)
        val root = binding.root as FrameLayout
        return SearchViewHolder(root)
    }

    override fun onBindViewHolder(holder: SearchViewHolder, i: Int) {

        // The views come from re-binding the holder's itemView, not from fields kept in the
        // holder.
        val bind = LoadStateFooterItemBinding.bind(holder.itemView)

        val container = bind.container as FrameLayout
        val title = bind.title as TextView

        val trending = getItem(i).trendQuery
        title.text = trending
        // The item is looked up again by the holder's current position when clicked.
        container.setOnClickListener { clickListener.invoke(getItem(holder.bindingAdapterPosition)) }
    }

    /**
     * Diff callback for trends.
     */
    private class TrendDiffCallback : DiffUtil.ItemCallback<SearchTrendModel>() {


        override fun areItemsTheSame(
            oldItem: SearchTrendModel,
            newItem: SearchTrendModel
        ): Boolean {
            return oldItem.trendQuery == newItem.trendQuery
        }

        override fun areContentsTheSame(
            oldItem: SearchTrendModel,
            newItem: SearchTrendModel
        ): Boolean {
            // A trend with the same query but a different category id counts as changed and is
            // bound again; changes in any other field are not detected.
            return oldItem.trendCategoryId == newItem.trendCategoryId
        }
    }
}
