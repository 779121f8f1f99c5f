/*
 * Wraps one deferred UI action in a Runnable: the constructor records an integer type, a target
 * object and a boolean flag, and run() passes the whole runnable to the static handler selected by
 * type. Each handler casts target to the one class it expects and applies the flag to it, for
 * example squeezing a canvas, toggling focus, blur updates or an animation, starting playback, or
 * resizing a product creator sheet. Most handlers bracket their work with matching TraceLogger
 * begin and end sections and rethrow a caught throwable unless ExceptionFilter reports it handled.
 * Types 13 and 14 delegate to the two instance methods that resize the sheets.
 */
package Y;

import common.TraceLogger;
import common.ViewUtils;
import common.ResourceUtils;
import common.ExceptionFilter;
import common.EventLogger5;
import common.CheckBoxView;
import app.ui.Cacheable;
import app.ui.CanvasParams;
import app.ui.CanvasSqueezable;
import app.ui.VideoCropPanel;
import app.ui.MarkdownView;
import app.ui.FocusRunnable;
import app.ui.BlurView;
import app.ui.VideoSyncController;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.livesdk.chatroom.ui.LandscapeAudienceInteractionFragment;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.ies.xelement.input.LynxBaseInputView;
import com.ss.android.ugc.aweme.choosemusic.cutpanel.CutMusicPanel;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.widget.SeaPdpCreatorSheetWidget;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.creatorsheet.PdpCreatorSheetWidget;
import com.ss.android.ugc.aweme.livephoto.vh.LivePhotoViewHolder;

import online.lihon.tiktok.R;

/**
 * Runnable that performs one of several UI actions, selected by {@code type},
 * on {@code target} with the {@code enabled} flag.
 */
public class ARunnableS38S0110000_38_I1 implements Runnable {
    /**
     * Selects the handler in run(); only 0 through 14 are dispatched, and any other value makes
     * run() a no-op.
     */
    public final int type;
    /**
     * Cast by the chosen handler to a single concrete class, so a target whose class does not
     * match its type throws ClassCastException when run() executes.
     */
    public Object target;
    /**
     * Passed to the handler as its on/off argument: for example, squeeze or release, loop or not,
     * focus or unfocus.
     */
    public boolean enabled;

    @Override
    public final void run() {
        // Every case returns right after its handler, so exactly one handler runs per call.
        switch (this.type) {
            case 0: {
                ARunnableS38S0110000_38_I1.applyDefinitionCanvasSqueeze(this);
                return;
            }
            case 1: {
                ARunnableS38S0110000_38_I1.applyStarCommentCanvasSqueeze(this);
                return;
            }
            case 2: {
                ARunnableS38S0110000_38_I1.applyLandExpWebAdaptCanvasSqueeze(this);
                return;
            }
            case 3: {
                ARunnableS38S0110000_38_I1.applyShareCanvasSqueeze(this);
                return;
            }
            case 4: {
                ARunnableS38S0110000_38_I1.applyGiftCanvasSqueeze(this);
                return;
            }
            case 5: {
                ARunnableS38S0110000_38_I1.setInitLoopState(this);
                return;
            }
            case 6: {
                ARunnableS38S0110000_38_I1.exitVideoCrop(this);
                return;
            }
            case 7: {
                ARunnableS38S0110000_38_I1.postDelayPlay(this);
                return;
            }
            case 8: {
                ARunnableS38S0110000_38_I1.setFocus(this);
                return;
            }
            case 9: {
                ARunnableS38S0110000_38_I1.setEnableBlurAutoUpdate(this);
                return;
            }
            case 10: {
                ARunnableS38S0110000_38_I1.setVSyncAnimation(this);
                return;
            }
            case 11: {
                ARunnableS38S0110000_38_I1.playVideoSync(this);
                return;
            }
            case 12: {
                ARunnableS38S0110000_38_I1.checkIfInCache(this);
                return;
            }
            case 13: {
                ARunnableS38S0110000_38_I1.changeCreatorModelHeightPdp(this);
                return;
            }
            case 14: {
                ARunnableS38S0110000_38_I1.changeCreatorModelHeightSea(this);
                return;
            }
        }
    }

