/*
 * Singleton callback that forwards each leak notification to the view leak reporter, dropping its
 * first integer argument.
 */
package app.ui;

public final class HybridLeakListener implements HybridLeakCallback {
    public static final HybridLeakListener INSTANCE = new HybridLeakListener();

    @Override
    public final void onLeak(int i, int i2, String str, boolean z) {
        try {
            HybridViewLeakReporter.reportLeak(i2, str, z);
        } catch (Throwable th) {
            // Failures while reporting a leak are ignored
        }
    }
}
