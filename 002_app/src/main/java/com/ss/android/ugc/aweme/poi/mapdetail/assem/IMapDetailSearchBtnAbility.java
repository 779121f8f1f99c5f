/*
 * Lets other screen components hide or show the search button.
 */
package com.ss.android.ugc.aweme.poi.mapdetail.assem;

import app.ui.Ability2;

public interface IMapDetailSearchBtnAbility extends Ability2 {
    void hideSearchButton();

    void showSearchButton();
}