    /**
     * Resizes the creator sheet inside the PdpCreatorSheetWidget target to its collapsed height or
     * to wrap content, then hides or shows its expanded widget to match.
     */
    public final void changePdpCreatorSheetHeight() {
        // The field is reread before each lookup below, and a null container at any point skips
        // only the step that needs it.
        View sheetContainer = ((PdpCreatorSheetWidget) this.target).sheetContainer;
        if (sheetContainer == null) {
            return;
        }
        View sheetView = sheetContainer.findViewById(R.id.fid);
        // Nothing is changed unless the found view is attached to a parent; getParent() returns
        // null for a view that was never added or has been removed.
        if (sheetView != null && sheetView.getParent() != null) {
            View container = ((PdpCreatorSheetWidget) this.target).sheetContainer;
            if (container != null) {
                View contentView = container.findViewById(R.id.fid);
                if (contentView != null) {
                    ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
                    if (layoutParams != null) {
                        PdpCreatorSheetWidget widget;
                        View collapsedView;
                        int height;
                        // A fixed height is used only when enabling, while the sheet is not
                        // expanded and a collapsed widget exists; e.g. a collapsed widget measured
                        // at 480 px gives a height of 480, and any other case falls back to wrap
                        // content.
                        if (this.enabled && !(widget = (PdpCreatorSheetWidget) this.target).sheetExpanded && (collapsedView = widget.collapsedWidget) != null) {
                            height = collapsedView.getHeight();
                        } else {
                            // wrap content
                            height = -2;
                        }
                        // This mutates the view's current LayoutParams object, and Android does
                        // not apply field changes until the params are set on the view again,
                        // which the call below does.
                        layoutParams.height = height;
                        View layoutContainer = ((PdpCreatorSheetWidget) this.target).sheetContainer;
                        if (layoutContainer != null) {
                            // The view found under this id must be a ConstraintLayout, or the cast
                            // throws.
                            ConstraintLayout layout = (ConstraintLayout) layoutContainer.findViewById(R.id.fid);
                            if (layout != null) {
                                ViewUtils.setLayoutParams(layout, layoutParams);
                            }
                        }
                    }
                }
            }
            // This step runs even when the height change above was skipped for a missing container
            // or null params.
            EventLogger5 expandedWidget = ((PdpCreatorSheetWidget) this.target).expandedWidget;
            if (expandedWidget != null) {
                // 4 and 0 are Android's View.INVISIBLE and View.VISIBLE: enabling hides the
                // expanded widget and disabling shows it again.
                int visibility = this.enabled ? 4 : 0;
                ViewUtils.setVisibility(expandedWidget, visibility);
            }
        }
    }

    /**
     * Follows the same steps as changePdpCreatorSheetHeight for a SeaPdpCreatorSheetWidget, using
     * sheetLayout as the container, pendingView for the height and expandingView for the
     * visibility toggle.
     */
    public final void changeSeaPdpCreatorSheetHeight() {
        View sheetLayout = ((SeaPdpCreatorSheetWidget) this.target).sheetLayout;
        if (sheetLayout == null) {
            return;
        }
        View sheetView = sheetLayout.findViewById(R.id.fid);
        if (sheetView != null && sheetView.getParent() != null) {
            View layoutView = ((SeaPdpCreatorSheetWidget) this.target).sheetLayout;
            if (layoutView != null) {
                View contentView = layoutView.findViewById(R.id.fid);
                if (contentView != null) {
                    ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
                    if (layoutParams != null) {
                        View pendingView;
                        int height;
                        // Unlike the Pdp variant, there is no expanded-state check: whenever the
                        // flag is set and pendingView exists, its current height is used, e.g. 320
                        // px gives 320, and otherwise wrap content.
                        if (this.enabled && (pendingView = ((SeaPdpCreatorSheetWidget) this.target).pendingView) != null) {
                            height = pendingView.getHeight();
                        } else {
                            // wrap content
                            height = -2;
                        }
                        layoutParams.height = height;
                        View layoutContainer = ((SeaPdpCreatorSheetWidget) this.target).sheetLayout;
                        if (layoutContainer != null) {
                            ConstraintLayout layout = (ConstraintLayout) layoutContainer.findViewById(R.id.fid);
                            if (layout != null) {
                                ViewUtils.setLayoutParams(layout, layoutParams);
                            }
                        }
                    }
                }
            }
            EventLogger5 expandingView = ((SeaPdpCreatorSheetWidget) this.target).expandingView;
            if (expandingView != null) {
                // Same mapping as the Pdp variant: INVISIBLE when enabled, VISIBLE when disabled.
                int visibility = this.enabled ? 4 : 0;
                ViewUtils.setVisibility(expandingView, visibility);
            }
        }
    }

