/*
 * Creates a ShopInfoViewModel for a shop with the shared API client and a function that supplies
 * paging sources, reached through the fragment component. ShopInfoFragment gets one factory per
 * injection.
 */
package app.main;

import androidx.paging.PagingSource;
import app.shopinfo.ShopInfoViewModel;
import me.lannelor.data.model.InstagramPostModel;

@SuppressWarnings("unused")
public class ShopInfoViewModelFactory implements ShopInfoViewModel.Callbacks {

    public final AppComponent.FragmentComponent fragmentComponent;

    public ShopInfoViewModelFactory(AppComponent.FragmentComponent fragmentComponent) {
        this.fragmentComponent = fragmentComponent;
    }

    @Override
    public ShopInfoViewModel create(Long shopId, String shopName, long sellerUserId,
            kotlin.jvm.functions.Function0<? extends PagingSource<String, InstagramPostModel>> pagingSource) {
        // The constructor takes the shop name before the shop id, with null between them, and
        // receives the paging-source function as given.
        return new ShopInfoViewModel(fragmentComponent.appComponent.lannelorApiProvider.get(), shopName, null, shopId, pagingSource);
    }
}
