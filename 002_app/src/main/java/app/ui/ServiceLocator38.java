/*
 * Static accessor that returns the ServiceHandle held in ServiceRegistry.lazyService on every
 * call.
 */
package app.ui;

public final class ServiceLocator38 {

    public static ServiceHandle getService() {
        return ServiceRegistry.lazyService.getValue();
    }
}
