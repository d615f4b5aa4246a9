/*
 * Supplies the Paging load-state row. onCreateViewHolder builds a LoadStateViewHolder whose size
 * depends on layoutMode, and onBindViewHolder toggles its progress bar and retry button from the
 * current LoadState.
 */
package app.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import navigation.LoadStateFooterBinding
import androidx.paging.LoadState

class LoadStateAdapter(
    val layoutMode: Int,
    val retryListener: () -> Unit
) : androidx.paging.LoadStateAdapter<RecyclerView.ViewHolder>() {

    /**
     * The cast holds because onCreateViewHolder only creates LoadStateViewHolder. Loading shows
     * only the progress bar, Error only the retry button, and NotLoading hides both.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, loadState: LoadState) =
        with(holder as LoadStateViewHolder) {
            binding.progressBar.isVisible = loadState is LoadState.Loading
            binding.retryButton.isVisible = loadState is LoadState.Error
        }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        loadState: LoadState
    ): RecyclerView.ViewHolder =
        LoadStateViewHolder(
            LoadStateFooterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).also {
                // Mode 0 makes the row wrap its width and fill the height, suiting a horizontal
                // list; any other value fills the width and wraps the height.
                if (layoutMode == 0) {
                    it.root.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                } else {
                    it.root.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
            }, retryListener
        )
}
