/*
 * Background task that reads one integer setting inside a trace section and publishes it to
 * GlobalCustomDiskCacheFlag.cachedValue.
 */
package app.ui;

public final class GlobalCustomDiskCacheLoader implements Runnable {
    public static final GlobalCustomDiskCacheLoader INSTANCE = new GlobalCustomDiskCacheLoader();

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.beginSection("SearchGlobalCustomImageDiskCache@dfdd.loadValueAsync$2");
        int i = 0;
        try {
            try {
                // An Exception from the read is dropped and 0 is stored instead, which isEnabled
                // reports as false.
                i = SettingsManager2.getInstance().getIntValue(31744, 0, "search_global_custom_disk_cache", true);
            } catch (Exception unused) {
            }
            GlobalCustomDiskCacheFlag.cachedValue = Integer.valueOf(i);
        } catch (Throwable th) {
            // Unrecoverable throwables propagate before endSection runs; recoverable ones are
            // swallowed and leave cachedValue unset.
            if (!ExceptionFilter.isRecoverable(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("SearchGlobalCustomImageDiskCache@dfdd.loadValueAsync$2");
    }
}
