/*
 * Runnable that forwards a status code and a stream width and height, all fixed at construction,
 * to onCertStatus on the presenter's live video client, inside a TraceLogger section.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.MultiGuestV3GuestPresenter;

public final class ResolutionChangedTask implements Runnable {
    public final MultiGuestV3GuestPresenter presenter;

    public final int status;

    public final int streamWidth;

    public final int streamHeight;

    /**
     * Arguments are stored in order as status, streamWidth and streamHeight.
     */
    public ResolutionChangedTask(MultiGuestV3GuestPresenter multiGuestV3GuestPresenter, int i, int i2, int i3) {
        this.presenter = multiGuestV3GuestPresenter;
        this.status = i;
        this.streamWidth = i2;
        this.streamHeight = i3;
    }

    @Override
    public void run() {
        TraceLogger.beginSection("MultiGuestV3GuestPresenter@ae69.linkMicEventListener$1$onResolutionChanged$1$1");
        try {
            CertCallback2 videoClient = presenter.getLiveVideoClient();
            // With no live video client the values are dropped, yet the trace section still opens
            // and closes.
            if (videoClient != null) {
                videoClient.onCertStatus(status, streamWidth, streamHeight);
            }
        } catch (Throwable e) {
            // Rethrow anything the guard does not swallow
            if (!ExceptionGuard.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("MultiGuestV3GuestPresenter@ae69.linkMicEventListener$1$onResolutionChanged$1$1");
    }
}
