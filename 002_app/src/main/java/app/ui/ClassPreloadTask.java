/*
 * Runnable that calls doPreloadClasses on each preloader in array order, between begin and end
 * trace markers.
 */
package app.ui;

public final class ClassPreloadTask implements Runnable {
    public final ClassPreloadable[] preloaders;

    public ClassPreloadTask(ClassPreloadable[] preloaders) {
        this.preloaders = preloaders;
    }

    @Override
    public final void run() {
        TraceLogger.begin("ClassPreloadHelper@e6eb.preloadAsync$1");
        try {
            for (ClassPreloadable loader : preloaders) {
                // The returned class arrays are discarded.
                loader.doPreloadClasses();
            }
        } catch (Throwable ignored) {}
        TraceLogger.end("ClassPreloadHelper@e6eb.preloadAsync$1");
    }
}
