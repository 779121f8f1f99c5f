/*
 * Contract for one tab of the find-school-friends pager. Each tab supplies its pager item for a
 * given index, its content, its order and its state, and can decide whether it shows for an edit
 * state.
 */
package com.ss.android.ugc.profile.business.ur.school.findschoolfriends;

import app.ui.ButtonProtocol;
import app.ui.EditState2;
import app.ui.SchoolTabName;
import app.ui.TabContent;

import com.bytedance.tiktok.sdk.powerviewpager.item.PowerViewPagerFragmentItem;

public abstract class FindSchoolFriendsTabProtocol implements ButtonProtocol {
    public abstract PowerViewPagerFragmentItem<?> createTabItem(int index);

    public abstract TabContent getTabContent();

    public abstract int getTabOrder();

    public abstract SchoolTabName getTabState();

    /**
     * Defaults to true, so a tab is visible under every edit state unless a subclass overrides
     * this.
     */
    public boolean isTabVisible(EditState2 editState) {
        return true;
    }
}
