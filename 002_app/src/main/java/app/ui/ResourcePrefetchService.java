/*
 * Implements the request API on one resource PrefetchCache shared by the whole process, created
 * and registered with LoaderRegistry when the class loads. Each request wraps the URL and
 * parameters in a ResourceRequest that points back to this service. The request's source, or the
 * service appId when absent, serves as the source key. Blocking requests return a
 * SyncRequestHandle filled through a SyncResultCallback. Async requests execute the created fetch
 * task, or fall back to a lazily built default result. Callback requests go through cache.prefetch
 * with a fresh config.
 */
package app.ui;

import com.tiktok.forestx.RequestParamsX;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ResourcePrefetchService implements ForestRequestApi {
    public final ServiceConfig config;
    public final String appId;
    public final LazyValue executor;
    public final Map<String, Function0<ResourceLoader>> callbacks;
    public ContextPairCache contextCache;
    public final int executorMode = PrefetchSettings.executorMode;
    public static final LazyValue<TemplateRouteState> requestExecutorLazy;
    public static final LazyValue<GeckoLoadResult> fallbackLazy;
    public static final HashMap<String, Class<?>> classRegistry;
    public static final PrefetchCache<ResourceRequest, GeckoLoadResult> resourceCache;

    static {
        LazyMode lazyMode = LazyMode.PUBLICATION;
        requestExecutorLazy = LazyFactory.lazy(lazyMode, new RequestExecutorFactory());
        fallbackLazy = LazyFactory.lazy(lazyMode, new FallbackResultFactory());
        classRegistry = new HashMap<>();
        CacheMode cacheMode = CacheMode.REMOVE_ON_CONSUME;
        ThreadStrategyConfig.INSTANCE.getClass();
        ThreadStrategyConfig config = ThreadStrategyHolder.current;
        // The thread strategy picks two numbers for the cache: 15 and 20 when primary is enabled,
        // otherwise 60 and 80 when secondary is enabled, otherwise 35 and 50.
        int i = (config != null && config.isPrimaryEnabled()) ? 15 : (ThreadStrategyHolder.current != null && ThreadStrategyHolder.current.isSecondaryEnabled() ? 60 : 35);
        ThreadStrategyConfig config2 = ThreadStrategyHolder.current;
        int i2 = (config2 != null && config2.isPrimaryEnabled()) ? 20 : (ThreadStrategyHolder.current != null && ThreadStrategyHolder.current.isSecondaryEnabled() ? 80 : 50);
        ResourceCacheListener listener = new ResourceCacheListener();
        // The two strategy values go in as the seventh and eighth constructor arguments;
        // ResourceCacheListener receives the cache's events.
        resourceCache = new PrefetchCache<>("resource", true, 300000L, Long.MAX_VALUE, cacheMode, false, i, i2, listener, 576);
        LoaderRegistry.INSTANCE.getClass();
        // Registering here makes the cache known to LoaderRegistry before any service instance
        // exists.
        LoaderRegistry.register(resourceCache);
    }

    public ResourcePrefetchService(ServiceConfig groupWrapper) {
        this.config = groupWrapper;
        this.appId = groupWrapper.appId;
        this.callbacks = new LinkedHashMap<>();
        // executorMode's field initializer runs before this body, so the check sees
        // PrefetchSettings' value; only a negative mode creates the lazy executor.
        this.executor = this.executorMode < 0 ? LazyFactory.lazyDefault(new ExecutorFactory()) : null;
        CacheInitializers.INSTANCE.getClass();
        // Each initializer's failure is caught on its own so the rest still run; the outer catch
        // covers failures while iterating the list.
        try {
            for (CacheInitializer initializer : CacheInitializers.initializers) {
                try {
                    initializer.init();
                    Result.constructor_impl(Unit.INSTANCE);
                } catch (Throwable e) {
                    Result.constructor_impl(new ResultFailure(e));
                }
            }
            Result.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th2) {
            Result.constructor_impl(new ResultFailure(th2));
        }
    }

    @Override
    public final SyncRequestHandle requestBlocking(String url, RequestParamsX params) {
        SyncRequestHandle result = new SyncRequestHandle();
        PrefetchCache<ResourceRequest, GeckoLoadResult> cache = resourceCache;
        // Passes false where the two other request paths pass true.
        ResourceRequest request = new ResourceRequest(this, url, params, false);
        String source = params.source;
        DslResponse<GeckoLoadResult> response = cache.createFetchTask(request, source == null ? this.config.appId : source, null, null, new SyncResultCallback(result));
        // When the cache creates no task, the caller gets null rather than an empty handle.
        if (response == null) {
            return null;
        }
        result.response = response;
        return result;
    }

    @Override
    public final DslResponse<GeckoLoadResult> requestAsync(String url, RequestParamsX params, final Function1<? super GeckoLoadResult, Unit> callback) {
        // The TaskExecutor5 switch only decides whether the callback is wrapped in
        // CallbackWrapper; both branches otherwise create and execute the task the same way.
        if (!TaskExecutor5.isEnabled()) {
            PrefetchCache<ResourceRequest, GeckoLoadResult> cache = resourceCache;
            ResourceRequest request = new ResourceRequest(this, url, params, true);
            String source = params.source;
            DslResponse<GeckoLoadResult> response = cache.createFetchTask(request, source == null ? this.config.appId : source, null, null, callback);
            if (response != null) {
                response.execute();
                return response;
            }
        } else {
            PrefetchCache<ResourceRequest, GeckoLoadResult> cache2 = resourceCache;
            ResourceRequest request2 = new ResourceRequest(this, url, params, true);
            String source2 = params.source;
            DslResponse<GeckoLoadResult> response = cache2.createFetchTask(request2, source2 == null ? this.config.appId : source2, null, null, new CallbackWrapper(callback));
            if (response != null) {
                response.execute();
                return response;
            }
        }
        // With no task created, the callback still runs once, on the calling thread, with the
        // lazily built fallback result, and null is returned.
        callback.invoke(fallbackLazy.getValue());
        return null;
    }

    @Override
    public final DslResponse requestCallback(String url, RequestParamsX params, Function1 callback) {
        PrefetchCache<ResourceRequest, GeckoLoadResult> cache = resourceCache;
        ResourceRequest request = new ResourceRequest(this, url, params, true);
        String source = params.source;
        String callbackKey = source == null ? this.config.appId : source;
        // Unlike requestAsync, execute is not called here, and a fresh config from newConfig()
        // goes to prefetch along with the callback.
        return cache.prefetch(request, callbackKey, cache.newConfig(), callback);
    }
}
