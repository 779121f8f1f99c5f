/*
 * Runnable that reads the camera capture width and height from the presenter's live video client.
 * It feeds them, with the surface view's size, into PreviewUrlBuilder.build and sends the string
 * via the shared SyncStateSender. run wraps the work in a TraceLogger section and uses
 * ExceptionGuard to choose between swallowing and rethrowing a throwable.
 */
package app.ui;

import android.view.SurfaceView;

import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.MultiGuestV3GuestPresenter;

public final class SyncGuestVideoStateTask implements Runnable {
    public final MultiGuestV3GuestPresenter presenter;

    public final SurfaceView view;

    public SyncGuestVideoStateTask(MultiGuestV3GuestPresenter presenter, SurfaceView surfaceView) {
        this.presenter = presenter;
        this.view = surfaceView;
    }

    /**
     * Width and height are fetched through separate calls to getLiveVideoClient, each passing 1 to
     * the capture manager getter. Either size stays null unless the client is an RtcVideoClient
     * with non-null live stream, live core and capture manager. For example, a client without a
     * live core yields two nulls next to the view's size.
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
        TraceLogger.beginSection("MultiGuestV3GuestPresenter@ae69.syncGuestVideoViewState$1$1");
        try {
            syncVideoView();
        } catch (Throwable e) {
            // Rethrow anything the guard does not swallow
            if (!ExceptionGuard.isHandled(e)) {
                throw e;
            }
        }
        // This runs only after syncVideoView returns or its throwable is swallowed, and uses the
        // beginSection label.
        TraceLogger.endSection("MultiGuestV3GuestPresenter@ae69.syncGuestVideoViewState$1$1");
    }
}
