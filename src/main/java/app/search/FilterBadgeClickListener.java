/*
 * Handles a click on a search filter badge by clearing one filter of a query model in place and
 * handing that same model back to the badge view through applySearchQuery. The badge type picks
 * the filter, and the model is the object given at construction, so the change is seen by anything
 * else holding it.
 */
package app.search;

import android.view.View;

import me.lannelor.data.model.SearchQueryModel;
import me.lannelor.ui.search.search.SearchFilterBadgesView;

public final class FilterBadgeClickListener implements View.OnClickListener {
    // Selects which filter of the query the badge clears.
    public final int badgeType;
    public final SearchQueryModel newSearchQueryModel;
    public final SearchFilterBadgesView searchFilterBadgesView;

    public FilterBadgeClickListener(SearchQueryModel newSearchQueryModel, SearchFilterBadgesView searchFilterBadgesView, int badgeType) {
        this.badgeType = badgeType;
        this.newSearchQueryModel = newSearchQueryModel;
        this.searchFilterBadgesView = searchFilterBadgesView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.badgeType) {
            // Type 0 clears category id, category name and search URL together.
            case 0: {
                this.newSearchQueryModel.setCategoryId(null);
                this.newSearchQueryModel.setCategoryName(null);
                this.newSearchQueryModel.setSearchUrl(null);
                this.searchFilterBadgesView.applySearchQuery(this.newSearchQueryModel);
                break;
            }
            case 1: {
                this.newSearchQueryModel.setPriceGte(null);
                this.searchFilterBadgesView.applySearchQuery(this.newSearchQueryModel);
                break;
            }
            case 2: {
                this.newSearchQueryModel.setPriceLte(null);
                this.searchFilterBadgesView.applySearchQuery(this.newSearchQueryModel);
                break;
            }
            // Any type other than 0, 1 or 2, including negatives, clears the city.
            default: {
                this.newSearchQueryModel.setCity(null);
                this.searchFilterBadgesView.applySearchQuery(this.newSearchQueryModel);
                break;
            }
        }
    }
}
