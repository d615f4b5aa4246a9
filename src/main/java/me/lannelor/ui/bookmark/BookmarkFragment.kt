/*
 * Shows bookmarked posts in a grid whose column count follows the screen width. onCreateView
 * inflates the layout and wraps it in a binding, failing at once if recyclerView is missing.
 * onViewCreated then sizes the grid, adds dividers in both directions, attaches the fragment's
 * adapter and observes the view model's paged posts through PagedPostsObserver. The binding is
 * dropped in onDestroyView so the destroyed view is not kept.
 */
package me.lannelor.ui.bookmark

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import app.feed.DividerItemDecoration as GridItemDecoration
import app.ui.feed.BookmarkBaseFragment
import app.ui.feed.PagedPostsObserver
import app.ui.feed.PostAdapter
import app.ui.feed.PostClickListener

import me.lannelor.R
import app.binding.FragmentBookmarkBinding
import me.lannelor.ui.lib.RTLGridLayoutManager

class BookmarkFragment : BookmarkBaseFragment() {
	companion object {
	}

	private val viewModel: BookmarkViewModel by viewModels()
	/**
	 * Lives as long as the fragment, not the view, and is reattached to each newly created
	 * RecyclerView.
	 */
	val adapter = PostAdapter(PostClickListener(this))

	private var binding: FragmentBookmarkBinding? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
	}

	override fun onCreateView(
			inflater: LayoutInflater, container: ViewGroup?,
			savedInstanceState: Bundle?
	): View {
		val view: View = inflater.inflate(R.layout.fragment_bookmark, container, false)
		val recyclerView: RecyclerView = view.findViewById(R.id.recyclerView) ?: run {
			val resourceName = view.resources.getResourceName(R.id.recyclerView)
			throw NullPointerException("Missing required view with ID: ".plus(resourceName))
		}
		// The cast requires the layout's root to be a LinearLayout, otherwise a ClassCastException
		// is thrown.
		binding = FragmentBookmarkBinding(view as LinearLayout, recyclerView)
		return binding!!.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		binding = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Non-null here because onCreateView has just set it.
		binding?.let { binding ->
			val context = getContext()!!

			// One column per 160dp of screen width
			val displayMetrics = DisplayMetrics()
			(context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(displayMetrics)
			// Width in pixels over pixels per dp gives dp, then over 160 gives columns; e.g. 1080
			// px at density 2.625 is about 411 dp, 2.57, floored to 2 columns.
			val dpi = displayMetrics.widthPixels / TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, 1f, Resources.getSystem().displayMetrics) / 160f
			val numberOfColumns = kotlin.math.floor(dpi).toInt()
			val recyclerViewLayoutManager = RTLGridLayoutManager(context, numberOfColumns)

			// One drawable serves both decorations, so both directions draw the same divider.
			val dividerDrawable = resources.getDrawable(R.drawable.divider)

			val horizontalDividerItemDecoration = GridItemDecoration(context, DividerItemDecoration.HORIZONTAL, spanCount = numberOfColumns)
			val verticalDividerItemDecoration = GridItemDecoration(context, DividerItemDecoration.VERTICAL, spanCount = numberOfColumns)

			horizontalDividerItemDecoration.setDrawable(dividerDrawable)
			verticalDividerItemDecoration.setDrawable(dividerDrawable)

			binding.recyclerView.addItemDecoration(verticalDividerItemDecoration)
			binding.recyclerView.addItemDecoration(horizontalDividerItemDecoration)

			binding.recyclerView.run {
				layoutManager = recyclerViewLayoutManager
				adapter = this@BookmarkFragment.adapter
			}
		}

		// Tied to viewLifecycleOwner, so observation stops when the view is destroyed and restarts
		// with the next view.
		viewModel.pagedPosts.observe(viewLifecycleOwner, PagedPostsObserver(this))
	}
}
