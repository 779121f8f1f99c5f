/*
 * Runnable that reads the current camera capture width and height from the presenter's live video
 * client. It passes them, with the surface view's width and height, to PreviewUrlBuilder.build and
 * sends the resulting string through the shared SyncStateSender instance. run wraps this in a
 * TraceLogger section and lets ExceptionGuard decide which throwables are swallowed.
 */
package app.ui;

import android.view.SurfaceView;

import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.MultiGuestV3GuestPresenter;

public final class CapResolutionChangedTask implements Runnable {
    public final MultiGuestV3GuestPresenter presenter;

    public final SurfaceView view;

    public CapResolutionChangedTask(MultiGuestV3GuestPresenter multiGuestV3GuestPresenter, SurfaceView surfaceView) {
        this.presenter = multiGuestV3GuestPresenter;
        this.view = surfaceView;
    }

    /**
     * Width and height each come from their own call to getLiveVideoClient, and each lookup passes
     * 1 to its getter. A value is found only when the client is an RtcVideoClient and its live
     * stream, live core and capture manager are all non-null; otherwise it stays null. For
     * example, with no live stream both values are null, so build gets the view's size plus two
     * nulls.
     */
    public final void syncVideoView() {
        RtcVideoClient client;
        CertCallback2 videoClient = this.presenter.getLiveVideoClient();
        if (videoClient instanceof RtcVideoClient) {
            client = (RtcVideoClient) videoClient;
        } else {
            client = null;
        }
        RTCStream liveStream;
        BaseLiveEngine liveCore;
        CameraCapManager capManager;
        Integer num;
        if (client != null && (liveStream = client.getLiveStream()) != null && (liveCore = liveStream.getLiveCore()) != null
                && (capManager = liveCore.getCameraCapManager()) != null) {
            num = capManager.getCapWidth(1);
        } else {
            num = null;
        }
        CertCallback2 videoClient2 = this.presenter.getLiveVideoClient();
        Integer capHeight = null;
        if (videoClient2 instanceof RtcVideoClient) {
            RTCStream liveStream2 = ((RtcVideoClient) videoClient2).getLiveStream();
            if (liveStream2 != null) {
                BaseLiveEngine liveCore2 = liveStream2.getLiveCore();
                CameraCapManager capManager2 = liveCore2 == null ? null : liveCore2.getCameraCapManager();
                if (capManager2 != null) {
                    capHeight = capManager2.getCapHeight(1);
                }
            }
        }
        String viewState = PreviewUrlBuilder.build(this.view.getWidth(), this.view.getHeight(), num, capHeight, false, false);
        SyncStateSender.getInstance().sendViewState(viewState);
    }

    @Override
    public void run() {
        TraceLogger.beginSection("MultiGuestV3GuestPresenter@ae69.linkMicEventListener$1$onCapResolutionChanged$1$1");
        try {
            syncVideoView();
        } catch (Throwable e) {
            // Rethrow anything the guard does not swallow
            if (!ExceptionGuard.isHandled(e)) {
                throw e;
            }
        }
        // endSection follows the try block, so it runs after a normal return or a swallowed
        // throwable and closes the section opened with the same label.
        TraceLogger.endSection("MultiGuestV3GuestPresenter@ae69.linkMicEventListener$1$onCapResolutionChanged$1$1");
    }
}
