/*
 * Creates a ProductsByShopViewModel from a search query and an initial product list, giving each
 * the shared API client. ProductsByShopView gets one factory per injection, built from a view
 * component rather than a fragment component.
 */
package app.main;

import app.productsbyshop.ProductsByShopViewModel;
import java.util.List;
import me.lannelor.data.model.InstagramPostModel;
import me.lannelor.data.model.SearchQueryModel;

@SuppressWarnings("unused")
public class ProductsByShopViewModelFactory implements ProductsByShopViewModel.Factory {

    public final AppComponent.ViewComponent viewComponent;

    public ProductsByShopViewModelFactory(AppComponent.ViewComponent viewComponent) {
        this.viewComponent = viewComponent;
    }

    @Override
    public ProductsByShopViewModel create(SearchQueryModel searchQuery, List<InstagramPostModel> initialProducts) {
        return new ProductsByShopViewModel(viewComponent.appComponent.lannelorApiProvider.get(), searchQuery, initialProducts);
    }
}
