/*
 * Each run is wrapped in a named app-clip section. If ExceptionGuard.canIgnore accepts a throwable
 * it is swallowed, so endAppClip still runs; any other throwable is rethrown. Polling repeats only
 * through the host panel's handler, and only while the panel's pendingTask is non-null.
 */
package app.ui;

import android.os.Handler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runnable for {@link VideoCropPanel2}'s delayed play-state check.
 *
 * <p>Reads the current caption source's player state, reports the current position through the
 * injected callback, and schedules the next check after 30ms when the host still has a pending
 * task.
 */
public final class PlayStateReporter implements Runnable {
    public final VideoCropPanel2 host;
    /**
     * Called only with positions greater than zero.
     */
    public final Function1<Integer, Unit> progressCallback;

    public PlayStateReporter(VideoCropPanel2 host, Function1<? super Integer, Unit> progressCallback) {
        this.host = host;
        this.progressCallback = (Function1<Integer, Unit>) progressCallback;
    }

    public final void logPlayState() {
        StringBuilder builder = StringBuilderPool.newBuilder();
        builder.append("play state = ");
        CaptionSource captionSource = this.host.getEditPreviewApi().getCaptionSource();
        // A null caption source appends the text null to the log line.
        StringBuilderPool.build(builder.append(
                captionSource != null ? captionSource.getPlayer().getState() : null));

        CaptionSource source = this.host.getEditPreviewApi().getCaptionSource();
        if (source != null) {
            int position = source.getPlayer().getCurrentPosition();
            // A position of zero or below is not reported.
            if (position > 0) {
                this.progressCallback.invoke(position);
            }
        }
        VideoCropPanel2 panel = this.host;
        Runnable pendingTask = panel.pendingTask;
        // The Runnable re-posted is whatever pendingTask the panel holds at this moment, which
        // need not be this instance.
        if (pendingTask != null) {
            ((Handler) panel.handler).postDelayed(pendingTask, 30L);
        }
    }

    @Override
    public final void run() {
        AppContextManager.startAppClipOrReturnNull("Video2StickerBottomBarComponent@8b77.sceneActions$1$10$1");
        try {
            logPlayState();
        } catch (Throwable throwable) {
            if (!ExceptionGuard.canIgnore(throwable)) {
                throw throwable;
            }
        }
        AppContextManager.endAppClip("Video2StickerBottomBarComponent@8b77.sceneActions$1$10$1");
    }
}
