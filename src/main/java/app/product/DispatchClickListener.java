package app.product;

import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.k_2;

import app.binding.PriceFilterBinding;
import com.google.android.play.core.assetpacks.y0_2;
import com.tramsun.libs.prefcompat.Pref;

import app.binding.CalendarStyles;
import app.binding.ProductDetailBinding;
import app.binding.ProductFragmentBinding;
import app.binding.ShopInfoFragmentBinding;
import kotlin.jvm.internal.Intrinsics;
import core.VoidResult;
import coroutines.CoroutineLauncher;
import functions.OneArgFunction;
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
import navigation.NavigationController;
import reflect.PropertyRef;
import app.search.ActionCityFilterFragmentToSearchFragment;
import app.search.PriceFilterQueryBuilder;
import app.search.RelatedQueriesView;
import app.shopinfo.ShopInfoViewModel;
import strings.StringChecks;
import ui.util.DigitsKt;

/**
 * One listener class serves nine screens; clickAction picks the branch, and first and second hold
 * that branch's objects, cast back in onClick. Adding a case means a new constructor with an
 * unused action number.
 */
public final class DispatchClickListener implements View.OnClickListener {
    public final int clickAction;
    public final Object first;
    public final Object second;

    // Each constructor fixes which click action this listener performs
    public DispatchClickListener(CalendarStyles calendarStyles, CityFilterFragment cityFilterFragment) {
        this.clickAction = 4;
        this.first = calendarStyles;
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
        // Holds the zero-minimum check result for the price filter; left null whenever the query
        // is missing.
        Object obj = null;
        switch (this.clickAction) {
            case 0:
                ProductFragmentBinding productFragmentBinding = (ProductFragmentBinding) this.first;
                ProductFragment productFragment = (ProductFragment) this.second;
                ProductFragment productFragmentInstance = ProductFragment.INSTANCE;
                Intrinsics.checkNotNullParameter(productFragmentBinding, "$it");
                Intrinsics.checkNotNullParameter(productFragment, "this$0");
                View progressBar = productFragmentBinding.pbLoadingProducts;
                Intrinsics.checkNotNullExpressionValue(progressBar, "it.pbLoadingProducts");
                // 0 and 8 are View.VISIBLE and View.GONE: the spinner shows while the retry button
                // hides until loading ends.
                progressBar.setVisibility(0);
                View button = productFragmentBinding.btTryAgain;
                Intrinsics.checkNotNullExpressionValue(button, "it.btTryAgain");
                button.setVisibility(8);
                // The adapter is reset before the reload starts so old items and paging state are
                // not mixed with the new results.
                productFragment.mProductAdapter.resetState();
                // Runs LoadProductsTask in the fragment's coroutine scope; 3 is the
                // default-arguments mask, leaving context and start mode at their defaults.
                CoroutineLauncher.launch(y0_2.h(productFragment), null, null, new LoadProductsTask(productFragment, null), 3, null);
                return;
            case 1:
                SearchBoxView searchBoxView = (SearchBoxView) this.first;
                String str = (String) this.second;
                int searchBoxDefault = SearchBoxView.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(searchBoxView, "this$0");
                Intrinsics.checkNotNullParameter(str, "$query");
                OneArgFunction<? super String, VoidResult> oneArgFunction = searchBoxView.onSearchClicked;
                // With no search handler set, the click is ignored.
                if (oneArgFunction != null) {
                    oneArgFunction.invoke(str);
                    return;
                }
                return;
            case 2:
                SearchSuggestionView searchSuggestionView = (SearchSuggestionView) this.first;
                SearchSuggestion.TextSuggestion textSuggestion = (SearchSuggestion.TextSuggestion) this.second;
                int textSuggestionDefault = SearchSuggestionView.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(searchSuggestionView, "this$0");
                Intrinsics.checkNotNullParameter(textSuggestion, "$suggestion");
                SearchSuggestionView.SuggestionClickListener suggestionClickListener = searchSuggestionView.suggestionClickListener;
                if (suggestionClickListener != null) {
                    // The suggested text and its search URL go to the listener together.
                    String searchUrl = textSuggestion.getSearchUrl();
                    suggestionClickListener.onSuggestionSelected(textSuggestion.getSuggestedText(), searchUrl);
                    return;
                }
                return;
            case 3:
                SearchSuggestionView searchSuggestionView2 = (SearchSuggestionView) this.first;
                SearchSuggestion.ShopSuggestion shopSuggestion = (SearchSuggestion.ShopSuggestion) this.second;
                int shopSuggestionDefault = SearchSuggestionView.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(searchSuggestionView2, "this$0");
                Intrinsics.checkNotNullParameter(shopSuggestion, "$suggestion");
                SearchSuggestionView.SuggestionClickListener suggestionClickListener2 = searchSuggestionView2.suggestionClickListener;
                if (suggestionClickListener2 != null) {
                    suggestionClickListener2.onShopSuggestionSelected(shopSuggestion);
                    return;
                }
                return;
            case 4:
                CalendarStyles calendarStyles = (CalendarStyles) this.first;
                CityFilterFragment cityFilterFragment = (CityFilterFragment) this.second;
                int cityFilterDefault = CityFilterFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(calendarStyles, "$it");
                Intrinsics.checkNotNullParameter(cityFilterFragment, "this$0");
                // A blank city entry does nothing: no query change, no log, no navigation.
                if (!StringChecks.isBlank(String.valueOf(((AppCompatEditText) calendarStyles.yearStyle).getText()))) {
                    SearchQueryModel searchQueryModel = cityFilterFragment.searchQuery;
                    if (searchQueryModel != null) {
                        searchQueryModel.setCity(String.valueOf(((AppCompatEditText) calendarStyles.yearStyle).getText()));
                    }
                    // The query is changed in place before it is put in the arguments, so the
                    // search screen gets the city, the discover method and an empty search URL.
                    ActionCityFilterFragmentToSearchFragment actionCityFilterFragmentToSearchFragment = new ActionCityFilterFragmentToSearchFragment(null);
                    SearchQueryModel searchQueryModel2 = cityFilterFragment.searchQuery;
                    if (searchQueryModel2 != null) {
                        searchQueryModel2.setDiscoverMethod("filter_city");
                    }
                    SearchQueryModel searchQueryModel3 = cityFilterFragment.searchQuery;
                    if (searchQueryModel3 != null) {
                        // Clearing the search URL makes the search screen build results from the
                        // filter fields.
                        searchQueryModel3.setSearchUrl("");
                    }
                    actionCityFilterFragmentToSearchFragment.arguments.put("searchQueryModel", cityFilterFragment.searchQuery);
                    SearchQueryModel searchQueryModel4 = cityFilterFragment.searchQuery;
                    if (searchQueryModel4 != null) {
                        // The search is logged before navigation, with the final query.
                        AnalyticsTracker.Companion.logSearch(searchQueryModel4);
                    }
                    k_2.q(cityFilterFragment).navigateTo(actionCityFilterFragmentToSearchFragment);
                    return;
                }
                return;
            case 5:
                PriceFilterFragment priceFilterFragment = (PriceFilterFragment) this.first;
                PriceFilterBinding priceBinding = (PriceFilterBinding) this.second;
                PropertyRef[] delegatedProperties = PriceFilterFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(priceFilterFragment, "this$0");
                Intrinsics.checkNotNullParameter(priceBinding, "$it");
                SearchQueryModel searchQueryModel5 = priceFilterFragment.searchQuery;
                if (searchQueryModel5 != null) {
                    // Both bounds are converted to Western digits first so Long.parseLong accepts
                    // input typed in other digit sets; an empty or non-numeric field throws
                    // NumberFormatException here.
                    searchQueryModel5.setPriceGte(Long.parseLong(DigitsKt.toEnglishNumber(String.valueOf(((AppCompatEditText) priceBinding.k).getText()))));
                }
                SearchQueryModel searchQueryModel6 = priceFilterFragment.searchQuery;
                if (searchQueryModel6 != null) {
                    Long valueOf = Long.parseLong(DigitsKt.toEnglishNumber(String.valueOf(((AppCompatEditText) priceBinding.l).getText())));
                    // Long.parseLong never returns null, so the default maximum is never used on
                    // this path.
                    searchQueryModel6.setPriceLte(valueOf == null ? Long.valueOf(priceFilterFragment.defaultMaxPrice()) : valueOf);
                }
                SearchQueryModel searchQueryModel7 = priceFilterFragment.searchQuery;
                if (searchQueryModel7 != null) {
                    Long priceGte = searchQueryModel7.getPriceGte();
                    // A minimum of exactly 0 is marked here so it can be cleared below; e.g. 0 to
                    // 50000 is sent as just a maximum of 50000.
                    obj = Boolean.valueOf(priceGte != null && priceGte.longValue() == 0);
                }
                // A minimum price of zero means no lower bound
                if (obj == Boolean.TRUE) {
                    SearchQueryModel searchQueryModel8 = priceFilterFragment.searchQuery;
                    if (searchQueryModel8 != null) {
                        searchQueryModel8.setPriceGte(null);
                    }
                }
                // As in the city filter, the query is changed in place and then sent with discover
                // method "filter_price".
                PriceFilterQueryBuilder priceFilterQueryBuilder = new PriceFilterQueryBuilder(null);
                SearchQueryModel searchQueryModel9 = priceFilterFragment.searchQuery;
                if (searchQueryModel9 != null) {
                    searchQueryModel9.setDiscoverMethod("filter_price");
                }
                SearchQueryModel searchQueryModel10 = priceFilterFragment.searchQuery;
                if (searchQueryModel10 != null) {
                    searchQueryModel10.setSearchUrl("");
                }
                priceFilterQueryBuilder.arguments.put("searchQueryModel", priceFilterFragment.searchQuery);
                SearchQueryModel searchQueryModel11 = priceFilterFragment.searchQuery;
                if (searchQueryModel11 != null) {
                    AnalyticsTracker.Companion.logSearch(searchQueryModel11);
                }
                k_2.q(priceFilterFragment).navigateTo(priceFilterQueryBuilder);
                return;
            case 6:
                RelatedQueriesView relatedQueriesView = (RelatedQueriesView) this.first;
                SearchRelatedQuery.SearchRelatedQuerySuggestion searchRelatedQuerySuggestion = (SearchRelatedQuery.SearchRelatedQuerySuggestion) this.second;
                int relatedQueriesStyle = RelatedQueriesView.DEFAULT_STYLE;
                Intrinsics.checkNotNullParameter(relatedQueriesView, "this$0");
                Intrinsics.checkNotNullParameter(searchRelatedQuerySuggestion, "$suggestion");
                OneArgFunction<? super SearchRelatedQuery.SearchRelatedQuerySuggestion, VoidResult> oneArgFunction2 = relatedQueriesView.onRelatedQueryClicked;
                if (oneArgFunction2 != null) {
                    oneArgFunction2.invoke(searchRelatedQuerySuggestion);
                    return;
                }
                return;
            case 7:
                ProductDetailBinding productDetailBinding = (ProductDetailBinding) this.first;
                GenderFragment genderFragment = (GenderFragment) this.second;
                int genderDefault = GenderFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(productDetailBinding, "$it");
                Intrinsics.checkNotNullParameter(genderFragment, "this$0");
                // IS_MALE is 0 when the first radio is checked and 1 otherwise, so the first radio
                // maps to 0.
                if (((RadioButton) productDetailBinding.firstRadio).isChecked()) {
                    Pref.putInt("IS_MALE", 0);
                } else {
                    Pref.putInt("IS_MALE", 1);
                }
                // The dialog closes and its back-stack entry is popped before going to the product
                // list, so Back does not return to it.
                genderFragment.dismiss();
                NavigationController navController = k_2.q(genderFragment);
                navController.popBackStack();
                navController.navigate(R.id.navigation_product_list, null, null);
                return;
            default:
                ShopInfoFragmentBinding shopInfoFragmentBinding = (ShopInfoFragmentBinding) this.first;
                ShopInfoFragment shopInfoFragment = (ShopInfoFragment) this.second;
                int shopInfoDefault = ShopInfoFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(shopInfoFragmentBinding, "$it");
                Intrinsics.checkNotNullParameter(shopInfoFragment, "this$0");
                View progressBar2 = shopInfoFragmentBinding.pbLoadingProducts;
                Intrinsics.checkNotNullExpressionValue(progressBar2, "it.pbLoadingProducts");
                progressBar2.setVisibility(0);
                View button2 = shopInfoFragmentBinding.btTryAgain;
                Intrinsics.checkNotNullExpressionValue(button2, "it.btTryAgain");
                button2.setVisibility(8);
                ShopInfoViewModel shopInfoViewModel = shopInfoFragment.mViewModel;
                if (shopInfoViewModel != null) {
                    // Reloads with its default arguments; 1 is the default-arguments mask.
                    ShopInfoViewModel.reload(shopInfoViewModel, null, 1);
                    return;
                } else {
                    // A click before mViewModel is set throws rather than reloading.
                    Intrinsics.throwUninitialized("mViewModel");
                    throw null;
                }
        }
    }
}
