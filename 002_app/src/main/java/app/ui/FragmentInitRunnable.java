/*
 * Runnable that runs a detail fragment's initializer inside a trace section; when the initializer
 * is null, run only emits the trace markers.
 */
package app.ui;

public final class FragmentInitRunnable implements Runnable {
    public final DetailFragmentInitializer fragment;

    public FragmentInitRunnable(DetailFragmentInitializer fragmentInitializer) {
        this.fragment = fragmentInitializer;
    }

    public final void run() {
        TraceLogger.beginSection("DetailSafRootFragment@2530.initFragment$4");
        try {
            DetailFragmentInitializer fragmentInitializer = this.fragment;
            // The constructor does not reject null, so this check prevents a NullPointerException
            // when no initializer was given.
            if (fragmentInitializer != null) {
                fragmentInitializer.initialize();
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("DetailSafRootFragment@2530.initFragment$4");
    }
}
