/*
 * Ability through which tab content works with the find-school-friends container. Tabs read the
 * school id, entry source, page offset, paging flags and refresh and tab signals, and report back
 * loaded results, refresh state and messages.
 */
package com.ss.android.ugc.profile.business.ur.school.findschoolfriends.ability;

import app.ui.Ability2;
import app.ui.ActionType3;
import app.ui.EnterFrom;
import app.ui.KeyValuePair;
import app.ui.SchoolTabName;
import app.ui.StateFlow3;

import kotlin.Pair;

public interface ContainerAbility extends Ability2 {
    boolean canLoadMore(SchoolTabName schoolTabName);

    EnterFrom getEnterFrom();

    KeyValuePair getContainerState();

    /**
     * The offset is a boxed Integer, so its type allows null.
     */
    Integer getPageOffset();

    StateFlow3 getRefreshSignal();

    String getSchoolId();

    StateFlow3 getTabSignal();

    boolean hasMore();

    boolean isLoading();

    void onResultLoaded(ActionType3 actionType, Pair<Integer, Integer> range, boolean success, String message);

    void setRefreshing(boolean refreshing);

    void showMessage(ActionType3 actionType, String message);
}
