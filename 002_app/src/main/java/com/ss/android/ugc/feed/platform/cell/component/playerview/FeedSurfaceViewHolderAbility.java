/*
 * Ability for managing a feed cell's surface: waiting on a readiness condition, and attaching,
 * detaching and resetting the surface.
 */
package com.ss.android.ugc.feed.platform.cell.component.playerview;

import helpers.Ability2;

import kotlin.jvm.functions.Function0;

public interface FeedSurfaceViewHolderAbility extends Ability2 {
    void whenSurfaceReady(Function0<Boolean> condition);

    void attachSurface();

    void detachSurface();

    void resetSurface();
}
