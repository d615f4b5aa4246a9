/*
 * Gathers Hilt's fragment component, the fragment view-model entry point and fourteen injector
 * interfaces under one abstract type. They come from the feed, category, di3, product, search,
 * coroutines and shopinfo packages.
 */
package app.main;

import app.product.BuyButtonsInjector;
import app.product.InstagramTutorialDialogFragmentInjector;
import app.product.ProductFragmentInjector;
import app.search.SearchFragmentInjector;
import app.shopinfo.ShopInfoInjector;
import app.ui.category.CategoriesFragmentInjector;
import app.ui.feed.BookmarkFragmentInjector;
import app.di3.AboutUsFragmentInjector;
import app.di3.ContactUsFragmentInjector;
import app.di3.RegistShopFragmentInjector;
import app.di3.VerifyPhoneFragmentInjector;
import app.di3.VerifyPinFragmentInjector;
import search.coroutines.MainSearchFragmentInjector;
import search.coroutines.MainProductsFragmentInjector;

/**
 * The body is empty, so its methods are exactly those declared by the implemented interfaces.
 * Listing another injector interface here is what adds that interface's methods to this type.
 */
public abstract class FragmentComponentBase implements
        dagger.hilt.android.components.FragmentComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent,
        BookmarkFragmentInjector, CategoriesFragmentInjector, AboutUsFragmentInjector, ContactUsFragmentInjector,
        RegistShopFragmentInjector, VerifyPhoneFragmentInjector,
        VerifyPinFragmentInjector, BuyButtonsInjector, InstagramTutorialDialogFragmentInjector,
        ProductFragmentInjector, MainSearchFragmentInjector, MainProductsFragmentInjector,
        SearchFragmentInjector, ShopInfoInjector {

}