    /**
     * General constructor; the caller is responsible for pairing type with a target of the class
     * its handler casts to.
     */
    public ARunnableS38S0110000_38_I1(Object target, boolean enabled, int type) {
        this.type = type;
        this.target = target;
        this.enabled = enabled;
    }

    /**
     * Fixes the flag to true for a LivePhotoViewHolder target.
     */
    public ARunnableS38S0110000_38_I1(LivePhotoViewHolder target, int type) {
        this.type = type;
        this.target = target;
        this.enabled = true;
    }

    /**
     * Only the target, flag and type are stored.
     */
    public ARunnableS38S0110000_38_I1(Cacheable target, String tag, boolean enabled, int type) {
        this.type = type;
        this.target = target;
        this.enabled = enabled;
    }

    @Override
    public String toString() {
        // Prefixes Object.toString with the type, giving a string like
        // "7_Y.ARunnableS38S0110000_38_I1@1b6d3586", so log output shows which handler a posted
        // runnable selects.
        return this.type + "_" + super.toString();
    }

    /**
     * Type 0 handler. It squeezes a CanvasSqueezable to 240 dp and, only when enabling, first
     * installs explicit CanvasParams.
     */
    public static final void applyDefinitionCanvasSqueeze(ARunnableS38S0110000_38_I1 runnable) {
        boolean enabled = runnable.enabled;
        CanvasSqueezable canvasSqueezable = (CanvasSqueezable) runnable.target;
        String pageId = LandscapeAudienceInteractionFragment._pnsPageId;
        TraceLogger.beginSection("LandscapeAudienceInteractionFragment@c63d.applyDefinitionCanvasSqueeze$1L");
        if (enabled) {
            // Every CanvasParams argument is -1 except the fifth, which is a zero-dp value
            // converted to pixels. Params are replaced only when enabling, so a disable call keeps
            // whatever params were last set.
            canvasSqueezable.setCanvasParams(new CanvasParams(-1, -1, -1, -1, (int) ResourceUtils.dpToPx(0.0f), -1));
        }
        // The cast truncates the float pixel value toward zero, so a result of 659.9 becomes 659.
        int height = (int) ResourceUtils.dpToPx(240.0f);
        // The squeeze call runs for both flag values, so one path handles both applying and
        // releasing.
        canvasSqueezable.squeezeCanvas(height, enabled, true);
        TraceLogger.endSection("LandscapeAudienceInteractionFragment@c63d.applyDefinitionCanvasSqueeze$1L");
    }

    /**
     * Type 1 handler. It matches type 0 except that it installs default CanvasParams and uses a
     * height of 375 dp.
     */
    public static final void applyStarCommentCanvasSqueeze(ARunnableS38S0110000_38_I1 runnable) {
        boolean enabled = runnable.enabled;
        CanvasSqueezable canvasSqueezable = (CanvasSqueezable) runnable.target;
        String pageId = LandscapeAudienceInteractionFragment._pnsPageId;
        TraceLogger.beginSection("LandscapeAudienceInteractionFragment@c63d.applyStarCommentCanvasSqueeze$1L");
        if (enabled) {
            canvasSqueezable.setCanvasParams(new CanvasParams());
        }
        int height = (int) ResourceUtils.dpToPx(375.0f);
        canvasSqueezable.squeezeCanvas(height, enabled, true);
        TraceLogger.endSection("LandscapeAudienceInteractionFragment@c63d.applyStarCommentCanvasSqueeze$1L");
    }

