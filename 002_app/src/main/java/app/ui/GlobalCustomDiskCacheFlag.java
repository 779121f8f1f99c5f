/*
 * Reports whether a background-loaded integer setting equals 1, answering false until the value
 * has arrived.
 */
package app.ui;

public final class GlobalCustomDiskCacheFlag {
    public static volatile Integer cachedValue;
    public static volatile boolean loadStarted;
    public static final GlobalCustomDiskCacheFlag INSTANCE = new GlobalCustomDiskCacheFlag();

    /**
     * The first call with no cached value schedules one background load and returns false. Later
     * calls stay false until GlobalCustomDiskCacheLoader stores the value, then return true only
     * for 1.
     */
    public final boolean isEnabled() {
        Integer num = cachedValue;
        if (num != null) {
            if (num.intValue() != 1) {
                return false;
            }
            return true;
        } else if (!loadStarted) {
            synchronized (this) {
                // Rechecked under the lock so that two racing threads schedule the loader at most
                // once.
                if (loadStarted) {
                    return false;
                }
                loadStarted = true;
            }
            BackgroundExecutor.getExecutor().execute(GlobalCustomDiskCacheLoader.INSTANCE);
            return false;
        } else {
            return false;
        }
    }
}
