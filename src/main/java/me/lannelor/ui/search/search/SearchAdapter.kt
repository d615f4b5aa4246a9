/*
 * Feeds a paged list of search results into a RecyclerView and turns each ISearchModel into one of
 * three row views: a shop's product strip, a spelling-correction prompt or a row of related-query
 * chips. getItemViewType maps the item's class to an ItemType code, onCreateViewHolder builds the
 * matching custom view inside a SearchViewHolder, and onBindViewHolder fills that view from the
 * item at the position. Rows are recycled, so binding resets things an earlier item may have left,
 * such as the profile image, the chips or a running product collection. The three constructor
 * listeners are handed to the views during binding and are not called here.
 */
package me.lannelor.ui.search.search

import android.os.Build
import android.text.Html
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.view.doOnAttach
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingDataAdapter

import androidx.recyclerview.widget.DiffUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import app.feed.PostClickListener as SearchCallbacks
import app.feed.SearchViewHolder

import app.ui.feed.PostDiffCallback

import app.feed.SearchViewHolder as RelatedQueryViewHolder
import app.feed.SearchViewHolder as SpellCheckViewHolder
import app.productsbyshop.ProductViewHolder as ShopProductViewHolder

import kotlinx.coroutines.launch

import app.product.DispatchClickListener

import me.lannelor.R
import me.lannelor.data.model.ISearchModel
import me.lannelor.data.model.InstagramPostModel
import me.lannelor.data.model.Search2Model
import me.lannelor.data.model.SearchQueryModel
import me.lannelor.data.model.SearchRelatedQuery
import me.lannelor.data.model.SpellCheckModel

import app.productsbyshop.ProductsByShopView

import ui.util.DensityConverter

import app.search.RelatedQueriesView
import app.search.SpellCheckClickListener
import app.search.SpellCheckView

