/*
 * Holds providers for a Context, a FeedConfig2 and per-render-data extras maps, together with
 * atomic state that starts as not initialized, counter zero and no pending TakoRouteRequest, so
 * these values can be shared across threads.
 */
package app.ui;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ServiceConfig {
    public final Function0<Context> contextProvider;
    public final Function0<FeedConfig2> feedConfigProvider;
    public final AtomicInteger counter;
    public final AtomicBoolean initialized;
    public final Function1<SearchPovCardRenderData, Map<String, String>> extrasProvider;
    public final AtomicReference<TakoRouteRequest> pendingRequest;

    static {
        // Loading the class creates a coroutine scope whose context combines _03RD.LIZ() with the
        // io dispatcher.
        CoroutineScopeFactory.create(CoroutineContextFactory.combine(_03RD.LIZ(), Dispatchers2.io));
    }

    public ServiceConfig(Function0<? extends Context> contextProvider, Function0<FeedConfig2> feedConfigProvider, Function1<? super SearchPovCardRenderData, ? extends Map<String, String>> extrasProvider) {
        // The wildcard-typed providers are cast to exact types when stored.
        this.contextProvider = (Function0<Context>) contextProvider;
        this.feedConfigProvider = feedConfigProvider;
        this.extrasProvider = (Function1<SearchPovCardRenderData, Map<String, String>>) (Function1) extrasProvider;
        this.initialized = new AtomicBoolean(false);
        this.counter = new AtomicInteger(0);
        this.pendingRequest = new AtomicReference<>();
    }
}
