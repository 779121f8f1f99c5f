/*
 * Runnable that reads one integer setting within a trace section and stores it in
 * ResizedDiskCacheFlag.cachedValue.
 */
package app.ui;

public final class ResizedDiskCacheLoader implements Runnable {
    public static final ResizedDiskCacheLoader INSTANCE = new ResizedDiskCacheLoader();

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.beginSection("SearchEnableResizedImageDiskCache@13d6.loadValueAsync$2");
        int i = 0;
        try {
            try {
                // An Exception here is swallowed and 0 is stored in its place.
                i = SettingsManager2.getInstance().getIntValue(31744, 0, "search_enable_resized_image_disk_cache", true);
            } catch (Exception unused) {
            }
            ResizedDiskCacheFlag.cachedValue = Integer.valueOf(i);
        } catch (Throwable th) {
            // Throwables that ExceptionFilter deems unrecoverable propagate past endSection;
            // recoverable ones are swallowed and leave cachedValue unset.
            if (!ExceptionFilter.isRecoverable(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("SearchEnableResizedImageDiskCache@13d6.loadValueAsync$2");
    }
}
