/*
 * Runnable that builds a view-state string from the surface view's size and a stream width and
 * height given at construction. It logs all four values and sends the string through the shared
 * SyncStateSender, inside a TraceLogger section.
 */
package app.ui;

import android.view.SurfaceView;

import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.MultiGuestV3GuestPresenter;

public final class VideoAdaptedResolutionTask implements Runnable {
    public final SurfaceView view;

    public final int streamWidth;

    public final int streamHeight;

    public final MultiGuestV3GuestPresenter presenter;

    public VideoAdaptedResolutionTask(SurfaceView surfaceView, int i, int i2, MultiGuestV3GuestPresenter multiGuestV3GuestPresenter) {
        this.view = surfaceView;
        this.streamWidth = i;
        this.streamHeight = i2;
        this.presenter = multiGuestV3GuestPresenter;
    }

    /**
     * The stream size comes from the constructor and is boxed, so build never gets null for it,
     * unlike lookups through the capture manager. The log goes to DebugLogger2 with 12 as its
     * first argument and the tag from presenter.logTAG(1309).
     */
    public final void syncVideoView() {
        String viewState = PreviewUrlBuilder.build(this.view.getWidth(), this.view.getHeight(), Integer.valueOf(this.streamWidth), Integer.valueOf(this.streamHeight), false, false);
        DebugLogger2.log(12, this.presenter.logTAG(1309), StringBuilderUtils.release(StringBuilderUtils.acquire().append("onVideoAdaptedResolutionChanged, width:").append(this.view.getWidth()).append(",height:")
                .append(this.view.getHeight()).append(", streamW:")
                .append(this.streamWidth).append(", streamH:")
                .append(this.streamHeight)), null, null);
        SyncStateSender.getInstance().sendViewState(viewState);
    }

    @Override
    public void run() {
        TraceLogger.beginSection("MultiGuestV3GuestPresenter@ae69.linkMicEventListener$1$onVideoAdaptedResolutionChanged$1$1");
        try {
            syncVideoView();
        } catch (Throwable e) {
            // Rethrow anything the guard does not swallow
            if (!ExceptionGuard.isHandled(e)) {
                throw e;
            }
        }
        // Reached on normal return or after ExceptionGuard swallows a throwable, closing the
        // section with the same label.
        TraceLogger.endSection("MultiGuestV3GuestPresenter@ae69.linkMicEventListener$1$onVideoAdaptedResolutionChanged$1$1");
    }
}
