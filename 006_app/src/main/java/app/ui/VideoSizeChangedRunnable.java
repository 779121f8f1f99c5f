/*
 * Carries a width and height captured at construction. When run, it passes them to the scene's
 * updateVideoSize inside a named trace section.
 */
package app.ui;

public final class VideoSizeChangedRunnable implements Runnable {

    public final CameoPlayerScene scene;

    public final int width;
    public final int height;

    public VideoSizeChangedRunnable(CameoPlayerScene scene, int width, int height) {
        this.scene = scene;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("CameoPlayerScene@cabc.legacyVideoEngineCallback$1$onVideoSizeChanged$1");
        try {
            scene.updateVideoSize(width, height);
        } catch (Throwable th) {
            // An ignorable throwable is swallowed so the task ends quietly. Any other throwable is
            // rethrown.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("CameoPlayerScene@cabc.legacyVideoEngineCallback$1$onVideoSizeChanged$1");
    }
}