    /**
     * Type 2 handler, with the same steps and values as type 1 and only a different trace label.
     */
    public static final void applyLandExpWebAdaptCanvasSqueeze(ARunnableS38S0110000_38_I1 runnable) {
        boolean enabled = runnable.enabled;
        CanvasSqueezable canvasSqueezable = (CanvasSqueezable) runnable.target;
        String pageId = LandscapeAudienceInteractionFragment._pnsPageId;
        TraceLogger.beginSection("LandscapeAudienceInteractionFragment@c63d.applyLandExpWebAdaptCanvasSqueeze$1L");
        if (enabled) {
            canvasSqueezable.setCanvasParams(new CanvasParams());
        }
        int height = (int) ResourceUtils.dpToPx(375.0f);
        canvasSqueezable.squeezeCanvas(height, enabled, true);
        TraceLogger.endSection("LandscapeAudienceInteractionFragment@c63d.applyLandExpWebAdaptCanvasSqueeze$1L");
    }

    /**
     * Type 3 handler, with the same steps and values as type 1 and only a different trace label.
     */
    public static final void applyShareCanvasSqueeze(ARunnableS38S0110000_38_I1 runnable) {
        boolean enabled = runnable.enabled;
        CanvasSqueezable canvasSqueezable = (CanvasSqueezable) runnable.target;
        String pageId = LandscapeAudienceInteractionFragment._pnsPageId;
        TraceLogger.beginSection("LandscapeAudienceInteractionFragment@c63d.applyShareCanvasSqueeze$1L");
        if (enabled) {
            canvasSqueezable.setCanvasParams(new CanvasParams());
        }
        int height = (int) ResourceUtils.dpToPx(375.0f);
        canvasSqueezable.squeezeCanvas(height, enabled, true);
        TraceLogger.endSection("LandscapeAudienceInteractionFragment@c63d.applyShareCanvasSqueeze$1L");
    }

    /**
     * Type 4 handler, with the same steps and values as type 1 and only a different trace label.
     */
    public static final void applyGiftCanvasSqueeze(ARunnableS38S0110000_38_I1 runnable) {
        boolean enabled = runnable.enabled;
        CanvasSqueezable canvasSqueezable = (CanvasSqueezable) runnable.target;
        String pageId = LandscapeAudienceInteractionFragment._pnsPageId;
        TraceLogger.beginSection("LandscapeAudienceInteractionFragment@c63d.applyGiftCanvasSqueeze$1L");
        if (enabled) {
            canvasSqueezable.setCanvasParams(new CanvasParams());
        }
        int height = (int) ResourceUtils.dpToPx(375.0f);
        canvasSqueezable.squeezeCanvas(height, enabled, true);
        TraceLogger.endSection("LandscapeAudienceInteractionFragment@c63d.applyGiftCanvasSqueeze$1L");
    }

    /**
     * Type 5 handler. It sets the checked state of the CutMusicPanel target's checkbox to the
     * flag, doing nothing when that field is null.
     */
    public static final void setInitLoopState(ARunnableS38S0110000_38_I1 runnable) {
        TraceLogger.beginSection("CutMusicPanel@9796.setInitLoopState$1");
        try {
            CheckBoxView checkBoxView = ((CutMusicPanel) runnable.target).rotationAnimator;
            if (checkBoxView != null) {
                checkBoxView.setChecked(runnable.enabled);
            }
        } catch (Throwable throwable) {
            // A throwable is rethrown unless ExceptionFilter handles it; a rethrown throwable
            // leaves this method before the matching endSection runs.
            if (!ExceptionFilter.isHandled(throwable)) throw throwable;
        }
        TraceLogger.endSection("CutMusicPanel@9796.setInitLoopState$1");
    }

