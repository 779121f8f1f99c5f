/*
 * Runnable scheduled by GlobalInterceptorV2Flag.load; it reads one integer setting inside a trace
 * section and stores it in GlobalInterceptorV2Flag.cachedValue.
 */
package app.ui;

public final class GlobalInterceptorV2Loader implements Runnable {
    public static final GlobalInterceptorV2Loader INSTANCE = new GlobalInterceptorV2Loader();

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.beginSection("SearchGlobalImageLoadInterceptorV2@ffbf.loadValueAsync$2");
        int i = 0;
        try {
            try {
                // When the read throws an Exception, 0 is stored in its place, so cachedValue
                // still becomes non-null.
                i = SettingsManager2.getInstance().getIntValue(31744, 0, "search_global_image_interceptor_v2", true);
            } catch (Exception unused) {
            }
            GlobalInterceptorV2Flag.cachedValue = Integer.valueOf(i);
        } catch (Throwable th) {
            // Throwables that ExceptionFilter deems unrecoverable are rethrown before endSection
            // runs. Other throwables are swallowed and skip the store.
            if (!ExceptionFilter.isRecoverable(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("SearchGlobalImageLoadInterceptorV2@ffbf.loadValueAsync$2");
    }
}
