/*
 * Declares the hooks a PrefetchCache calls on its engine. It builds identifiers for fetch or
 * prefetch input, merges per-request config, registers new tasks and supplies loaders. It compares
 * identifiers to spot duplicate work and is told of each rejected task.
 */
package app.ui;

import com.google.gson.k;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface CacheEngine<Input, Output extends CacheResult> {
    CacheIdentifier createIdentifier(Object input, boolean forPrefetch);

    Function1<Map<String, Long>, Unit> getReporter();

    boolean isSameTask(CacheIdentifier cacheIdentifier, CacheIdentifier cacheIdentifier2);

    boolean matchesTask(CacheProbe probe);

    Input parseInput(k inputContext, DslLogger versionFacade, Map<String, ? extends ConfigValue> immutableConfigValues, String storageKey);

    Operation<?> obtainLoader(CacheIdentifier identifier, DslResponse<Output> task, Operation<?> newLoader);

    void onCache(CacheTask task);

    void onFetchSuccess(Output result, DslLogger probe, DslResponse<Output> controller);

    void onRejected(DslResponse<Output> task, String reason);

    /**
     * Loose trimming releases a non-prefetch task only when this returns true.
     */
    boolean tryReuse(DslResponse<Output> task);

    DslCallbackResult mergeConfig(Input baseParams, CacheIdentifier identifier, DslCallbackResult factoryBuilder);

    void registerTask(CacheIdentifier identifier, DslResponse<Output> task);
}