class SearchAdapter(
    val callbacks: SearchCallbacks,
    val relatedQueryListener: (SearchRelatedQuery.SearchRelatedQuerySuggestion) -> Unit,
    val spellCheckListener: (Boolean, String, String) -> Unit
) : PagingDataAdapter<ISearchModel, SearchViewHolder>(
    @Suppress("UNCHECKED_CAST")
    (PostDiffCallback(1) as DiffUtil.ItemCallback<ISearchModel>)
) {

    /**
     * Read only in onBindViewHolder. When it is false, a SpellCheckModel matches none of the
     * branches there, so its recycled row is not rebound. Changing it does not rebind rows already
     * on screen.
     */
    var spellCheckEnabled = true

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)

        item?.let {
            // The item's class decides the code: SpellCheckModel gives -1, SearchRelatedQuery
            // gives -2, and every other model gives -3, Search2Model.ProductsByShop included.
            return when (it) {
                is SpellCheckModel -> ItemType.SPELLCHECK.type
                is SearchRelatedQuery -> ItemType.RELATED_QUERY.type
                else -> {
                    ItemType.CARD.type
                }
            }
        }
        // getItem returns null for a placeholder position whose page is not loaded yet, and such a
        // position ends here instead of getting a type.
        throw Exception("unknown view type")
    }

    override fun onBindViewHolder(holder: SearchViewHolder, position: Int) {
        val item = getItem(position)

        // Null items bind nothing. At most one branch runs, chosen by the item's class. A CARD
        // item that is not a ProductsByShop matches none of them.
        item?.let {
            if (item is Search2Model.ProductsByShop) {
                // For CARD rows, onCreateViewHolder builds this holder around a
                // ProductsByShopView, and the itemView cast below relies on that.
                holder as ShopProductViewHolder
                item.also { model ->
                    val view = holder.itemView as ProductsByShopView
                    // A new view model is built on each bind from the item's title and its next
                    // URL, replacing the previous item's. shopProducts is cast to
                    // List<InstagramPostModel> for the factory.
                    view.mViewModel = view.mViewModelFactory.create(
                        SearchQueryModel(
                            model.title,
                            searchUrl = model.next
                        ),
                        model.shopProducts as List<InstagramPostModel>
                    )

                    // The image view is hidden first because the view is recycled. Without this,
                    // an item with no profileImage would still show the image loaded for an
                    // earlier item.
                    view.binding.imgFavour.visibility = View.GONE
                    if (model.profileImage != null) {
                        view.binding.imgFavour.visibility = View.VISIBLE
                        Glide.with(view.context)
                            .load(model.profileImage)
                            .apply(RequestOptions().circleCrop())
                            .into(view.binding.imgFavour)
                    }

                    val title = model.title
                    // The title is parsed as HTML. On API 24 and later the flags overload is used,
                    // with 0 as the legacy mode; older releases use the one-argument form. A null
                    // title clears the text.
                    view.binding.txtShopName.text = if (title == null) {
                        null
                    } else if (Build.VERSION.SDK_INT >= 24) {
                        Html.fromHtml(title, 0)
                    } else {
                        Html.fromHtml(title)
                    }

                    // The scroll reset and the product collection wait until the view is attached.
                    // Before attachment there is no view-tree lifecycle owner to launch in, and if
                    // none is found later, collection is skipped. A rebind stops the earlier item's.
                    view.doOnAttach {
                        // Without this, a recycled strip would open at the scroll position the
                        // previous shop left.
                        view.binding.recyclerView.scrollToPosition(0)
                        view.productsJob?.cancel()
                        view.productsJob = view.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                            view.collectProducts()
                        }
                    }
                }
            } else if (item is SpellCheckModel && spellCheckEnabled) {
                // When isSpellCheckEmpty is true, nothing is set, so the row keeps its earlier
                // visibility and text.
                if (!item.isSpellCheckEmpty) {
                    // SpellCheckViewHolder and RelatedQueryViewHolder are aliases of
                    // SearchViewHolder, so these holder casts cannot fail. Only the itemView casts
                    // depend on onCreateViewHolder.
                    holder as SpellCheckViewHolder
                    item.also { model ->
                        val view = holder.itemView as SpellCheckView

                        view.visibility = View.VISIBLE
                        view.binding.root.visibility = View.VISIBLE
                        // Comparing with == true also sends a null isSpellChecked to the else
                        // branch.
                        if (model.isSpellChecked == true) {
                            // The query was already corrected: show the corrected query
                            view.binding.tvMessage.text = buildSpannedString {
                                append("\u062c\u0633\u062a\u062c\u0648 \u063a\u0644\u0637 \u06af\u06cc\u0631\u06cc \u0634\u062f: ")
                                bold {
                                    color(ContextCompat.getColor(view.context, R.color.corrected_query_highlight)) {
                                        append(model.correctedQuery)
                                    }
                                }
                            }
                            view.binding.btnAccept.text = "\u0628\u0627\u0634\u0647"
                            view.binding.btnReject.text = "\u0646\u0645\u06cc\u200c\u062e\u0648\u0627\u0645"
                        } else {
                            // Ask whether the corrected query was meant
                            view.binding.tvMessage.text = buildSpannedString {
                                append("\u0622\u06cc\u0627 \u0645\u0646\u0638\u0648\u0631\u062a\u0627\u0646 ")
                                bold {
                                    color(ContextCompat.getColor(view.context, R.color.corrected_query_highlight)) {
                                        append(model.correctedQuery)
                                    }
                                }
                                append(" \u0627\u0633\u062a ")
                            }
                            view.binding.btnAccept.text = "\u0628\u0644\u0647"
                            view.binding.btnReject.text = "\u062e\u06cc\u0631"
                        }
                        // The third argument tells the two listeners apart: 0 goes to btnAccept
                        // and 1 to btnReject. Both are replaced on each bind, so a recycled row
                        // acts only for its current model.
                        view.binding.btnAccept.setOnClickListener(SpellCheckClickListener(model, view, 0))
                        view.binding.btnReject.setOnClickListener(SpellCheckClickListener(model, view, 1))

                        view.onSpellCheckButtonClicked = spellCheckListener
                    }
                }
            } else if (item is SearchRelatedQuery) {
                holder as RelatedQueryViewHolder
                item.also { model ->
                    val view = holder.itemView as RelatedQueriesView

                    // When suggestions is null, the chips and label from an earlier bind stay in
                    // place, and only the click listener below is updated.
                    val suggestions = model.suggestions
                    if (suggestions != null) {
                        val container = view.binding.tabsLayout
                        // Remove the suggestions of a previous bind, keeping the first child
                        if (container.childCount > 1) {
                            // The range is fixed from the child count before the loop starts, and
                            // each pass removes whatever child is now at index 1. For example, 4
                            // children give 3 removals and leave child 0.
                            for (index in 1 until container.childCount) {
                                container.removeView(container.getChildAt(1))
                            }
                        }
                        // 8dp, converted to pixels once and reused as the left margin of every
                        // suggestion.
                        val margin = DensityConverter.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f).toInt()
                        view.binding.labelView.text = model.title
                        for (suggestion in suggestions) {
                            val suggestionView = TextView(view.context)
                            suggestionView.text = suggestion.displayText
                            container.addView(suggestionView)
                            suggestionView.background = ContextCompat.getDrawable(view.context, R.drawable.related_chip_background)
                            // The height is fixed at 32dp.
                            val params = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                DensityConverter.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32.0f).toInt()
                            )
                            params.leftMargin = margin
                            suggestionView.layoutParams = params
                            suggestionView.typeface = ResourcesCompat.getFont(view.context, R.font.main_font)
                            // setTextSize(float) takes scaled pixels, so this is 12sp.
                            suggestionView.textSize = 12.0f
                            suggestionView.gravity = Gravity.CENTER
                            suggestionView.setTextColor(ContextCompat.getColor(view.context, R.color.related_chip_text))
                            suggestionView.setOnClickListener(DispatchClickListener(view, suggestion))
                        }
                    }

                    view.onRelatedQueryClicked = relatedQueryListener
                }
            }
        }
    }

    /**
     * Only RELATED_QUERY and SPELLCHECK get their own views. Any other code, CARD's -3 included,
     * gets a ProductsByShopView, which is the type the ProductsByShop branch of onBindViewHolder
     * casts itemView to.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchViewHolder {
        return when {
            viewType == ItemType.RELATED_QUERY.type -> RelatedQueryViewHolder(
                RelatedQueriesView(parent.context)
            )
            viewType == ItemType.SPELLCHECK.type -> SpellCheckViewHolder(
                SpellCheckView(parent.context)
            )
            else -> {
                val productByShop = ProductsByShopView(parent.context)
                ShopProductViewHolder(
                    productByShop,
                    parent.context
                )
            }
        }
    }

    /**
     * Negative codes, one per row kind. getItemViewType returns them and onCreateViewHolder
     * compares against them.
     */
    enum class ItemType(val type: Int) {
        SPELLCHECK(-1),
        RELATED_QUERY(-2),
        CARD(-3)
    }
}
