/*
 * Joins the list ability with fragment features and adds a string key for each panel.
 */
package com.ss.android.ugc.aweme.nows.feed.common;

import app.ui.FragmentFeature;

import com.ss.android.ugc.aweme.nows.ability.NowListAbility;

public interface INowListFragmentPanel extends NowListAbility, FragmentFeature {

    String getPanelKey();
}
