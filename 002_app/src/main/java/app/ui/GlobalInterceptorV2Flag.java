/*
 * Holds a background-loaded integer setting. load schedules GlobalInterceptorV2Loader once, and
 * cachedValue stays null until that task stores the result.
 */
package app.ui;

public final class GlobalInterceptorV2Flag {
    public static volatile Integer cachedValue;
    public static volatile boolean loadStarted;
    public static final GlobalInterceptorV2Flag INSTANCE = new GlobalInterceptorV2Flag();

    public final void load() {
        if (!loadStarted) {
            synchronized (this) {
                // A second check under the lock keeps concurrent callers from scheduling the
                // loader twice.
                if (loadStarted) {
                    return;
                }
                loadStarted = true;
            }
            BackgroundExecutor.getExecutor().execute(GlobalInterceptorV2Loader.INSTANCE);
        }
    }
}
