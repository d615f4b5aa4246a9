/*
 * Shared base holder type for the search list's post and placeholder rows.
 */
package app.feed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class SearchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
