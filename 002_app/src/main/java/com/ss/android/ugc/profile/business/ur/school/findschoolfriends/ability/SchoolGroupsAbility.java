/*
 * Ability for the groups tab. It exposes group count, page, refresh and update signals and a
 * joined check by group id, and takes a loading flag and a load callback of two integers and a
 * boolean.
 */
package com.ss.android.ugc.profile.business.ur.school.findschoolfriends.ability;

import app.ui.Ability2;
import app.ui.Function3;
import app.ui.StateFlow3;

import kotlin.Unit;

public interface SchoolGroupsAbility extends Ability2 {
    int getGroupCount();

    StateFlow3 getGroupRefresh();

    StateFlow3 getGroupSignal();

    int getGroupPage();

    boolean isGroupJoined(String groupId);

    void setGroupLoading(boolean loading);

    void setLoadCallback(Function3<? super Integer, ? super Integer, ? super Boolean, Unit> callback);
}
