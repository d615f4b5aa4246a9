package listeners

import android.app.Activity
import androidx.navigation.fragment.findNavController
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ui.R
import com.google.android.exoplayer2.ui.d_2
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.internal.managers.ViewComponentManager
import kotlinx.coroutines.launch
import app.search.ColorItemView
import app.shopinfo.ShopInfoItemView
import me.lannelor.ui.category.CategoriesFragment
import me.lannelor.ui.drawer.AboutUsFragment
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
    companion object {
        const val PlayerView_AutoTrackListener_ID = 0
        const val PlayerView_TrackOptionHolder_ID = 1
        const val PlayerView_SpeedOption_ID = 2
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

    constructor(tv: d_2.b_2) : this(PlayerView_AutoTrackListener_ID, tv)
    constructor(tv: d_2.g_2) : this(PlayerView_TrackOptionHolder_ID, tv)
    constructor(tv: d_2.j_2) : this(PlayerView_SpeedOption_ID, tv)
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

    override fun onClick(v: View?) {
        when (id) {
            PlayerView_AutoTrackListener_ID -> {
                obj as d_2.b_2
                val player = obj.`this$0$`.U
                if (player != null) {
                    val parameters = player.P()
                    player.O(parameters
                        .a().b(1)
                        .h(1, false).a())
                    val playerView = obj.`this$0$`
                    playerView.q0.e[1] = playerView.resources.getString(R.string.exo_track_selection_auto)
                    obj.`this$0$`.s0.dismiss()
                }
            }
            PlayerView_TrackOptionHolder_ID -> {
                obj as d_2.g_2
                val playerView = obj.`this$0`
                var position = RecyclerView.NO_POSITION
                if (obj.s != null && obj.r != null && obj.r.getAdapter() != null) {
                    val adapterPosition = obj.r.H(obj)
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        position = obj.r.getAdapter()!!
                            .e(obj.s, obj, adapterPosition)
                    }
                }
                if (position == 0) {
                    playerView.f(playerView.r0)
                } else if (position == 1) {
                    playerView.f(playerView.w0)
                } else {
                    playerView.s0.dismiss()
                }
            }
            PlayerView_SpeedOption_ID -> {
                obj as d_2.j_2
                val player = obj.`this$0$`.U
                if (player != null) {
                    val parameters = player.P()
                    obj.`this$0$`.U.O(parameters.a()
                        .b(3)
                        .e(-3).a())
                    obj.`this$0$`.s0.dismiss()
                }
            }
            CategoriesFragment_ID -> {
                obj as CategoriesFragment
                obj.lifecycleScope.launch {
                    obj.viewModel.getOptionalParentCategoriesSet(
                        obj.adapter.categoriesUnderCreationMapWithLatinKeys.entries.firstOrNull())
                }
            }
            AboutUsFragment_ID -> {
                obj as AboutUsFragment
                if (obj.context is ViewComponentManager.FragmentContextWrapper) {
                    ((obj.context as ViewComponentManager.FragmentContextWrapper).baseContext as Activity).onBackPressed()
                } else {
                    (obj.context as Activity).onBackPressed()
                }
            }
            VerifyPhoneFragment_ID -> {
                obj as VerifyPhoneFragment
                val phone = (obj.binding?.c as AppCompatEditText?)?.text?.toString()
                if (!phone.isNullOrEmpty()) {
                    (obj.binding?.m as ProgressBar?)?.visibility = View.VISIBLE
                    (obj.binding?.b as AppCompatButton?)?.visibility = View.INVISIBLE

                    obj.lifecycleScope.launch {
                        obj.viewModel.sendPhoneNumberAndGetToken(phone)
                    }
                }
            }
            LoadStateViewHolder_ID -> {
                obj as () -> Unit
                obj()
            }
            InstagramTutorialDialogFragment_ID -> {
                obj as InstagramTutorialDialogFragment
                obj.dismiss()
            }
            SearchBoxView_ID -> {
                obj as SearchBoxView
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
                obj.binding.root.background =
                    if (obj.selected) obj.selectedIcon else obj.unselectedIcon
                obj.selected = !obj.selected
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
                v!!.visibility = View.GONE
                obj.binding.expandableText.maxLines = 100
            }
        }
    }
}
