/*
 * Shows one level of categories as tappable rows, either loading the tree itself or rendering
 * categories passed in navigation args. With no categories in args, onCreate starts
 * CategoriesTreeLoader, and onViewCreated collects state with CategoriesStateCollector and wires
 * the button to ClickHandler. Otherwise the passed list is rendered directly under
 * args.parentCategory. renderCategories rebuilds the layout with an optional bold row for the
 * parent itself, then one row per category, with a chevron only on non-leaf ones. openSearch turns
 * a category into a search query, logs it and navigates to global search.
 */
package me.lannelor.ui.category

import android.graphics.Typeface
import android.os.Bundle
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView

import androidx.core.content.res.ResourcesCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import app.main.GlobalSearchDirections
import app.ui.category.CategoriesFragmentArgs
import app.ui.category.CategoriesStateCollector
import app.ui.category.CategoriesTreeLoader
import app.ui.category.HiltFragmentBase
import app.ui.category.CategoryClickListener
import listeners.ClickHandler

import kotlinx.coroutines.launch

import me.lannelor.R
import me.lannelor.data.model.CategoryModel
import me.lannelor.data.model.SearchQueryModel
import app.binding.FragmentCategoriesBinding
import me.lannelor.lib.AnalyticsTracker
import me.lannelor.ui.views.common.TitleAndBack

import app.binding.ItemCategoryBinding

class CategoriesFragment : HiltFragmentBase() {

    val viewModel: CategoriesViewModel by viewModels()
    val args: CategoriesFragmentArgs by navArgs()

    var binding: FragmentCategoriesBinding? = null

    fun renderCategories(
			binding: FragmentCategoriesBinding,
            categories: List<CategoryModel.LannelorCategory>,
            parentCategory: CategoryModel.LannelorCategory?,
    ) {
        // Clears earlier rows so repeated renders replace the list instead of appending to it.
        binding.layout.removeAllViews()
        parentCategory?.let { parentCategory ->
            ItemCategoryBinding.inflate(layoutInflater, this.binding?.layout, true).run {
                tvTitle.text = buildSpannedString {
                    inSpans(StyleSpan(Typeface.BOLD)) {
                        append(
                                "\u0646\u0645\u0627\u06cc\u0634 \u062a\u0645\u0627\u0645 \u06a9\u0627\u0644\u0627\u0647\u0627\u06cc " + parentCategory.categoryTitle,
                        )
                    }
                }
                tvTitle.typeface = ResourcesCompat.getFont(requireContext(), R.font.main_font)
                // The parent row passes 0 where category rows pass 1.
                container.setOnClickListener(
                        CategoryClickListener(
                                parentCategory,
                                this@CategoriesFragment,
                                0
                        )
                )
                // The parent row never shows a chevron, whatever its children.
                ivChevron.visibility = View.GONE
            }
			binding.titleAndBack.updateContent(parentCategory.categoryTitle, true)
        } ?: run {
			// Top level: no parent row, flag false, and 17 is the value of Gravity.CENTER.
			binding.titleAndBack.updateContent(
					"\u0647\u0645\u0647 \u062f\u0633\u062a\u0647\u200c\u0628\u0646\u062f\u06cc\u200c\u0647\u0627",
					false,
					gravity = 17,
			)
        }
        categories.forEach { category ->
            ItemCategoryBinding.inflate(layoutInflater, this.binding?.layout, true).run {
                tvTitle.text = category.categoryTitle
                container.setOnClickListener(CategoryClickListener(category, this@CategoriesFragment, 1))
                // Leaves get no chevron; every other category shows one.
                ivChevron.visibility = if (category.isLeaf()){View.GONE} else {View.VISIBLE}
            }
        }
    }

    fun openSearch(category: CategoryModel.LannelorCategory) {
        // The query text is empty, so the search is driven by category id, name and searchUrl.
        val categoryArgs = GlobalSearchDirections().setSearchQueryModel(
							SearchQueryModel(
									query = "",
									categoryId = category.categoryId,
									categoryName = category.categoryTitle,
									discoverMethod = "category",
									searchUrl= category.searchUrl,
							)
			)
        // The model was set just above, so the non-null assertion holds; logging happens before
        // navigation.
        AnalyticsTracker.logSearch(categoryArgs.searchQueryModel!!)
        findNavController().navigate(categoryArgs)
    }

    companion object {
        private val TAG = CategoriesFragment::class.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in the fragment's own scope, so the tree loads once per fragment instance, not once
        // per recreated view.
        if (args.categories == null) {
            lifecycleScope.launch { CategoriesTreeLoader(this@CategoriesFragment)() }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View {

        val view = inflater.inflate(R.layout.fragment_categories, container, false)
        val rootView: ScrollView
        val button: Button
        val layout: LinearLayout
        val progressBar: ProgressBar
        val titleAndBack: TitleAndBack
        run {
            // i tracks the id being looked up so the error message can name the missing view.
            var i = R.id.button
            button = view.findViewById(R.id.button) ?: run {
                val resourceName = view.resources.getResourceName(i)
                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
            }
            i = R.id.layout
            layout = view.findViewById(R.id.layout) ?: run {
                val resourceName = view.resources.getResourceName(i)
                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
            }
            i = R.id.progressBar
            progressBar = view.findViewById(R.id.progressBar) ?: run {
                val resourceName = view.resources.getResourceName(i)
                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
            }
            i = R.id.titleAndBack
            titleAndBack = view.findViewById(R.id.titleAndBack) ?: run {
                val resourceName = view.resources.getResourceName(i)
                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
            }
            // The layout's root must be a ScrollView or this cast throws.
            rootView = view as ScrollView
        }

        val binding = FragmentCategoriesBinding(rootView, button, layout, progressBar, titleAndBack, )
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Same condition as in onCreate; this collector lives in the view's scope, so it is
        // cancelled with the view and started again for each new one.
        if (args.categories == null) {
            viewLifecycleOwner.lifecycleScope.launch {
                CategoriesStateCollector(this@CategoriesFragment)()
            }
            binding?.button?.setOnClickListener(ClickHandler(this))
        } else {
            // Args deliver an array, and it is rendered only while a binding exists.
            args.categories?.asList()?.let { categories ->
                binding?.let { binding ->
                    renderCategories(
                                binding = binding,
                                categories = categories,
                                parentCategory = args.parentCategory,
                    )
                }
            }
        }
    }

}
