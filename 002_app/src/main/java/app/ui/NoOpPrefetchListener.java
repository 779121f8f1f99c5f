/*
 * CacheEngine that builds no input or identifier and otherwise changes nothing. Configs pass
 * through unchanged, any two identifiers count as the same task and reuse is always accepted. The
 * cache, rejection, registration and fetch-success hooks do nothing. A probe matches a task only
 * when it carries a config. obtainLoader always throws.
 */
package app.ui;

import com.google.gson.k;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpPrefetchListener implements CacheEngine<Object, CacheResult> {

    @Override
    public final Object buildInput(k gson, DslLogger logger, Map<String, ? extends ParamSource> map, String str) {
        return null;
    }

    @Override
    public final CacheIdentifier createIdentifier(Object input, boolean hasListener) {
        return null;
    }

    @Override
    public final DslCallbackResult mergeConfig(Object cacheInputParam, CacheIdentifier identifier, DslCallbackResult cacheConfig) {
        return cacheConfig;
    }

    @Override
    public final boolean matchesTask(CacheProbe probe) {
        // Only the presence of a config is checked; identifier and source play no part.
        return probe.config != null;
    }

    @Override
    public final Operation<?> obtainLoader(CacheIdentifier identifier, DslResponse<CacheResult> response, Operation<?> request) {
        try {
            // sneakyThrow lets this checked Exception, with message unreachable, leave the method
            // without a throws clause.
            throw new Exception("unreachable");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Function1<Map<String, Long>, Unit> getCallback() {
        return null;
    }

    @Override
    public final void onCache(CacheTask task) {
    }

    @Override
    public final boolean isSameTask(CacheIdentifier cacheIdentifier1, CacheIdentifier cacheIdentifier2) {
        return true;
    }

    @Override
    public final void onRejected(DslResponse<CacheResult> response, String str) {
    }

    @Override
    public final boolean tryReuse(DslResponse<CacheResult> response) {
        return true;
    }

    @Override
    public final void registerTask(CacheIdentifier identifier, DslResponse<CacheResult> response) {
    }

    @Override
    public final void onFetchSuccess(CacheResult result, DslLogger resultLogger, DslResponse<CacheResult> response) {
    }

    /** Rethrows a checked exception without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
