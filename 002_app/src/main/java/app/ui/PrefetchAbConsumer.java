/*
 * Success handler for a prefetch request. It passes the response wrapper to the plugin service
 * twice: first to process the prefetched config, then to run the caller's callback. Finally it
 * disposes the subscription stored in the shared reference, if any.
 */
package app.ui;

import com.ss.android.ugc.aweme.plugin.IPluginService;
import com.ss.android.ugc.aweme.plugin.PluginService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PrefetchAbConsumer<T> implements Consumer {
    public final PluginService pluginService;
    public final Function1<IPluginService.OnboardingConfigResponse, Unit> callback;
    public final ObjectRef<Disposable> disposableRef;

    public PrefetchAbConsumer(PluginService pluginService, Function1<? super IPluginService.OnboardingConfigResponse, Unit> function1, ObjectRef<Disposable> objectRef) {
        this.pluginService = pluginService;
        this.callback = (Function1<IPluginService.OnboardingConfigResponse, Unit>) function1;
        this.disposableRef = objectRef;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.beginSection("PluginService@95b4.prefetchABSettings$1");
        ResponseWrapper responseWrapper = (ResponseWrapper) obj;
        // The config step runs before processCallback, so the callback is reached only if this
        // call returns without throwing.
        this.pluginService.processPrefetchedAbConfig(responseWrapper);
        this.pluginService.processCallback(responseWrapper, this.callback);
        // Disposal comes last. If either step above throws, the subscription is not disposed here.
        Disposable disposable = this.disposableRef.element;
        if (disposable != null) {
            disposable.dispose();
        }
        TraceLogger.endSection("PluginService@95b4.prefetchABSettings$1");
    }
}
