/*
 * Runs host.animateCropScale(true) inside a named app-clip section. Throwables accepted by
 * ExceptionGuard.canIgnore are swallowed; others propagate out of run.
 */
package app.ui;

// Starts the crop-scale animation when the scene is shown.
public final class VideoCropShowRunnable implements Runnable {
    public final CropRatioScene host;

    public VideoCropShowRunnable(CropRatioScene host) {
        this.host = host;
    }

    @Override
    public final void run() {
        String section = "VideoCropScene@b2be.onShow$1";
        AppContextManager.startAppClipOrReturnNull(section);

        try {
            this.host.animateCropScale(true);
        } catch (Throwable throwable) {
            if (!ExceptionGuard.canIgnore(throwable)) {
                throw throwable;
            }
        }
        // Uses the same literal as section, so the start and end calls name one clip.
        AppContextManager.endAppClip("VideoCropScene@b2be.onShow$1");
    }
}
