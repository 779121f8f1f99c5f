/*
 * Exposes three integer parameters shared across the page: content offset, entrance type and
 * search session.
 */
package com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.ability;

import app.ui.Ability2;

public interface IVisualSearchCommonParamAbility extends Ability2 {
    int getContentOffset();

    int getEntranceType();

    int getSearchSession();
}
