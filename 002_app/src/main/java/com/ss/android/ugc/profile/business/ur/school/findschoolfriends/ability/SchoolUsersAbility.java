/*
 * Ability for the users tab. It exposes a has-more flag, a page range as an integer pair and
 * refresh and update signals, and takes a loading flag and a load callback of two integers and a
 * boolean.
 */
package com.ss.android.ugc.profile.business.ur.school.findschoolfriends.ability;

import app.ui.Ability2;
import app.ui.Function3;
import app.ui.StateFlow3;

import kotlin.Pair;
import kotlin.Unit;

public interface SchoolUsersAbility extends Ability2 {
    boolean getHasMoreUsers();

    Pair<Integer, Integer> getUserPageRange();

    StateFlow3 getUserRefresh();

    StateFlow3 getUserSignal();

    void setUserLoadCallback(Function3<? super Integer, ? super Integer, ? super Boolean, Unit> callback);

    void setUserLoading(boolean loading);
}
