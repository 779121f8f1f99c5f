/*
 * Contract for a host of e-commerce search middle page items: observing items, binding item views,
 * checking visibility, clearing items, reporting whether more items exist and setting the search
 * result parameters.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.search.page.state.IPageSearchSubPageAbility;
import com.ss.android.ugc.aweme.search.model.SearchResultParam;

public interface EcSearchMiddleHost {
    Disposable2 observeItem(EcSearchPageItem item);

    IPageSearchSubPageAbility getSubPageAbility();

    boolean isItemVisible(EcSearchItemData itemData);

    void bindItemView(EcSearchItemData itemData, SearchResultParam param, View view);

    void clearItems();

    boolean hasMoreItems();

    void setSearchParam(SearchResultParam param);
}
