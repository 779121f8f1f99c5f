package app.ui;

public final class PreloadClassRunnable implements Runnable {
    /**
     * Stateless, so the one shared instance can be reused for every run.
     */
    public static final PreloadClassRunnable INSTANCE = new PreloadClassRunnable();

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("PreloadInInitBefore@7565.preload$12");
        // Loads the class ahead of its first use; failures are ignored.
        try {
            Class.forName("qed.c");
        } catch (Throwable unused) {
        }
        TraceLogger.end("PreloadInInitBefore@7565.preload$12");
    }
}
