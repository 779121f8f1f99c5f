/*
 * Declares header controls for show, hide, refresh and reset, plus an alpha setter that takes an
 * integer progress.
 */
package com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.ability;

import app.ui.Ability2;

public interface IVisualSearchHeaderAbility extends Ability2 {
    void hideHeader();

    void refreshHeader();

    void resetHeader();

    void setHeaderAlpha(int progress);

    void showHeader();
}
