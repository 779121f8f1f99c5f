/*
 * Static holder of a shared service holder and its wrapper. Class loading also constructs a
 * UserCacheLoader, which subscribes to the wrapper's source; the fields are assigned before the
 * static block, so the wrapper is already set when the loader reads it.
 */
package app.ui;

public final class ServiceRegistry5 {
    public static final ServiceRegistry5 instance = new ServiceRegistry5();

    public static final ServiceHolder holder = new ServiceHolder();
    public static final ServiceWrapper wrapper = new ServiceWrapper(holder);

    static {
        new UserCacheLoader();
    }
}
