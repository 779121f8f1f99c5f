/*
 * Runnable that delivers one ErrorInfo8 to a VideoLiveManager on the thread that runs it.
 * handleError does nothing unless manager.b() is true. Otherwise it flags the low-latency event
 * manager's fallback as active with the error code, then calls c0 in NORMAL mode with an
 * "onError:" reason.
 */
package app.ui;

import com.ss.videoarch.liveplayer.VideoLiveManager;

public final class OnErrorRunnable implements Runnable {
    public final VideoLiveManager liveManager;
    public final ErrorInfo8 errorInfo;

    @Override
    public final void run() {
        TraceLogger.enter("VideoLiveManager$MyErrorListener@9874.onError$1");
        try {
            handleError();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.exit("VideoLiveManager$MyErrorListener@9874.onError$1");
    }

    public final void handleError() {
        VideoLiveManager manager = liveManager;
        ErrorInfo8 error = errorInfo;
        if (manager.b()) {
            LowLatencyV2EventManager eventManager = manager.LJJIIZI;
            int code = error.code;
            eventManager.fallbackActive = true;
            eventManager.stopErrorCode = code;
            ErrorMode mode = ErrorMode.NORMAL;
            // The reason text is "onError:" plus the code, e.g. code 3 gives "onError:3"; LLLLII
            // is cleared on both outcomes, and i0 runs only when c0 returns false.
            if (!manager.c0(mode, StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("onError:").append(error.code)))) {
                manager.LLLLII = false;
                manager.i0(mode);
                return;
            }
            manager.LLLLII = false;
        }
    }

    public OnErrorRunnable(VideoLiveManager manager, ErrorInfo8 error) {
        this.liveManager = manager;
        this.errorInfo = error;
    }
}
