/*
 * Declares the guide-view capability: report whether a guide is showing, forward scroll positions
 * to it, and show or switch it for a page scene.
 */
package com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.ability;

import app.ui.Ability2;
import app.ui.PageType6;

public interface ICircleSearchGuideViewAbility extends Ability2 {
    boolean isGuideShown();

    void onCircleGuideScroll(int top, int offset);

    void showCircleGuide(int resultCount, PageType6 scene);

    void switchCircleGuide(int boxCount, PageType6 scene);
}
