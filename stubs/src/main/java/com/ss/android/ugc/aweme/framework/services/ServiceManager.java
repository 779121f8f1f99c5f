// Stand-in for the maker's service registry (outside code that no registry serves): implementations
// are bound to their interfaces at the app's start and handed out by getService.
package com.ss.android.ugc.aweme.framework.services;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

public final class ServiceManager {
    private static final ServiceManager INSTANCE = new ServiceManager();
    private final Map<Class<?>, Binding<?>> bindings = new ConcurrentHashMap<>();

    public static ServiceManager get() {
        return INSTANCE;
    }

    /** Binds a provider of the service's implementation; each lookup creates one, unless asSingleton. */
    public <T> Binding<T> bind(Class<T> service, Supplier<? extends T> provider) {
        Binding<T> binding = new Binding<>(provider);
        bindings.put(service, binding);
        return binding;
    }

    /** The implementation bound to the service, or null when none is. */
    public <T> T getService(Class<T> service) {
        Binding<?> binding = bindings.get(service);
        return binding == null ? null : service.cast(binding.get());
    }

    public static final class Binding<T> {
        private final Supplier<? extends T> provider;
        private volatile boolean singleton;
        private T instance;

        Binding(Supplier<? extends T> provider) {
            this.provider = provider;
        }

        public Binding<T> asSingleton() {
            singleton = true;
            return this;
        }

        synchronized T get() {
            if (!singleton) return provider.get();
            if (instance == null) instance = provider.get();
            return instance;
        }
    }
}
