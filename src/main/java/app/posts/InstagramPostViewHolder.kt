package app.posts

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.binding.ConstraintHeaderBinding

/**
 * Holder of one post card in the main tab's grid, with its binding and the context images load in.
 */
class InstagramPostViewHolder(val binding: ConstraintHeaderBinding, val context: Context) : RecyclerView.ViewHolder(binding.root)
