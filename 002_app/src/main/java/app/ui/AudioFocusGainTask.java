/*
 * Stateless singleton Runnable that requests audio focus through ViewUtils, using the shared
 * AudioFocusConstants manager and listener, inside a TraceLogger section.
 */
package app.ui;

public final class AudioFocusGainTask implements Runnable {
    public static final AudioFocusGainTask INSTANCE = new AudioFocusGainTask();

    @Override
    public final void run() {
        TraceLogger.beginSection("AudioLiveService@42bb.setMute$1");

        try {
            try {
                ViewUtils.requestAudioFocus(AudioFocusConstants.audioManager,
                      AudioFocusConstants.focusChangeListener,
                      3,
                      2);
            } catch (Exception e) {
                // Any Exception from the request is logged and swallowed here, so the outer
                // handler only ever sees Errors and other non-Exception throwables.
                Logger13.logError("AudioFocusUtil", "gainFocus error");
            }
        } catch (Throwable throwable) {
            if (!ExceptionFilter.shouldSuppress(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.endSection("AudioLiveService@42bb.setMute$1");

    }
}
