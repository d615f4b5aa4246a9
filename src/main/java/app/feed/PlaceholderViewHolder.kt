/*
 * Search-list holder that keeps a ConstraintHeaderBinding and a Context for a placeholder row.
 */
package app.feed

import android.content.Context
import app.binding.ConstraintHeaderBinding

class PlaceholderViewHolder(
    val binding: ConstraintHeaderBinding,
    val context: Context
) : SearchViewHolder(binding.root) {

    companion object {
        const val VIEW_TYPE = 0
    }
}
