/*
 * Ability to attach rotation tips to a given view and then show them.
 */
package com.ss.android.ugc.aweme.feed.landscape.component.ability;

import app.ui.Ability2;

import android.view.View;

public interface LandscapeAutoRotationTipsAbility extends Ability2 {
    void attachRotationTips(View view);

    void showRotationTips();
}
