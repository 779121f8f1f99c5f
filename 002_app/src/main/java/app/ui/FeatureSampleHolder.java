/*
 * Bundles the collaborators for weak-network feature sampling: a config loader, a JSON parser for
 * sample configs, an emitter that forwards events to the global strategy event stream, and a
 * coroutine scope on the worker dispatcher. Two flags, both false at construction, track
 * initialization and loading.
 */
package app.ui;

import com.ss.android.ugc.aweme.ml.ab.WeakNetworkFeatureSampleConfig;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

public final class FeatureSampleHolder {
    public final Function0<WeakNetworkFeatureSampleConfig> configProvider;
    public final Function2<String, JSONObject, Unit> emitter;
    public final AtomicBoolean initialized;
    public final AtomicBoolean loading;
    public final Function1<String, JSONObject> parser;
    public final AsyncScope scope;

    public FeatureSampleHolder(Object marker) {
        FeatureConfigLoader configLoader = new FeatureConfigLoader(FeatureSampleConfigSource.INSTANCE);
        SampleConfigJsonParser jsonParser = new SampleConfigJsonParser();
        GlobalEventEmitter eventEmitter = new GlobalEventEmitter();
        // A fresh job combined with the worker dispatcher gives this holder its own scope, whose
        // children can be cancelled together through that job.
        AsyncScopeImpl workScope = AsyncScopes.create(CoroutineContextFactory.combine(JobFactory.create(), Dispatchers2.WORKER));
        configProvider = configLoader;
        parser = jsonParser;
        emitter = eventEmitter;
        scope = workScope;
        initialized = new AtomicBoolean(false);
        loading = new AtomicBoolean(false);
    }
}
