/*
 * Ability2 contract exposing start X and Y floats, a single-tap flag and a touch reset. setupSwipe
 * takes a Context, a float and a SwipeListener2.
 */
package com.ss.android.ugc.aweme.feed.collection.collection.ability;

import app.ui.Ability2;
import app.ui.SwipeListener2;

import android.content.Context;

public interface SingleTapSwitchSubVHAbility extends Ability2 {
    float getStartX();

    float getStartY();

    boolean isSingleTapEnabled();

    void resetTouch();

    void setupSwipe(Context context, float f, SwipeListener2 swipeListener2);
}
