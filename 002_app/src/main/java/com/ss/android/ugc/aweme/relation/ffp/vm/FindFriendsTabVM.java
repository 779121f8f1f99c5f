/*
 * View model whose initial state is a FindFriendsRelationState with hasVisitedFriendTab false.
 */
package com.ss.android.ugc.aweme.relation.ffp.vm;

import app.ui.JediState;

import com.bytedance.jedi.arch.JediViewModel;

public final class FindFriendsTabVM extends JediViewModel {
    public final String placeholder = "";

    @Override
    public final JediState createInitialState() {
        return new FindFriendsRelationState(false);
    }
}
