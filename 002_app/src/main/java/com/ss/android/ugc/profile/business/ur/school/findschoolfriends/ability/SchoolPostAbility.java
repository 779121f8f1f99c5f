/*
 * Ability for the posts tab. It exposes a post signal and takes a search keyword, a loading flag
 * and a load callback of two integers and a boolean.
 */
package com.ss.android.ugc.profile.business.ur.school.findschoolfriends.ability;

import app.ui.Ability2;
import app.ui.Function3;
import app.ui.StateFlow3;

import kotlin.Unit;

public interface SchoolPostAbility extends Ability2 {
    StateFlow3 getPostSignal();

    void setPostKeyword(String keyword);

    void setPostLoadCallback(Function3<? super Integer, ? super Integer, ? super Boolean, Unit> callback);

    void setPostLoading(boolean loading);
}
