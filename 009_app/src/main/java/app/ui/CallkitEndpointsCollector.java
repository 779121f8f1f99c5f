/*
 * Reacts to each new list of available audio endpoints: it logs the list, publishes the endpoints
 * that map to a route as the engine's available routes, and picks the engine's starting endpoint.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class CallkitEndpointsCollector<T> implements StateCollector {
    public final CallkitEngineImpl engine;

    public CallkitEndpointsCollector(CallkitEngineImpl callkitEngineImpl) {
        this.engine = callkitEngineImpl;
    }

    @Override
    public final Object emit(Object obj, CoroutineContinuation continuation) {
        List endpoints = (List) obj;
        CallkitLog.debug("CallkitEngineImpl",
                StringBuilderPool.release(StringBuilderPool.obtain().append("getAvailableStartingCallEndpoints=")
                .append(endpoints)));
        CallkitEngineImpl callkitEngine = this.engine;
        // The starting endpoint comes from this filtered list, but the routes below are built from
        // every endpoint, and endpoints with no route mapping are dropped.
        List filteredEndpoints = ListUtils.filter(new EndpointFilter<>(callkitEngine), endpoints);
        StateValue availableRoutes = this.engine.availableRoutes;
        ArrayList arrayList = new ArrayList<>();
        for (AudioEndpoint audioEndpoint : (List<AudioEndpoint>) endpoints) {
            AudioRoute audioRoute = AudioRouteMapper.toAudioRoute(audioEndpoint);
            if (audioRoute != null) {
                arrayList.add(audioRoute);
            }
        }
        availableRoutes.setValue(arrayList);
        // This is null when the filter keeps nothing.
        this.engine.startingEndpoint = (AudioEndpoint) ListUtils.firstOrNull(filteredEndpoints);
        return Unit.INSTANCE;
    }
}
