package app.ui;

import com.bytedance.android.livesdkapi.host.IHostAppContext;

/**
 * Caches whether the host app is offline or running a regression test,
 * read from the IHostAppContext service.
 */
public final class OfflineTestFlags {
    public static final boolean isOfflineOrTest;

    static {
        Class<IHostAppContext> clazz = IHostAppContext.class;
        // The value is computed once at class load, so later changes aren't seen. isRegressionTest
        // is asked only when the app is not offline.
        Object ref = ServiceLocator3.get(clazz);
        IHostAppContext ctx = (IHostAppContext) ref;
        boolean offline = ctx.isOffline();
        isOfflineOrTest = offline || ctx.isRegressionTest();
    }
}
