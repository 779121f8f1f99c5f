/*
 * Ability to show the landscape feed loading view, set its visibility and set a delay in long
 * units.
 */
package com.ss.android.ugc.aweme.feed.landscape.component.ability;

import app.ui.Ability2;

public interface LandscapeFeedLoadingAbility extends Ability2 {
    void setLoadingDelay(long j);

    void setLoadingVisibility(int i);

    void showLoading();
}
