/*
 * Runnable that calls preload on the captured Preloader inside TraceLogger begin and end calls. It
 * swallows any throwable that ExceptionFilter.isHandled accepts and rethrows all others.
 */
package app.ui;

public final class PreloadTask6 implements Runnable {
    public final Preloader preloader;

    public PreloadTask6(Preloader preloader) {
        this.preloader = preloader;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("CommerceVideoDelegateKt@740c.bind$1$1");
        try {
            this.preloader.preload();
        } catch (Throwable th) {
            if (ExceptionFilter.isHandled(th)) {
                TraceLogger.end("CommerceVideoDelegateKt@740c.bind$1$1");
                return;
            }
            throw th;
        }
        TraceLogger.end("CommerceVideoDelegateKt@740c.bind$1$1");
    }
}
