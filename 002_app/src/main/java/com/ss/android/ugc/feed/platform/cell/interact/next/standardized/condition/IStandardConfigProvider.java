/*
 * Contract for a provider that supplies, under a provider id, factories that each take a weakly
 * held ComponentConfig and build protocol data, condition checks, event handlers and mob
 * parameters from it.
 */
package com.ss.android.ugc.feed.platform.cell.interact.next.standardized.condition;

import androidx.lifecycle.Lifecycle;

import app.ui.ButtonConfig;
import app.ui.ComponentConfig;
import shared.Continuation;
import shared.Function3;
import app.ui.LifecycleTask;
import app.ui.LsEventResult;

import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

import java.lang.ref.WeakReference;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface IStandardConfigProvider {
    Function1<WeakReference<ComponentConfig>, ButtonConfig> createProtocol();

    Function1<Lifecycle, LifecycleTask<?>> createObserver();

    /**
     * Each condition name maps to a factory whose product takes VideoItemParams, a parameter map
     * and a Continuation, in the shape Kotlin gives a suspend function that yields an
     * LsEventResult.
     */
    Map<String, Function1<WeakReference<ComponentConfig>, Function3<VideoItemParams, Map<String, ? extends Object>, Continuation<? super LsEventResult>, Object>>> getConditionFactories();

    /**
     * The produced handler takes an event parameter map and a callback with no arguments.
     */
    Function1<WeakReference<ComponentConfig>, Function2<Map<String, Object>, Function0<Unit>, Unit>> getEventHandlerFactory();

    Function2<WeakReference<ComponentConfig>, String, Map<String, String>> getMobParams();

    String getProviderId();
}
