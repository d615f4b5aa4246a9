/*
 * Inflates the product detail layout into itself, holds the shown post and its bookmark callbacks,
 * and swaps the bookmark icon whenever productBookmarked is assigned. Taps on the product area,
 * the bookmark icon and the bottom guide each go to an InstagramPostClickListener that receives
 * this view and an index, 0, 1 or 2, telling the three sources apart.
 */
package app.product

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.res.Resources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.binding.ProductDetailBinding
import me.lannelor.R
import me.lannelor.data.db.LannelorDatabase
import me.lannelor.data.model.InstagramPostModel

class InstagramPostView : GeneratedConstraintLayout {

    lateinit var lannelorDatabase: LannelorDatabase
    val binding: ProductDetailBinding

    var post: InstagramPostModel? = null
    /**
     * Null means no handler is set; the view only stores these callbacks and never calls them
     * itself.
     */
    var deleteBookmarkProduct: ((InstagramPostModel) -> Unit)? = null

    var bookmarkProduct: ((InstagramPostModel) -> Unit)? = null

    constructor(context: Context) : super(context, null, 0)

    /**
     * The initial false is written straight to the backing field without running the setter, so
     * the layout's own icon stays until the first assignment; true shows the filled drawable,
     * false the bordered one.
     */
    var productBookmarked: Boolean = false
        set(value) {
            field = value
            if (field) {
                binding.bookmarkIcon.setImageDrawable(resources.getDrawable(R.drawable.ohm_filled))
            } else {
                binding.bookmarkIcon.setImageDrawable(resources.getDrawable(R.drawable.ohm_border))
            }
        }

    init {
        val titleEditView: View =
            LayoutInflater.from(context).inflate(R.layout.product_detail, this)

        val bind = ProductDetailBinding.bind(titleEditView)

        binding = bind
        layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )


        background = ContextCompat.getDrawable(
            context,
            R.color.white_100
        )


        // Only the bottom gets padding, 12dp converted with the system display metrics, e.g. 24px
        // at density 2.0.
        setPadding(
            0,
            0,
            0,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                12f,
                Resources.getSystem().displayMetrics
            )
                .toInt()
        )

        // The index is the only thing that tells these three listeners apart, so changing these
        // numbers changes which action a tap triggers.
        binding.product.setOnClickListener(InstagramPostClickListener(this, 0))
        binding.bookmarkIcon.setOnClickListener(InstagramPostClickListener(this, 1))
        binding.bottomGuide.setOnClickListener(InstagramPostClickListener(this, 2))


    }
}
