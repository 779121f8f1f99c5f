/*
 * Ability to show, dismiss and query the landscape feed intro.
 */
package com.ss.android.ugc.aweme.feed.landscape.component.ability;

import app.ui.Ability2;

public interface LandScapeFeedIntroAbility extends Ability2 {
    void dismissIntro();

    boolean isIntroShowing();

    void showIntro();
}
