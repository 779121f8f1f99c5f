/*
 * Returns one shared instance per service class, creating it on first request through a service
 * factory and caching it in a concurrent map. When the lazy init mode is negative, the factory
 * comes from a lazy holder. Otherwise it comes from a field that is filled from the app config on
 * first use.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

public final class CachedServiceLocator implements ServiceLocator21 {
    public ServiceFactory4 factory;
    public final int featureFlag = FeatureFlags52.lazyInitMode;
    public final ConcurrentHashMap<Class<?>, Object> serviceCache = new ConcurrentHashMap<>();
    /**
     * The holder exists only in negative mode; in every other mode it stays null and the factory
     * field is used instead.
     */
    public final LazyValue lazyFactory = featureFlag < 0 ? LazyFactory.create(new ConfigFactoryLambda()) : null;

    @Override // app.ui.ServiceLocator21
    public final Object getService(Class cls, String str) {
        // Only the class is the cache key, so a later call with a different string gets the
        // instance built for the first string.
        ConcurrentHashMap<Class<?>, Object> concurrentHashMap = serviceCache;
        Object obj = concurrentHashMap.get(cls);
        if (obj == null) {
            ServiceFactory4 serviceFactory4;
            // A negative mode resolves the factory through the lazy holder instead of the cached field.
            if (this.featureFlag < 0) {
                serviceFactory4 = (ServiceFactory4) this.lazyFactory.getValue();
            } else {
                serviceFactory4 = this.factory;
                if (serviceFactory4 == null) {
                    serviceFactory4 = ((AppConfigHolder2) ((AppHost) AppHost.getInstance()).getConfigHolder()).config.serviceFactory;
                    this.factory = serviceFactory4;
                }
            }
            obj = serviceFactory4.create(cls, str);
            // If two threads both miss, each creates an instance, but only the first one stored is
            // kept and both callers return it.
            Object previous = concurrentHashMap.putIfAbsent(cls, obj);
            if (previous != null) {
                return previous;
            }
        }
        return obj;
    }
}