    /**
     * Type 6 handler. It forwards the flag to VideoCropPanel.finishCrop as its boolean argument.
     */
    public static final void exitVideoCrop(ARunnableS38S0110000_38_I1 runnable) {
        TraceLogger.beginSection("VideoCropApiCoordinator@3b3a.exit$1$1");
        try {
            boolean enabled = runnable.enabled;
            if (enabled) {
                ((VideoCropPanel) runnable.target).finishCrop(true);
            } else {
                ((VideoCropPanel) runnable.target).finishCrop(false);
            }
        } catch (Throwable throwable) {
            if (!ExceptionFilter.isHandled(throwable)) throw throwable;
        }
        TraceLogger.endSection("VideoCropApiCoordinator@3b3a.exit$1$1");
    }

    /**
     * Type 7 handler. Because the holder may be detached, or may lack a player view, by the time
     * this runs, playback starts only while both conditions hold, and the flag is passed on to
     * tryStartPlay.
     */
    public static final void postDelayPlay(ARunnableS38S0110000_38_I1 runnable) {
        TraceLogger.beginSection("LivePhotoViewHolder@6e20.postDelayPlay$delayRun$1");
        try {
            LivePhotoViewHolder livePhotoViewHolder = (LivePhotoViewHolder) runnable.target;
            if (livePhotoViewHolder.attached && livePhotoViewHolder.playerView != null) {
                livePhotoViewHolder.tryStartPlay(runnable.enabled);
            }
        } catch (Throwable throwable) {
            if (!ExceptionFilter.isHandled(throwable)) throw throwable;
        }
        TraceLogger.endSection("LivePhotoViewHolder@6e20.postDelayPlay$delayRun$1");
    }

    /**
     * Type 8 handler. It focuses or unfocuses a LynxBaseInputView according to the flag.
     */
    public static final void setFocus(ARunnableS38S0110000_38_I1 runnable) {
        boolean enabled = runnable.enabled;
        LynxBaseInputView lynxBaseInputView = (LynxBaseInputView) runnable.target;
        TraceLogger.beginSection("LynxBaseInputView@d7df.setFocus$1L");
        if (enabled) {
            lynxBaseInputView.prepareFocus();
            // With directFocus the state update happens at once. Otherwise a FocusRunnable built
            // from the view's context is handed to HandlerHook.viewPost with inputView, so
            // focusing happens later through that call.
            if (lynxBaseInputView.directFocus) {
                lynxBaseInputView.updateFocusState();
            } else {
                FocusRunnable focusRunnable = new FocusRunnable(lynxBaseInputView.mContext, lynxBaseInputView);
                HandlerHook.viewPost(lynxBaseInputView.inputView, focusRunnable);
            }
        } else {
            // Clearing focus happens only when inputView currently holds it, so an unfocus request
            // on an unfocused view changes nothing.
            if (lynxBaseInputView.inputView.isFocused()) {
                lynxBaseInputView.inputView.clearFocus();
                // In the non-direct mode, the state update after clearing focus is synchronous
                // here, unlike the posted update when focusing.
                if (!lynxBaseInputView.directFocus) {
                    lynxBaseInputView.updateFocusState();
                }
            }
        }
        TraceLogger.endSection("LynxBaseInputView@d7df.setFocus$1L");
    }

    /**
     * Type 9 handler. It turns automatic blur updates on or off for a BlurView and then redraws
     * it.
     */
    public static final void setEnableBlurAutoUpdate(ARunnableS38S0110000_38_I1 runnable) {
        TraceLogger.beginSection("BlurView@59.setEnableBlurAutoUpdate$1");
        try {
            BlurView blurView = (BlurView) runnable.target;
            boolean enabled = runnable.enabled;
            // The flag is stored before either branch runs, so the view's auto-update state
            // matches the request even if a later step throws.
            blurView.autoUpdate = enabled;
            // When enabling, the blur is resized to the view's current width and height; e.g. a
            // 1080 by 400 px view gets updateBlurSize(1080, 400).
            if (enabled) {
                blurView.getTargetParent();
                blurView = (BlurView) runnable.target;
                int width = blurView.getWidth();
                int height = ((BlurView) runnable.target).getHeight();
                blurView.updateBlurSize(width, height);
            } else {
                // When disabling, the view's tree-observer listener is removed and both flags are
                // reset, so a later enable starts from an unattached, uninitialized blur.
                ViewTreeObserver viewTreeObserver = blurView.getViewTreeObserver();
                ViewUtils.removeObserverListener(viewTreeObserver, blurView);
                blurView.listenerAttached = false;
                blurView.blurInitialized = false;
            }
            ((BlurView) runnable.target).invalidate();
        } catch (Throwable throwable) {
            if (!ExceptionFilter.isHandled(throwable)) throw throwable;
        }
        TraceLogger.endSection("BlurView@59.setEnableBlurAutoUpdate$1");
    }

