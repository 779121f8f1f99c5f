/*
 * Picks the slot's layout on each getLayoutId call: R.layout.cd1 when ExperimentSwitch4 is
 * enabled, otherwise R.layout.cd0.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component;

import app.ui.ExperimentSwitch4;

import com.bytedance.assem.arch.view.UISlotAssem;

import online.lihon.tiktok.R;

public final class FriendsV3FeedListSlotAssem extends UISlotAssem {
    @Override
    public final int getLayoutId() {
        return ExperimentSwitch4.isEnabled() ? R.layout.cd1 : R.layout.cd0;
    }
}
