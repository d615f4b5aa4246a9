/*
 * Routes a click to one of nine actions, chosen by which constructor built the listener. Each
 * constructor stores an action code and two objects, and onClick casts those objects back by that
 * code. The actions retry loading products or a shop profile, forward a search term, suggestion or
 * related query to the owning view's callback, apply a city or price filter to the fragment's
 * search query and then navigate to search, or save a gender choice and return to the product
 * list. Only the three final fields are kept, so one instance serves every later click the same
 * way.
 */
package app.product;

import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.binding.PriceFilterBinding;
import com.tramsun.libs.prefcompat.Pref;

import app.binding.FilterFragmentBinding;
import app.binding.ProductDetailBinding;
import app.binding.ProductFragmentBinding;
import app.binding.ShopInfoFragmentBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import me.lannelor.R;
import me.lannelor.data.model.SearchQueryModel;
import me.lannelor.data.model.SearchRelatedQuery;
import me.lannelor.data.model.SearchSuggestion;
import me.lannelor.lib.AnalyticsTracker;
import me.lannelor.ui.product.ProductFragment;
import me.lannelor.ui.search.common.SearchBoxView;
import me.lannelor.ui.search.common.SearchSuggestionView;
import me.lannelor.ui.search.search.CityFilterFragment;
import me.lannelor.ui.search.search.PriceFilterFragment;
import me.lannelor.ui.setting.GenderFragment;
import me.lannelor.ui.shop.ShopInfoFragment;
import app.search.ActionCityFilterFragmentToSearchFragment;
import app.search.ActionPriceFilterFragmentToSearchFragment;
import app.search.RelatedQueriesView;
import app.shopinfo.ShopInfoViewModel;
import ui.util.DigitsKt;

public final class DispatchClickListener implements View.OnClickListener {
    /**
     * Action code from 0 to 8, set only by the constructors; code 8 has no case of its own and is
     * handled by the default branch of onClick.
     */
    public final int clickAction;
    /**
     * Cast in onClick to the type its constructor took, so the pairing with clickAction must stay
     * matched or the cast throws ClassCastException.
     */
    public final Object first;
    public final Object second;

    // Each constructor fixes which click action this listener performs
    public DispatchClickListener(FilterFragmentBinding filterBinding, CityFilterFragment cityFilterFragment) {
        this.clickAction = 4;
        this.first = filterBinding;
        this.second = cityFilterFragment;
    }

    public DispatchClickListener(ProductDetailBinding productDetailBinding, GenderFragment genderFragment) {
        this.clickAction = 7;
        this.first = productDetailBinding;
        this.second = genderFragment;
    }

    public DispatchClickListener(ProductFragmentBinding productFragmentBinding, ProductFragment productFragment) {
        this.clickAction = 0;
        this.first = productFragmentBinding;
        this.second = productFragment;
    }

    public DispatchClickListener(ShopInfoFragmentBinding shopInfoFragmentBinding, ShopInfoFragment shopInfoFragment) {
        this.clickAction = 8;
        this.first = shopInfoFragmentBinding;
        this.second = shopInfoFragment;
    }

    /**
     * The query string is captured when the listener is built, so later edits in the box do not
     * change what this listener sends.
     */
    public DispatchClickListener(SearchBoxView searchBoxView, String query) {
        this.clickAction = 1;
        this.first = searchBoxView;
        this.second = query;
    }

    public DispatchClickListener(SearchSuggestionView searchSuggestionView, SearchSuggestion.ShopSuggestion shopSuggestion) {
        this.clickAction = 3;
        this.first = searchSuggestionView;
        this.second = shopSuggestion;
    }

    public DispatchClickListener(SearchSuggestionView searchSuggestionView, SearchSuggestion.TextSuggestion textSuggestion) {
        this.clickAction = 2;
        this.first = searchSuggestionView;
        this.second = textSuggestion;
    }

    /**
     * Unlike the other constructors, the fragment comes first and the binding second, and case 5
     * casts them in that order.
     */
    public DispatchClickListener(PriceFilterFragment priceFilterFragment, PriceFilterBinding priceBinding) {
        this.clickAction = 5;
        this.first = priceFilterFragment;
        this.second = priceBinding;
    }

    public DispatchClickListener(RelatedQueriesView relatedQueriesView, SearchRelatedQuery.SearchRelatedQuerySuggestion suggestion) {
        this.clickAction = 6;
        this.first = relatedQueriesView;
        this.second = suggestion;
    }

