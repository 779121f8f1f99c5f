/*
 * Contract for the auto-scroll ability: reading and observing state, turning auto scroll on, off
 * or paused, and passing in feed events such as item changes and scroll offsets.
 */
package com.ss.android.ugc.feed.platform.panel.autoscroll;

import common.Ability;
import common.AutoScrollCallback;
import app.ui.AutoScrollState;

import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract interface IAutoAScrollAbility extends Ability {
    void addVisibilityListener(Function1<? super Boolean, Unit> function1);

    void applyTabStatus(String str, boolean z);

    void bindCallback(AutoScrollCallback autoScrollCallback);

    /**
     * Callers compare the result to AUTO_SCROLL_STATE_START to decide whether auto scroll is on.
     */
    AutoScrollState getAutoScrollState();

    MutableLiveData getAutoScrollLiveData();

    boolean isAutoScrollAvailable();

    void observeAutoScrollState(Function1<? super Boolean, Unit> function1);

    void onAwemeChanged(Aweme aweme);

    void pauseAutoScroll();

    void setAutoScrollEnabled(boolean z, boolean z2);

    void toggleAutoScroll();

    void updateScrollOffset(int i, int i2);
}
