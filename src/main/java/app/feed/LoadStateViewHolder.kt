/*
 * Holds the load-state footer binding and connects its retry button to the given callback once,
 * when the holder is created.
 */
package app.feed

import androidx.recyclerview.widget.RecyclerView
import listeners.ClickHandler
import navigation.LoadStateFooterBinding

class LoadStateViewHolder(
    val binding: LoadStateFooterBinding,
    retry: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val VIEW_TYPE = 0
    }

    init {
        binding.retryButton.setOnClickListener(ClickHandler(retry))
    }
}
