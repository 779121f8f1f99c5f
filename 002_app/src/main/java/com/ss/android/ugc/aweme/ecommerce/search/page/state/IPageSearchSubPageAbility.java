/*
 * Contract for a search sub-page ability. It accepts a page listener and a SearchResultParam,
 * reports its own sub-page PageState and can be hidden.
 */
package com.ss.android.ugc.aweme.ecommerce.search.page.state;

import app.ui.Ability2;
import app.ui.PageListener;
import app.ui.PageState;
import app.ui.SubPageBase;

import com.ss.android.ugc.aweme.search.model.SearchResultParam;

public interface IPageSearchSubPageAbility extends Ability2, SubPageBase {
    void setPageListener(PageListener pageListener);

    void setSearchResultParam(SearchResultParam searchResultParam);

    PageState getSubPageState();

    void hide();
}
