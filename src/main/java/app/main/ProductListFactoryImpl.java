/*
 * Creates a UserProductsPagingSource for a seller and category on each create call, passing the
 * shared API client reached through the application component. ProductFragment and
 * ShopInfoFragment each receive their own instance.
 */
package app.main;

import androidx.paging.PagingSource;
import app.search.paging.UserProductsPagingSource;
import me.lannelor.data.model.InstagramPostModel;
import productlist.ProductListFactory;

@SuppressWarnings("unused")
public class ProductListFactoryImpl implements ProductListFactory {

    public final AppComponent.FragmentComponent fragmentComponent;

    public ProductListFactoryImpl(AppComponent.FragmentComponent fragmentComponent) {
        this.fragmentComponent = fragmentComponent;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public PagingSource<String, InstagramPostModel> create(long sellerUserId, String catId, String catName) {
        // The raw cast returns the source as PagingSource<String, InstagramPostModel> without a
        // compile-time check of its type arguments.
        return (PagingSource) new UserProductsPagingSource(fragmentComponent.appComponent.lannelorApiProvider.get(),
                sellerUserId, catId, catName);
    }
}