    /**
     * Type 10 handler. It starts or stops the MarkdownView's vsync animation and invalidates the
     * view in both cases so the next frame reflects the change.
     */
    public static final void setVSyncAnimation(ARunnableS38S0110000_38_I1 runnable) {
        MarkdownView markdownView = (MarkdownView) runnable.target;
        boolean enabled = runnable.enabled;
        TraceLogger.beginSection("MarkdownView@b8fe.setVSyncAnimation$1L");
        if (enabled) {
            markdownView.startVSyncAnimation();
        } else {
            markdownView.stopVSyncAnimation();
        }
        markdownView.invalidate();
        TraceLogger.endSection("MarkdownView@b8fe.setVSyncAnimation$1L");
    }

    /**
     * Type 11 handler. It sets looping from the flag before calling play, so the loop mode is in
     * place when playback begins.
     */
    public static final void playVideoSync(ARunnableS38S0110000_38_I1 runnable) {
        TraceLogger.beginSection("BDASplashTTVideoSyncController@d9bc.play$1");
        try {
            VideoSyncController controller = (VideoSyncController) runnable.target;
            boolean enabled = runnable.enabled;
            try {
                controller.videoPlayer.setLooping(enabled);
                controller.videoPlayer.play();
            }
            catch (Exception exception) {
                // playback failures are ignored
            }
        } catch (Throwable throwable) {
            if (!ExceptionFilter.isHandled(throwable)) throw throwable;
        }
        TraceLogger.endSection("BDASplashTTVideoSyncController@d9bc.play$1");
    }

    /**
     * Type 12 handler. It reports the flag to the Cacheable target through onCacheChecked.
     */
    public static final void checkIfInCache(ARunnableS38S0110000_38_I1 runnable) {
        TraceLogger.beginSection("FrescoCacheDetector@f0a1.checkIfInCache$2$1$1");
        try {
            boolean enabled = runnable.enabled;
            ((Cacheable) runnable.target).onCacheChecked(enabled);
        } catch (Throwable throwable) {
            if (!ExceptionFilter.isHandled(throwable)) throw throwable;
        }
        TraceLogger.endSection("FrescoCacheDetector@f0a1.checkIfInCache$2$1$1");
    }

    /**
     * Type 13 handler. It runs changePdpCreatorSheetHeight inside a trace section with the same
     * rethrow rule as the other guarded handlers.
     */
    public static final void changeCreatorModelHeightPdp(ARunnableS38S0110000_38_I1 runnable) {
        TraceLogger.beginSection("PdpCreatorSheetWidget@4efc.changeCreatorModelHeight$1");
        try {
            runnable.changePdpCreatorSheetHeight();
        } catch (Throwable throwable) {
            if (!ExceptionFilter.isHandled(throwable)) throw throwable;
        }
        TraceLogger.endSection("PdpCreatorSheetWidget@4efc.changeCreatorModelHeight$1");
    }

    /**
     * Type 14 handler. It runs changeSeaPdpCreatorSheetHeight inside a trace section with the same
     * rethrow rule.
     */
    public static final void changeCreatorModelHeightSea(ARunnableS38S0110000_38_I1 runnable) {
        TraceLogger.beginSection("SeaPdpCreatorSheetWidget@d61b.changeCreatorModelHeight$1");
        try {
            runnable.changeSeaPdpCreatorSheetHeight();
        } catch (Throwable throwable) {
            if (!ExceptionFilter.isHandled(throwable)) throw throwable;
        }
        TraceLogger.endSection("SeaPdpCreatorSheetWidget@d61b.changeCreatorModelHeight$1");
    }
}
