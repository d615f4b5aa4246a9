/*
 * Provides a search bar that expands to full height, showing search history and an optional trends
 * panel, while its text field has focus, and collapses when focus is lost or Back is pressed.
 * Callers plug in behaviour through function properties: history comes from
 * searchHistoryRetriever, row removal goes to searchRemover, submission to onSearchClicked and
 * edits to onTextChangedListener. Focus changes call setExpanded, which rebuilds the history rows
 * and switches the Back callback on or off, so Back is intercepted only while the bar is expanded.
 */
package me.lannelor.ui.search.common

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.postDelayed
import androidx.core.widget.doOnTextChanged
import dagger.hilt.android.internal.managers.ViewComponentManager
import app.binding.ImageTextRowBinding
import app.binding.SearchBoxBinding
import me.lannelor.R

class SearchBoxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * This is called on each expansion; returning null leaves the old history rows in place, while
     * an empty list removes them.
     */
    var searchHistoryRetriever: (() -> List<String>)? = null

    /**
     * This receives a query 400 ms after its row's remove icon is tapped; this view does not
     * remove the row itself.
     */
    var searchRemover: ((query: String) -> Unit)? = null
    var onSearchClicked: ((query: String) -> Unit)? = null

    var onTextChangedListener: ((String) -> Unit)? = null

    val binding: SearchBoxBinding

    /**
     * The setter swaps the search icon for a progress bar while the value is true.
     */
    var loading = false
        set(value) {
            field = value
            binding.apply {
                pbLoading.visibility = if (value) VISIBLE else GONE
                ivSearchIcon.visibility = if (value) GONE else VISIBLE
            }
        }

    var backPressedCallback: OnBackPressedCallback? = null

    /**
     * Setting this goes through setText, so onTextChangedListener also fires.
     */
    var text: String
        get() = binding.etQueryToSearch.text.toString()
        set(value) {
            binding.etQueryToSearch.setText(value)
        }

    /**
     * Drops focus, which runs the focus listener and collapses the box, then sets the query.
     */
    var textWithoutFocus: String
        get() = binding.etQueryToSearch.text.toString()
        set(value) {
            binding.etQueryToSearch.clearFocus()
            // The text is set after clearFocus because losing focus clears the field; in the
            // reverse order the new value would be wiped.
            binding.etQueryToSearch.setText(value)
        }


    /**
     * Each assignment adds the view to flTrendsHolder, and a non-null value lets setExpanded show
     * that holder.
     */
    var trendsView: View? = null
        set(value) {
            binding.flTrendsHolder.addView(value)
            field = value
        }


    init {
        LayoutInflater.from(context).inflate(R.layout.search_box, this)
        binding = SearchBoxBinding.bind(this)
        // The bar starts collapsed at wrap-content height; setExpanded switches it to
        // match-parent.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // This sets 6dp of bottom padding converted to pixels, for example 12px at a density of
        // 2.0.
        setPadding(
            0, 0, 0,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, Resources.getSystem().displayMetrics).toInt()
        )
        background = context.resources.getDrawable(R.drawable.search_overlay_background)

        binding.etQueryToSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                submitSearch()

                return@setOnEditorActionListener true
            }
            false
        }
        // Only ACTION_UP counts, so a single Enter press submits once rather than on both key down
        // and key up.
        binding.etQueryToSearch.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER) {
                submitSearch()
                return@setOnKeyListener true
            }
            false
        }


        binding.etQueryToSearch.doOnTextChanged { text, _, _, _ ->
            onTextChangedListener?.invoke(text.toString())
        }

        // Losing focus collapses the bar and empties the query as well.
        binding.etQueryToSearch.setOnFocusChangeListener { _, hasFocus ->
            setExpanded(hasFocus)
            if (!hasFocus) {
                binding.etQueryToSearch.editableText.clear()
            }
        }



        binding.searchClearIcon.setOnClickListener {
            submitSearch()
        }

        // Inside a Hilt fragment the view context wraps the hosting activity
        val activity = when {
            context is ViewComponentManager.FragmentContextWrapper -> context.baseContext as AppCompatActivity

            else -> {
                // Any other context must itself be an AppCompatActivity, or this cast throws.
                context as AppCompatActivity
            }
        }
        // Registered disabled and tied to the activity lifecycle; setExpanded turns it on while the
        // box is expanded, so Back collapses it.
        backPressedCallback =
            activity.onBackPressedDispatcher.addCallback(activity, false) {
                setExpanded(false)
                binding.etQueryToSearch.text?.clear()
            }
    }

    fun setExpanded(isFocused: Boolean) {
        binding.flTrendsHolder.visibility = if (isFocused && trendsView != null) VISIBLE else GONE
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            if (isFocused) LayoutParams.MATCH_PARENT else LayoutParams.WRAP_CONTENT
        )
        val historyList = binding.svSearchHistoryContainer
        historyList.visibility = if (isFocused) VISIBLE else GONE
        if (isFocused) {
            searchHistoryRetriever?.invoke()?.also {
                // Keep the first child and rebuild the history rows after it
                binding.trendsContainer.apply {
                    // Only the first child is kept; with 4 children, removeViews(1, 3) leaves
                    // index 0.
                    if (childCount > 1)
                        removeViews(1, this.childCount - 1)
                }

                // Rows are attached directly to trendsContainer, so they follow the first child in
                // list order.
                it.forEach { query ->
                    ImageTextRowBinding.inflate(
                        LayoutInflater.from(context),
                        binding.trendsContainer,
                        true
                    ).apply {
                        labelView.text = query
                        root.setOnClickListener {
                            // Tapping a row fills the field without submitting, though
                            // onTextChangedListener still sees the change.
                            binding.etQueryToSearch.setText(query)
                        }
                        iconView.setOnClickListener {
                            this.root.animation =
                                AnimationUtils.loadAnimation(context, R.anim.enter)
                            // The removal callback runs 400 ms after the enter animation is
                            // assigned to the row.
                            postDelayed(400) {
                                searchRemover?.invoke(query)
                            }
                        }
                    }
                }
            }
        }
        // Back is handled by this bar only while it is expanded.
        backPressedCallback?.isEnabled = isFocused
    }

    fun submitSearch() {
        // Surrounding whitespace is trimmed, so "  shoes " is sent as "shoes"; an empty query is
        // still passed on.
        onSearchClicked?.invoke(binding.etQueryToSearch.text.trim().toString())

    }

}
