/*
 * Declares operations to expand a middle page, report whether it is visible, and pass it scroll
 * offsets.
 */
package com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.ability;

import app.ui.Ability2;

public interface IVisualSearchCircleMiddleAbility extends Ability2 {
    void expandMiddlePage();

    boolean isMiddlePageVisible();

    void updateMiddleOffset(int top, int offset, int offsetY);
}
