/*
 * On the first attach, scrolls the owner's list back to position 0 and feeds the owner's paged
 * posts into its adapter, within the nearest view-tree lifecycle owner's scope.
 */
package app.productsbyshop

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.paging.PagingData
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ViewAttachListener(val view: View,val owner: ProductsByShopView) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
        // Removing itself first makes this run once per registration, so a later reattach starts
        // no second collector.
        this.view.removeOnAttachStateChangeListener(this)
        owner.binding.recyclerView.scrollToPosition(0)
        val viewLifecycleOwner: LifecycleOwner? =
            owner.findViewTreeLifecycleOwner()

        // If the tree has no lifecycle owner, nothing is collected.
        viewLifecycleOwner?.lifecycleScope?.launch {
            owner.mViewModel.pagingDataFlow.collectLatest {
                @Suppress("UNCHECKED_CAST")
                owner.adapter.submitData(it as PagingData<Any>)
            }
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
    }
}
