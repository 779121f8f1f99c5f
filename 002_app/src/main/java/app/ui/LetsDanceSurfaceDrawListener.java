/*
 * Waits for the preview container to settle on screen before attaching the link-mic user's
 * SurfaceView to a LetsDancePreviewFragment. The work runs on the first pre-draw where the
 * fragment is added and the layout is shown with no Y translation. It logs the screen position,
 * unregisters itself, reports a dance count and looks up the user view. A missing SurfaceView
 * dismisses the preview; otherwise the attach is posted to previewContainer.
 */
package app.ui;

import android.view.SurfaceView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.bytedance.android.live.liveinteract.multiguestv3.main.socialgame.letsdance.LetsDancePreviewFragment;
import com.bytedance.bpea.transmit.hook.HandlerHook;

import app.lambda.TwoArgRunnable;

public final class LetsDanceSurfaceDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final LetsDancePreviewFragment fragment;
    public final FrameLayout layout;

    public LetsDanceSurfaceDrawListener(LetsDancePreviewFragment letsDancePreviewFragment, FrameLayout frameLayout) {
        this.fragment = letsDancePreviewFragment;
        this.layout = frameLayout;
    }

    @Override
    public final boolean onPreDraw() {
        LetsDancePreviewFragment letsDancePreviewFragment = this.fragment;
        // A fragment that is not yet added leaves the listener registered and lets the frame draw.
        if (!letsDancePreviewFragment.isAdded()) {
            return true;
        }
        // Zero translation and isShown gate the work, so frames drawn mid-slide or while hidden
        // are skipped and checked again on the next frame.
        if (this.layout.getTranslationY() == 0.0f && this.layout.isShown()) {
            int[] iArr = {0, 0};
            this.layout.getLocationOnScreen(iArr);
            Logger13.info("LetsDancePreviewFragment", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("container getLocationOnScreen ").append(iArr[0]).append(' ').append(iArr[1])));
            // Removed before any further steps so this logic runs at most once, even when a later
            // step bails out.
            app.ui.ViewUtils.removePreDrawListener(this.layout.getViewTreeObserver(), this);
            LetsDancePreviewFragment letsDancePreviewFragment2 = this.fragment;
            SurfaceView surfaceView = null;
            letsDancePreviewFragment2.editExitApi = null;
            // The count is reported only when both the link session and its dance reporter exist.
            LinkSession session = ServiceLocator18.getInstance().getLinkSession();
            if (session != null) {
                DanceEventReporter theatre = session.getDanceReporter();
                if (theatre != null) {
                    theatre.reportCount(app.ui.ChannelIdProvider.getChannelId(ServiceLocator18.getInstance()));
                }
            }
            LinkSession session2 = ServiceLocator18.getInstance().getLinkSession();
            LinkMicController linkMic;
            View userView;
            if (session2 != null && (linkMic = session2.getLinkMic()) != null) {
                userView = linkMic.getUserView(letsDancePreviewFragment2.editStickerScene);
            } else {
                userView = null;
            }
            // Any result that is not a SurfaceView, null included, is treated as missing and
            // stored as null in diContainer.
            if (userView instanceof SurfaceView) {
                surfaceView = (SurfaceView) userView;
            }
            letsDancePreviewFragment2.diContainer = surfaceView;
            if (surfaceView == null) {
                Logger13.warn("LetsDancePreviewFragment", "createAndAttachSurfaceView null");
                PreviewDismisser.dismiss(letsDancePreviewFragment2);
            } else {
                FrameLayout stackImage = letsDancePreviewFragment2.previewContainer;
                if (stackImage != null) {
                    // The attach is posted on previewContainer; when that container is null
                    // nothing is posted, and the listener is already gone.
                    HandlerHook.viewPost(stackImage, new TwoArgRunnable(surfaceView, letsDancePreviewFragment2, 19));
                    return true;
                }
            }
        }
        // Every path returns true, so this listener never cancels the frame being drawn.
        return true;
    }
}
