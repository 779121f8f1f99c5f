/*
 * Contract giving a search result sub-page its container type, a SearchSessionTracker and a
 * ThemedContext. Its SearchEnterInfo getter carries ObsoleteMarker.
 */
package com.ss.android.ugc.aweme.ecommerce.search.result;

import app.ui.Ability2;
import app.ui.ObsoleteMarker;
import app.ui.SearchEnterInfo;
import app.ui.SearchSessionTracker;
import app.ui.ThemedContext;

public interface ISearchResultSubPageContextAbility extends Ability2 {
    int getContainerType();

    @ObsoleteMarker
    SearchEnterInfo getSubPageConfig();

    SearchSessionTracker getSessionTracker();

    ThemedContext getThemedContext();
}
