/*
 * Function0 that returns MainHandler2.get() on each invoke, plus a static getService that forwards
 * a class lookup to ServiceManager.get().
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.jvm.functions.Function0;

public final class ServiceProvider extends Lambda implements Function0<MainHandler2> {

    public ServiceProvider() {
        super(0);
    }

    @Override
    public final MainHandler2 invoke() {
        return MainHandler2.get();
    }

    /** The implementation that the Application bound for the interface. */
    public static <T> T getService(Class<T> clazz) {
        return ServiceManager.get().getService(clazz);
    }
}
