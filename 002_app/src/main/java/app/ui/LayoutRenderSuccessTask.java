/*
 * Runnable that reads the camera capture width and height through the presenter's live video
 * client. It builds a view-state string from them and the surface view's size, logs both sizes,
 * and sends the string via the shared SyncStateSender. run brackets the work in a TraceLogger
 * section and rethrows only throwables that ExceptionGuard does not handle.
 */
package app.ui;

import android.view.SurfaceView;

import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.MultiGuestV3GuestPresenter;

public final class LayoutRenderSuccessTask implements Runnable {
    public final MultiGuestV3GuestPresenter presenter;

    public final SurfaceView view;

    public LayoutRenderSuccessTask(MultiGuestV3GuestPresenter presenter, SurfaceView surfaceView) {
        this.presenter = presenter;
        this.view = surfaceView;
    }

    /**
     * Each stream size needs an RtcVideoClient whose live stream, live core and capture manager
     * are all non-null, and is looked up through a separate getLiveVideoClient call. If any link
     * is missing that size stays null, so build may receive one or both stream sizes as null. For
     * example, a non-RTC client gives null for both.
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
        // The log reads the view's width and height again rather than reusing the arguments given
        // to build, and prints null for a missing stream size.
        Logger13.info("MultiGuestV3GuestPresenter", StringBuilderUtils.release(StringBuilderUtils.acquire().append("onLayoutRenderSuccessEnd, width:").append(this.view.getWidth()).append(",height:").append(this.view.getHeight()).append(", streamW:")
                .append(num).append(", streamH:").append(capHeight)));
        SyncStateSender.getInstance().sendViewState(viewState);
    }

    @Override
    public void run() {
        TraceLogger.beginSection("MultiGuestV3GuestPresenter@ae69.layoutLayerEventListener$2$1$onLayoutRenderSuccessEnd$1$1");
        try {
            syncVideoView();
        } catch (Throwable e) {
            // Rethrow anything the guard does not swallow
            if (!ExceptionGuard.isHandled(e)) {
                throw e;
            }
        }
        // endSection comes after the try block, so it runs after a normal return or a swallowed
        // throwable, matching the label passed to beginSection.
        TraceLogger.endSection("MultiGuestV3GuestPresenter@ae69.layoutLayerEventListener$2$1$onLayoutRenderSuccessEnd$1$1");
    }
}
