/*
 * Routes clicks from many screens through a single View.OnClickListener. Each secondary
 * constructor pairs the target object with an integer tag. onClick switches on that tag, casts obj
 * back to the matching type and performs that screen's action: back navigation, retrying a list
 * adapter, toggling a color, clearing a search box or starting phone verification. Because only
 * these constructors set the tag, the cast in each branch matches the stored object.
 */
package listeners

import android.app.Activity
import androidx.navigation.fragment.findNavController
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.internal.managers.ViewComponentManager
import kotlinx.coroutines.launch
import app.search.ColorItemView
import app.shopinfo.ShopInfoItemView
import app.ui.category.CategoriesTreeLoader
import me.lannelor.ui.category.CategoriesFragment
import me.lannelor.ui.drawer.AboutUsFragment
import app.di3.verifyPhone
import me.lannelor.ui.drawer.VerifyPhoneFragment
import me.lannelor.ui.product.InstagramTutorialDialogFragment
import me.lannelor.ui.search.common.SearchBoxView
import me.lannelor.ui.search.main.MainProductsFragment
import me.lannelor.ui.search.search.CityFilterFragment
import me.lannelor.ui.search.search.ColorsFilterFragment
import me.lannelor.ui.search.search.PriceFilterFragment
import me.lannelor.ui.search.search.SearchFragment

/**
 * Click listener shared by several views; [id] selects the action performed on [obj].
 */
class ClickHandler private constructor(val id: Int, val obj: Any) : View.OnClickListener {
    /**
     * Tags must stay distinct, because the when in onClick runs only the first branch whose tag
     * matches.
     */
    companion object {
        const val CategoriesFragment_ID = 3
        const val AboutUsFragment_ID = 4
        const val VerifyPhoneFragment_ID = 5
        const val LoadStateViewHolder_ID = 6
        const val InstagramTutorialDialogFragment_ID = 7
        const val SearchBoxView_ID = 8
        const val MainProductsFragment_ID = 9
        const val CityFilterFragment_ID = 10
        const val ColorItemView_ID = 11
        const val ColorsFilterFragment_ID = 12
        const val PriceFilterFragment_ID = 13
        const val SearchFragment_ID = 14
        const val ShopInfoItemView_ID = 15
    }

    /**
     * Overload resolution picks the tag from the argument's static type, and the primary
     * constructor is private, so a tag can never be paired with an object of another type.
     */
    constructor(tv: () -> Unit) : this(LoadStateViewHolder_ID, tv)
    constructor(tv: CategoriesFragment) : this(CategoriesFragment_ID, tv)
    constructor(tv: AboutUsFragment) : this(AboutUsFragment_ID, tv)
    constructor(tv: VerifyPhoneFragment) : this(VerifyPhoneFragment_ID, tv)
    constructor(tv: InstagramTutorialDialogFragment) : this(InstagramTutorialDialogFragment_ID, tv)
    constructor(tv: SearchBoxView) : this(SearchBoxView_ID, tv)
    constructor(tv: MainProductsFragment) : this(MainProductsFragment_ID, tv)
    constructor(tv: CityFilterFragment) : this(CityFilterFragment_ID, tv)
    constructor(tv: ColorItemView) : this(ColorItemView_ID, tv)
    constructor(tv: ColorsFilterFragment) : this(ColorsFilterFragment_ID, tv)
    constructor(tv: PriceFilterFragment) : this(PriceFilterFragment_ID, tv)
    constructor(tv: SearchFragment) : this(SearchFragment_ID, tv)
    constructor(tv: ShopInfoItemView) : this(ShopInfoItemView_ID, tv)

    /**
     * A null v is only dereferenced in the ShopInfoItemView branch, where it throws.
     */
    override fun onClick(v: View?) {
        when (id) {
            CategoriesFragment_ID -> {
                obj as CategoriesFragment
                // Running the loader in lifecycleScope cancels it when the fragment's lifecycle is
                // destroyed.
                obj.lifecycleScope.launch {
                    CategoriesTreeLoader(obj)()
                }
            }
            AboutUsFragment_ID -> {
                obj as AboutUsFragment
                // Under Hilt the fragment's context can be a FragmentContextWrapper, so its
                // baseContext is unwrapped to reach the Activity; any other context is cast
                // straight to Activity.
                if (obj.context is ViewComponentManager.FragmentContextWrapper) {
                    ((obj.context as ViewComponentManager.FragmentContextWrapper).baseContext as Activity).onBackPressed()
                } else {
                    (obj.context as Activity).onBackPressed()
                }
            }
            VerifyPhoneFragment_ID -> {
                obj as VerifyPhoneFragment
                val phone = obj.binding?.editText?.text?.toString()
                // A missing binding or empty text gives null or "", and the click then does
                // nothing.
                if (!phone.isNullOrEmpty()) {
                    obj.binding?.progressBar?.visibility = View.VISIBLE
                    // INVISIBLE rather than GONE keeps the button's space, so the layout does not
                    // shift while the progress bar shows.
                    obj.binding?.button?.visibility = View.INVISIBLE

                    obj.lifecycleScope.launch {
                        obj.verifyPhone(phone)
                    }
                }
            }
            LoadStateViewHolder_ID -> {
                // This unchecked cast holds because only the lambda constructor sets
                // LoadStateViewHolder_ID.
                obj as () -> Unit
                obj()
            }
            InstagramTutorialDialogFragment_ID -> {
                obj as InstagramTutorialDialogFragment
                obj.dismiss()
            }
            SearchBoxView_ID -> {
                obj as SearchBoxView
                // isBlank counts whitespace as empty. With "abc" the first click clears the text
                // and a second click drops focus. With "  " the spaces stay and focus is cleared.
                if (!obj.binding.etQueryToSearch.text.isBlank()) {
                    obj.binding.etQueryToSearch.setText("")
                } else {
                    obj.binding.etQueryToSearch.clearFocus()
                }
            }
            MainProductsFragment_ID -> {
                obj as MainProductsFragment
                obj.postsAdapter.retry()
            }
            CityFilterFragment_ID -> {
                obj as CityFilterFragment
                obj.findNavController().navigateUp()
            }
            ColorItemView_ID -> {
                obj as ColorItemView
                // The flag is flipped before the background is chosen, so the icon shows the new
                // state. For example, false becomes true, which shows selectedIcon.
                obj.selected = !obj.selected
                obj.binding.root.background =
                    if (obj.selected) obj.selectedIcon else obj.unselectedIcon
            }
            ColorsFilterFragment_ID -> {
                obj as ColorsFilterFragment
                obj.findNavController().navigateUp()
            }
            PriceFilterFragment_ID -> {
                obj as PriceFilterFragment
                obj.findNavController().navigateUp()
            }
            SearchFragment_ID -> {
                obj as SearchFragment
                obj.mSearchPostsAdapter.retry()
            }
            ShopInfoItemView_ID -> {
                obj as ShopInfoItemView
                // The clicked view is hidden and maxLines is raised to 100, expanding the text in
                // one step with no way to collapse it here.
                v!!.visibility = View.GONE
                obj.binding.expandableText.maxLines = 100
            }
        }
    }
}
