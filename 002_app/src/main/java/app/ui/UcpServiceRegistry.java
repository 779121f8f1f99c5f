/*
 * Process-wide lookup of service implementations, keyed by interface class. The static block fills
 * the map once when the class loads, and it uses the application context from AppContextHolder3 to
 * build the key-value store. Each typed getter fetches its entry through getService and casts it.
 * If the entry is absent, the getter throws IllegalStateException naming the interface.
 */
package app.ui;

import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

public final class UcpServiceRegistry {
    /**
     * ConcurrentHashMap can be read from any thread; it rejects null keys and values.
     */
    public static final ConcurrentHashMap<Class<?>, Object> services = new ConcurrentHashMap<>();
    static {
        // Dereferences the holder instance, so a null instance fails here with a
        // NullPointerException before the context is read.
        AppContextHolder3.instance.getClass();
        Context ctx = AppContextHolder3.getContext();
        services.put(PdpRefreshListener.class, new CheckoutServiceStub());
        services.put(UcpLogger2.class, new LoggerServiceImpl());
        services.put(ImageLoader10.class, new FrescoImageLoader());
        services.put(KeyValueStore4.class, new KeyValueStoreImpl(ctx));
        services.put(ToastService.class, new ToastServiceImpl());
    }
    public static UcpLogger2 getLoggerService() {
        UcpLogger2 logger = (UcpLogger2) getService(UcpLogger2.class);
        // A null entry fails this check and falls through to the exception. An entry of another
        // type fails earlier, at the cast, with a ClassCastException.
        if (logger instanceof UcpLogger2) {
            return logger;
        }
        throw new IllegalStateException(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("Service ")
                .append(UcpLogger2.class.getSimpleName()).append(" is not registered in UCPExternal")));
    }

    public static PdpRefreshListener getRefreshListener() {
        PdpRefreshListener listener = (PdpRefreshListener) getService(PdpRefreshListener.class);
        if (listener instanceof PdpRefreshListener) {
            return listener;
        }
        throw new IllegalStateException(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("Service ")
                .append(PdpRefreshListener.class.getSimpleName()).append(" is not registered in UCPExternal")));
    }

    /**
     * Returns the entry registered under ImageLoader10.
     */
    public static ImageLoader10 getNavigationService() {
        ImageLoader10 loader = (ImageLoader10) getService(ImageLoader10.class);
        if (loader instanceof ImageLoader10) {
            return loader;
        }
        throw new IllegalStateException(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("Service ")
                .append(ImageLoader10.class.getSimpleName()).append(" is not registered in UCPExternal")));
    }

    /**
     * Returns the entry registered under KeyValueStore4, which the static block fills with a
     * KeyValueStoreImpl built on the app context.
     */
    public static KeyValueStore4 getNetworkService() {
        KeyValueStore4 keyValueStore = (KeyValueStore4) getService(KeyValueStore4.class);
        if (keyValueStore instanceof KeyValueStore4) {
            return keyValueStore;
        }
        throw new IllegalStateException(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("Service ")
                .append(KeyValueStore4.class.getSimpleName()).append(" is not registered in UCPExternal")));
    }

    public static ToastService getToastService() {
        ToastService toastService = (ToastService) getService(ToastService.class);
        if (toastService instanceof ToastService) {
            return toastService;
        }
        throw new IllegalStateException(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("Service ")
                .append(ToastService.class.getSimpleName()).append(" is not registered in UCPExternal")));
    }

    /**
     * Plain map lookup: it yields null for an unregistered class and throws NullPointerException
     * for a null class, as ConcurrentHashMap does.
     */
    public static Object getService(Class<?> clz) {
        Object original = services.get(clz);
        return original == null ? null : original;
    }
}
