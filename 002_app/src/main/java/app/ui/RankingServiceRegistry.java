/*
 * Lazily creates and caches one service per type through the factory, all bound to the same data
 * channel.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.HashMap;

public final class RankingServiceRegistry {
    public static volatile RankingServiceRegistry instance;
    /**
     * Entry point for the process-wide singleton.
     */
    public static final RankingServiceRegistryHolder Companion = new RankingServiceRegistryHolder();
    public final DataChannel channel;
    public final RankingServiceFactory factory;
    public final HashMap<ServiceType, Object> services;

    public RankingServiceRegistry(DataChannel channel) {
        RankingServiceFactory factory = new DefaultServiceFactory();
        this.channel = channel;
        this.factory = factory;
        this.services = new HashMap<>();
    }

    public final RankingCapsuleService getCapsuleService() {
        return getService(ServiceType.CAPSULE);
    }

    /**
     * Returns the cached instance when present, logging the hit. An unsupported type returns null
     * and is never cached. A supported type is created and cached, but a null from the factory is
     * not stored, so the next call tries again. The cast to `T` is unchecked.
     */
    public final <T> T getService(ServiceType serviceType) {
        Object service = this.services.get(serviceType);

        if (service != null) {
            LiveLog.warn("RankingServiceRegistryImpl",
                    StringBuilderUtils.release(StringBuilderUtils.obtain()
                            .append("Get service with type ").append(serviceType).append(" from cache")));
            return (T) service;
        }

        if (!this.factory.supports(serviceType)) {
            LiveLog.warn("RankingServiceRegistryImpl",
                    StringBuilderUtils.release(StringBuilderUtils.obtain()
                            .append("Service type ").append(serviceType).append(" is not supported")));
            return null;
        }

        Object createdService = this.factory.create(serviceType, this.channel);
        if (createdService != null) {
            StringBuilder logBuilder = StringBuilderUtils.obtain();
            logBuilder.append(serviceType.name())
                    .append(" created (")
                    .append(serviceType.getServiceClass().getSimpleName())
                    .append(')');
            LiveLog.info("RankingServiceRegistryImpl", StringBuilderUtils.release(logBuilder));
            this.services.put(serviceType, createdService);
        } else {
            LiveLog.warn("RankingServiceRegistryImpl",
                    StringBuilderUtils.release(StringBuilderUtils.obtain()
                            .append("Factory returned null for ").append(serviceType.name())));
        }

        return (T) createdService;
    }
}
