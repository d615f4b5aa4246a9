/*
 * Shows a color filter screen built the same way as the city filter: onCreate turns the navigation
 * argument into searchQuery, onCreateView finds each required view and wraps them in binding, and
 * onViewCreated adds one ColorItemView per entry of colorOptions. Colors already named in
 * searchQuery start out selected. The apply button goes to ColorClickListener and the close button
 * to ClickHandler.
 */
package me.lannelor.ui.search.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import app.binding.FilterFragmentBinding
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.textfield.TextInputLayout
import listeners.ClickHandler
import filter.ColorClickListener
import me.lannelor.R
import me.lannelor.data.model.SearchQueryModel
import app.search.ColorItemView
import app.search.PriceFilterFragmentArgs

class ColorsFilterFragment : Fragment() {

    /**
     * Each pair is a hex color string and its displayed title. The items appear on screen in this
     * order, unsorted. Preselection from the query is matched against the title, not the hex.
     */
    val colorOptions = listOf(
        "#FFFFFF" to "سفید",
        "#000000" to "مشکی",
        "#FF0000" to "قرمز",
        "#FFFF00" to "زرد",
        "#00FF00" to "سبز",
        "#1E90FF" to "آبی",
        "#FF69B4" to "صورتی",
        "#964b00" to "قهوه\u200c\u200cای",
        "#C0C0C0" to "خاکستری",
        "#FFD700" to "طلایی",
        "#FF8C00" to "نارنجی",
        "#800080" to "بنفش",
        "#FFE4C4" to "کرم",
        "#FFA07A" to "برنزه",
        "#E0FFFF" to "شیری",
        "#008080" to "زیتونی",
        "#DC143C" to "زرشکی",
        "#8B008B" to "مخملی",
        "#696969" to "دودی",
        "#00008B" to "سرمه\u200cای"
    )

    var binding: FilterFragmentBinding? = null
    val navArgs: PriceFilterFragmentArgs by navArgs()

    /**
     * Stays null when the navigation argument is null; onViewCreated then treats no color as
     * selected.
     */
    var searchQuery: SearchQueryModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        searchQuery = navArgs.searchQueryModel?.urlToSearchQueryModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_colors_filter, container, false)
        // id tracks the view being looked up, so the exception names the first one missing; for
        // example, it reports et_color when both buttons exist but the input does not.
        var id = R.id.btn_apply
        val applyFilterButton = ViewBindings.findChildViewById<AppCompatButton>(view, id)
        if (applyFilterButton != null) {
            id = R.id.btn_close
            val closeFilterButton = ViewBindings.findChildViewById<AppCompatButton>(view, id)
            if (closeFilterButton != null) {
                id = R.id.et_color
                val filterInput = ViewBindings.findChildViewById<AppCompatEditText>(view, id)
                if (filterInput != null) {
                    id = R.id.flex_colors
                    val filterChips = ViewBindings.findChildViewById<FlexboxLayout>(view, id)
                    if (filterChips != null) {
                        id = R.id.scroll_colors
                        val scrollView = ViewBindings.findChildViewById<ScrollView>(view, id)
                        if (scrollView != null) {
                            id = R.id.til_input
                            val textInputLayout = ViewBindings.findChildViewById<TextInputLayout>(view, id)
                            if (textInputLayout != null) {
                                id = R.id.tv_filter_title
                                val titleView = ViewBindings.findChildViewById<TextView>(view, id)
                                if (titleView != null) {
                                    // the last argument tells the shared binding class which layout it wraps
                                    val result = FilterFragmentBinding(
                                        view as ConstraintLayout, applyFilterButton, closeFilterButton, filterInput,
                                        filterChips, scrollView, textInputLayout, titleView, 1
                                    )
                                    binding = result
                                    return result.rootLayout as View
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The string is split on commas with no trimming, so "a,b" yields "a" and "b", while "a,
        // b" yields "a" and " b". A null query or null colors field gives an empty list, and
        // nothing is preselected.
        val selectedColors = searchQuery?.colors?.split(',') ?: emptyList()

        colorOptions.forEach { (hex, title) ->
            binding?.apply {
                val view = ColorItemView(requireContext()).apply {
                    colorTitle = title
                    colorHex = hex
                    // A color starts selected only when its title exactly equals one of the split
                    // entries.
                    setSelected(selectedColors.contains(title))
                }
                (filterChips as FlexboxLayout).addView(view)
            }

        }

        // In this block, this is the binding; the apply listener receives the binding, a mutable
        // list and the fragment, while the close listener receives only the fragment.
        binding?.apply {
            val selectedColors: MutableList<String> = mutableListOf()
            (applyFilterButton as AppCompatButton).setOnClickListener(
                ColorClickListener(
                    this,
                    selectedColors,
                    this@ColorsFilterFragment
                )
            )
            (closeFilterButton as AppCompatButton).setOnClickListener(
                ClickHandler(this@ColorsFilterFragment)
            )
        }
    }
}