    @Override
    public final void onClick(View view) {
        // Used only by case 5 to hold whether the minimum price is zero; it stays null when the
        // fragment has no search query.
        Object obj = null;
        switch (this.clickAction) {
            case 0:
                ProductFragmentBinding productFragmentBinding = (ProductFragmentBinding) this.first;
                ProductFragment productFragment = (ProductFragment) this.second;
                View progressBar = productFragmentBinding.pbLoadingProducts;
                // The spinner shows while the retry button hides until loading ends.
                progressBar.setVisibility(View.VISIBLE);
                View button = productFragmentBinding.btTryAgain;
                button.setVisibility(View.GONE);
                // The adapter is refreshed first, then the coroutine below runs the product load
                // again.
                productFragment.mProductAdapter.refresh();
                // Loads the product again in the fragment's coroutine scope.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(productFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> LoadProductCoroutineKt.loadProductCoroutine(productFragment, continuation));
                return;
            case 1:
                SearchBoxView searchBoxView = (SearchBoxView) this.first;
                String str = (String) this.second;
                Function1<String, Unit> oneArgFunction = searchBoxView.getOnSearchClicked();
                // A view with no search callback registered ignores the click.
                if (oneArgFunction != null) {
                    oneArgFunction.invoke(str);
                    return;
                }
                return;
            case 2:
                SearchSuggestionView searchSuggestionView = (SearchSuggestionView) this.first;
                SearchSuggestion.TextSuggestion textSuggestion = (SearchSuggestion.TextSuggestion) this.second;
                SearchSuggestionView.SuggestionClickListener suggestionClickListener = searchSuggestionView.getSuggestionClickListener();
                if (suggestionClickListener != null) {
                    // The suggestion's text and its search URL are handed to the view's listener
                    // together; nothing happens when no listener is set.
                    String searchUrl = textSuggestion.getSearchUrl();
                    suggestionClickListener.onSuggestionSelected(textSuggestion.getSuggestedText(), searchUrl);
                    return;
                }
                return;
            case 3:
                SearchSuggestionView searchSuggestionView2 = (SearchSuggestionView) this.first;
                SearchSuggestion.ShopSuggestion shopSuggestion = (SearchSuggestion.ShopSuggestion) this.second;
                SearchSuggestionView.SuggestionClickListener suggestionClickListener2 = searchSuggestionView2.getSuggestionClickListener();
                if (suggestionClickListener2 != null) {
                    // The whole shop suggestion object is passed on, not just its text.
                    suggestionClickListener2.onShopSuggestionSelected(shopSuggestion);
                    return;
                }
                return;
            case 4:
                FilterFragmentBinding filterBinding = (FilterFragmentBinding) this.first;
                CityFilterFragment cityFilterFragment = (CityFilterFragment) this.second;
                // Input that is empty or only whitespace does nothing: no query change, no
                // analytics, no navigation. Example: "   " is blank, so the click is ignored.
                if (!StringsKt.isBlank(String.valueOf(((AppCompatEditText) filterBinding.filterInput).getText()))) {
                    // Every step re-reads getSearchQuery() and skips itself when it is null;
                    // navigation still happens then, with a null searchQueryModel argument.
                    SearchQueryModel searchQueryModel = cityFilterFragment.getSearchQuery();
                    if (searchQueryModel != null) {
                        searchQueryModel.setCity(String.valueOf(((AppCompatEditText) filterBinding.filterInput).getText()));
                    }
                    // The directions object's argument map carries the query to the search screen
                    // under the key searchQueryModel.
                    ActionCityFilterFragmentToSearchFragment actionCityFilterFragmentToSearchFragment = new ActionCityFilterFragmentToSearchFragment(null);
                    SearchQueryModel searchQueryModel2 = cityFilterFragment.getSearchQuery();
                    if (searchQueryModel2 != null) {
                        searchQueryModel2.setDiscoverMethod("filter_city");
                    }
                    SearchQueryModel searchQueryModel3 = cityFilterFragment.getSearchQuery();
                    if (searchQueryModel3 != null) {
                        // The search URL is emptied, as in the price case, so the query sent on
                        // carries the city filter and discover method but no URL.
                        searchQueryModel3.setSearchUrl("");
                    }
                    // The query object is put into the arguments after all changes to it, so the
                    // search screen sees the city and discover method.
                    actionCityFilterFragmentToSearchFragment.arguments.put("searchQueryModel", cityFilterFragment.getSearchQuery());
                    SearchQueryModel searchQueryModel4 = cityFilterFragment.getSearchQuery();
                    if (searchQueryModel4 != null) {
                        // Logged before navigating, with the fields already updated.
                        AnalyticsTracker.Companion.logSearch(searchQueryModel4);
                    }
                    NavHostFragment.findNavController(cityFilterFragment).navigate(actionCityFilterFragmentToSearchFragment);
                    return;
                }
                return;
            case 5:
                PriceFilterFragment priceFilterFragment = (PriceFilterFragment) this.first;
                PriceFilterBinding priceBinding = (PriceFilterBinding) this.second;
                SearchQueryModel searchQueryModel5 = priceFilterFragment.getSearchQuery();
                if (searchQueryModel5 != null) {
                    // Both bounds are converted to Western digits first so they parse when typed in
                    // other digit sets; an empty or non-numeric field gives null, no lower bound.
                    searchQueryModel5.setPriceGte(StringsKt.toLongOrNull(DigitsKt.toEnglishNumber(String.valueOf(priceBinding.fromPrice.getText()))));
                }
                SearchQueryModel searchQueryModel6 = priceFilterFragment.getSearchQuery();
                if (searchQueryModel6 != null) {
                    Long valueOf = StringsKt.toLongOrNull(DigitsKt.toEnglishNumber(String.valueOf(priceBinding.toPrice.getText())));
                    // An empty or non-numeric field gives null, so the default maximum is used.
                    searchQueryModel6.setPriceLte(valueOf == null ? Long.valueOf(priceFilterFragment.getMaxPrice()) : valueOf);
                }
                // Example: from "0" and to "" give priceGte 0 and priceLte equal to getMaxPrice();
                // the zero lower bound is then cleared to null below.
                SearchQueryModel searchQueryModel7 = priceFilterFragment.getSearchQuery();
                if (searchQueryModel7 != null) {
                    Long priceGte = searchQueryModel7.getPriceGte();
                    // Boolean.valueOf returns the shared Boolean.TRUE instance, which is why the
                    // identity test below works.
                    obj = Boolean.valueOf(priceGte != null && priceGte.longValue() == 0);
                }
                // A minimum price of zero means no lower bound
                if (obj == Boolean.TRUE) {
                    SearchQueryModel searchQueryModel8 = priceFilterFragment.getSearchQuery();
                    if (searchQueryModel8 != null) {
                        searchQueryModel8.setPriceGte(null);
                    }
                }
                // From here the steps mirror the city filter: set the discover method, empty the
                // URL, attach the query, log the search, navigate.
                ActionPriceFilterFragmentToSearchFragment priceFilterDirections = new ActionPriceFilterFragmentToSearchFragment(null);
                SearchQueryModel searchQueryModel9 = priceFilterFragment.getSearchQuery();
                if (searchQueryModel9 != null) {
                    searchQueryModel9.setDiscoverMethod("filter_price");
                }
                SearchQueryModel searchQueryModel10 = priceFilterFragment.getSearchQuery();
                if (searchQueryModel10 != null) {
                    searchQueryModel10.setSearchUrl("");
                }
                priceFilterDirections.arguments.put("searchQueryModel", priceFilterFragment.getSearchQuery());
                SearchQueryModel searchQueryModel11 = priceFilterFragment.getSearchQuery();
                if (searchQueryModel11 != null) {
                    AnalyticsTracker.Companion.logSearch(searchQueryModel11);
                }
                // Navigation happens even when both price fields were empty, in which case only
                // the maximum bound is set.
                NavHostFragment.findNavController(priceFilterFragment).navigate(priceFilterDirections);
                return;
            case 6:
                RelatedQueriesView relatedQueriesView = (RelatedQueriesView) this.first;
                SearchRelatedQuery.SearchRelatedQuerySuggestion searchRelatedQuerySuggestion = (SearchRelatedQuery.SearchRelatedQuerySuggestion) this.second;
                // The tapped related query is passed on unchanged; without a callback the click
                // does nothing.
                Function1<SearchRelatedQuery.SearchRelatedQuerySuggestion, Unit> oneArgFunction2 = relatedQueriesView.getOnRelatedQueryClicked();
                if (oneArgFunction2 != null) {
                    oneArgFunction2.invoke(searchRelatedQuerySuggestion);
                    return;
                }
                return;
            case 7:
                ProductDetailBinding productDetailBinding = (ProductDetailBinding) this.first;
                GenderFragment genderFragment = (GenderFragment) this.second;
                // The first radio button being checked stores 0 under IS_MALE; any other state
                // stores 1, including when no button is checked.
                if (((RadioButton) productDetailBinding.firstRadio).isChecked()) {
                    Pref.putInt("IS_MALE", 0);
                } else {
                    Pref.putInt("IS_MALE", 1);
                }
                // The dialog is dismissed and the current destination popped before the product
                // list is opened with no arguments or options.
                genderFragment.dismiss();
                NavController navController = NavHostFragment.findNavController(genderFragment);
                navController.popBackStack();
                navController.navigate(R.id.navigation_product_list, null, null);
                return;
            default:
                ShopInfoFragmentBinding shopInfoFragmentBinding = (ShopInfoFragmentBinding) this.first;
                ShopInfoFragment shopInfoFragment = (ShopInfoFragment) this.second;
                // Same retry pattern as case 0: spinner shown, retry button hidden, then the
                // profile reload starts.
                View progressBar2 = shopInfoFragmentBinding.getPbLoadingProducts();
                progressBar2.setVisibility(View.VISIBLE);
                View button2 = shopInfoFragmentBinding.getBtTryAgain();
                button2.setVisibility(View.GONE);
                ShopInfoViewModel shopInfoViewModel = shopInfoFragment.mViewModel;
                // mViewModel must be set by the time of the click; if it is still null, the click
                // throws the standard uninitialized property exception.
                if (shopInfoViewModel != null) {
                    // Reloads on the IO dispatcher, the default.
                    shopInfoViewModel.loadProfile(Dispatchers.getIO());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    // Never reached, since the call above always throws; it only closes the
                    // branch.
                    throw null;
                }
        }
    }
}
