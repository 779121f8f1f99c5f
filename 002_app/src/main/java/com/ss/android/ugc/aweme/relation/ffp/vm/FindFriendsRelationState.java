/*
 * Immutable view-model state holding one flag: whether the friend tab has been visited. The no-arg
 * constructor starts it false, and copy returns a new state instead of changing this one. equals
 * and hashCode use only that flag, so two states with the same value count as equal.
 */
package com.ss.android.ugc.aweme.relation.ffp.vm;

import app.ui.ViewUtils;
import app.ui.StringBuilderUtils;
import app.ui.JediState;

public final class FindFriendsRelationState implements JediState {
    public static final int $stable = 0;
    public final boolean hasVisitedFriendTab;

    public FindFriendsRelationState() {
        this(false);
    }

    public final boolean getHasVisitedFriendTab() {
        return this.hasVisitedFriendTab;
    }

    public FindFriendsRelationState(boolean hasVisitedFriendTab) {
        this.hasVisitedFriendTab = hasVisitedFriendTab;
    }

    public final FindFriendsRelationState copy(boolean hasVisitedFriendTab) {
        return new FindFriendsRelationState(hasVisitedFriendTab);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof FindFriendsRelationState)) {
            return false;
        }
        return this.hasVisitedFriendTab == ((FindFriendsRelationState) object).hasVisitedFriendTab;
    }

    @Override
    public int hashCode() {
        return ViewUtils.hashBoolean(this.hasVisitedFriendTab);
    }

    @Override
    public String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("FindFriendsRelationState(hasVisitedFriendTab=").append(this.hasVisitedFriendTab).append(')'));
    }
}
