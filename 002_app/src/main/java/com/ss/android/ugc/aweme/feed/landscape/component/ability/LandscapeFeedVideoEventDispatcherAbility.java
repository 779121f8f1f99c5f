/*
 * Ability that exposes the landscape feed's VideoEventDispatcher and lets listeners register with
 * a lifecycle owner.
 */
package com.ss.android.ugc.aweme.feed.landscape.component.ability;

import app.ui.Ability2;
import app.ui.VideoEvent;
import app.ui.VideoEventDispatcher;

import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface LandscapeFeedVideoEventDispatcherAbility extends Ability2 {
    /**
     * The listener is tied to lifecycleOwner. The observer in this package removes the listener
     * from the dispatcher on ON_DESTROY.
     */
    void addListener(LifecycleOwner lifecycleOwner, Function1<? super VideoEvent, Unit> function1);

    VideoEventDispatcher getEventDispatcher();
}
