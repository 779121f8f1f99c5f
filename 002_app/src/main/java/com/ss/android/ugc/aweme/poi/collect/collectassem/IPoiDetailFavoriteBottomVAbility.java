/*
 * Ability contract with two calls that show or hide a favorite bottom view.
 */
package com.ss.android.ugc.aweme.poi.collect.collectassem;

import app.ui.Ability2;

public interface IPoiDetailFavoriteBottomVAbility extends Ability2 {
    public void showFavoriteBottom();

    public void hideFavoriteBottom();
}
