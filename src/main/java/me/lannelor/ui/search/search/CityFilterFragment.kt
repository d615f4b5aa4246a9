/*
 * Shows a city filter screen: onCreate turns the navigation argument into searchQuery,
 * onCreateView finds each required view by hand and wraps them in binding, and onViewCreated fills
 * the chip container with one tappable chip per city and wires the search box and both buttons.
 * onViewCreated relies on the binding that onCreateView has already stored.
 */
package me.lannelor.ui.search.search

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import app.binding.ItemFlexboxPinkBorderBinding
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import app.binding.FilterFragmentBinding
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.textfield.TextInputLayout
import app.search.ui.SearchBoxFocusListener
import filter.CityClickListener
import listeners.ClickHandler
import me.lannelor.R
import me.lannelor.data.model.SearchQueryModel
import app.product.DispatchClickListener
import app.search.PriceFilterFragmentArgs

class CityFilterFragment : Fragment() {

    /**
     * String.sorted() compares UTF-16 code units rather than using locale collation, so the chips
     * appear in code-point order, and the zero-width non-joiner inside one name takes part in that
     * comparison.
     */
    val cities = listOf(
        "تبریز", "ارومیه", "اردبیل", "اصفهان", "کرج", "ایلام",
        "بوشهر", "تهران", "شهرکرد", "بیرجند", "مشهد", "بجنورد",
        "اهواز", "زنجان", "سمنان", "زابل", "شیراز", "قزوین",
        "قم", "سنندج", "کرمان", "کرمانشاه", "یاسوج", "گرگان",
        "رشت", "خرم\u200cآباد", "ساری", "اراک", "بندرعباس", "همدان", "یزد"
    ).sorted()

    var binding: FilterFragmentBinding? = null
    val navArgs: PriceFilterFragmentArgs by navArgs()

    /**
     * Both drawables stay null until onCreate resolves them, and they are loaded once per fragment
     * creation rather than once per chip.
     */
    var activeDrawable: Drawable? = null
    var inactiveDrawable: Drawable? = null
    /**
     * Null when the navigation argument is null, because of the safe call in onCreate.
     */
    var searchQuery: SearchQueryModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        searchQuery = navArgs.searchQueryModel?.urlToSearchQueryModel()

        activeDrawable = resources.getDrawable(R.drawable.bg_button_rect_pink, null)
        inactiveDrawable = resources.getDrawable(R.drawable.bg_button_border_pink, null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_city_filter, container, false)
        // id always holds the ID last looked up, so the exception below names the first missing
        // view; for example, if btn_apply exists but btn_close does not, the message reports
        // btn_close.
        var id = R.id.btn_apply
        val applyFilterButton = ViewBindings.findChildViewById<AppCompatButton>(view, id)
        if (applyFilterButton != null) {
            id = R.id.btn_close
            val closeFilterButton = ViewBindings.findChildViewById<AppCompatButton>(view, id)
            if (closeFilterButton != null) {
                id = R.id.et_city
                val filterInput = ViewBindings.findChildViewById<AppCompatEditText>(view, id)
                if (filterInput != null) {
                    id = R.id.flex_cities
                    val filterChips = ViewBindings.findChildViewById<FlexboxLayout>(view, id)
                    if (filterChips != null) {
                        id = R.id.scroll_cities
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
                                        filterChips, scrollView, textInputLayout, titleView, 0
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
        // Reached only when some lookup returned null; getResourceName gives the full
        // package:id/name form of that ID.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cities.forEach {
            val inflater = LayoutInflater.from(context)
            // binding is set by onCreateView before this runs, so parent is non-null here, and the
            // !! below throws otherwise.
            val parent = binding?.filterChips as FlexboxLayout?
            val cityView = inflater.inflate(
                R.layout.item_flexbox_pink_border,
                parent,
                false
            )
            // Inflating with the parent but attachToRoot false gives the chip Flexbox layout
            // params without attaching it, so it is added here exactly once.
            parent!!.addView(cityView)
            val title = ViewBindings.findChildViewById<TextView>(cityView, R.id.yearItem)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + cityView.resources.getResourceName(R.id.yearItem)
                )
            // The cast requires the chip layout's root to be a LinearLayout; any other root throws
            // ClassCastException.
            val cityItem = ItemFlexboxPinkBorderBinding(cityView as LinearLayout, title)
            cityItem.title.text = it
            // Each chip gets its own listener holding the fragment, that chip's binding and its
            // city name, so a tap knows which chip and city it belongs to.
            cityItem.root.setOnClickListener(CityClickListener(this, cityItem, it))
        }

        // Inside apply, this is the binding, so the focus listener and DispatchClickListener
        // receive the binding, while this@CityFilterFragment passes the fragment.
        binding?.apply {
            (filterInput as AppCompatEditText).onFocusChangeListener = SearchBoxFocusListener(this)
            (applyFilterButton as AppCompatButton).setOnClickListener(
                DispatchClickListener(this, this@CityFilterFragment)
            )
            (closeFilterButton as AppCompatButton).setOnClickListener(
                ClickHandler(this@CityFilterFragment)
            )
        }
    }

}
