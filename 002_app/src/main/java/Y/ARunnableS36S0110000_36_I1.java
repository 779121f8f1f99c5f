/*
 * Runs one of twelve small UI jobs, chosen by taskId 0 to 11, against a single held target object,
 * with a boolean flag that each job reads in its own way. The constructors store the target, the
 * flag and the id. The two typed constructors always set the flag to true. run() casts the target
 * to the type its id expects, so a caller must pair each id with a matching target. Most jobs are
 * wrapped in TraceLogger begin/end. Ids 0–4 and 11 also drop any throwable that
 * ExceptionFilter.isHandled accepts. Task 7 can repost a fresh copy of itself.
 */
package Y;

import app.ui.CustomDialog;
import app.ui.Dimens2;
import app.ui.DialogUtils;
import app.ui.EffectController;
import app.ui.EffectHolder7;
import app.ui.EffectPageView;
import app.ui.ExceptionFilter;
import app.ui.ExpandListener;
import app.ui.FtcStickerEditHolder;
import app.ui.FtcStickerHelper;
import app.ui.ComponentHost3;
import app.ui.ImageAdjustScene;
import app.ui.Logger39;
import app.ui.PlayerController12;
import app.ui.PointerContainerView;
import app.ui.PovPanelCallbacks;
import app.ui.PovPresenter;
import app.ui.RecyclerAdapter;
import app.ui.StickerEditHolder;
import app.ui.StickerPanelHolder;
import app.ui.StringBuilderUtils;
import app.ui.TextStickerEditFragment2;
import app.ui.ToastBuilder3;
import app.ui.ToastHelper10;
import app.ui.TraceLogger;
import app.ui.ViewUtils;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder;

public class ARunnableS36S0110000_36_I1 implements Runnable {
    /**
     * Receiver of the job; its runtime type must match what the case for taskId casts it to.
     */
    public Object target;
    /**
     * Per-job flag, for example whether to show a toast, scroll to top, or use the collapsed
     * width.
     */
    public boolean enabled;
    /**
     * Selects the case in run(); ids outside 0–11 make run() do nothing.
     */
    public final int taskId;

    /**
     * Used for sticker-panel jobs (case 5), where the flag is fixed at true so the toast path is
     * taken.
     */
    public ARunnableS36S0110000_36_I1(StickerPanelHolder infoStickerHelper, int i) {
        this.taskId = i;
        this.target = infoStickerHelper;
        this.enabled = true;
    }

    /**
     * Used for the FTC sticker job (case 10), again with the flag fixed at true.
     */
    public ARunnableS36S0110000_36_I1(FtcStickerHelper ftcInfoStickerHelper, int i) {
        this.taskId = i;
        this.target = ftcInfoStickerHelper;
        this.enabled = true;
    }

    /**
     * General form; the caller chooses the flag and must match the target type to the id.
     */
    public ARunnableS36S0110000_36_I1(Object obj, boolean z, int i) {
        this.taskId = i;
        this.target = obj;
        this.enabled = z;
    }

    /**
     * Task 0: recomputes where an ExpandListener's recycler view starts, then relays it out. It
     * does nothing while the container is detached from a parent.
     */
    public final void updateRecyclerViewMargin() {
        if (((ExpandListener) this.target).container.getParent() == null) {
            return;
        }
        // The flag picks the static collapsed width; otherwise the container's current measured
        // width is used.
        int width = this.enabled ? ExpandListener.collapsedWidth : ((ExpandListener) this.target).container.getWidth();
        // Example: baseStart 8, width 40, baseEnd 12 gives a start of 60.
        int currentStart = ExpandListener.baseStart + width + ExpandListener.baseEnd;
        Logger39.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("updateRecyclerViewMargin rvOffset = ").append(((ExpandListener) this.target).rvOffset).append(" currentStart = ").append(currentStart).append(" recyclerViewMarinStart = ").append(ExpandListener.recyclerViewMarginStart)));
        // The margin is a static field, so the new value is shared by every ExpandListener, not
        // just this target.
        ExpandListener.recyclerViewMarginStart = currentStart;
        ((ExpandListener) this.target).fixToSecondLeftPx = ((ExpandListener) this.target).leftPx - width;
        Logger39.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("updateRecyclerViewMargin rvOffset = ").append(((ExpandListener) this.target).rvOffset).append(" fixToSecondLeftPx = ").append(((ExpandListener) this.target).fixToSecondLeftPx)));
        ViewGroup.LayoutParams layoutParams = ((ExpandListener) this.target).recyclerView.getLayoutParams();
        // The margin is only applied when the params are FrameLayout params. Otherwise the cast
        // yields null, and null is what applyLayoutParams then receives.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) (!(layoutParams instanceof FrameLayout.LayoutParams) ? null : layoutParams);
        if (marginLayoutParams != null) {
            marginLayoutParams.setMarginStart(ExpandListener.recyclerViewMarginStart);
        }
        ViewUtils.applyLayoutParams(((ExpandListener) this.target).recyclerView, marginLayoutParams);
        RecyclerAdapter recyclerAdapter = ((ExpandListener) this.target).recyclerView.getAdapter();
        // Item 0 is rebound so it picks up the new offset before the final updateLayout().
        if (recyclerAdapter != null) {
            recyclerAdapter.notifyItemChanged(0);
        }
        ((ExpandListener) this.target).updateLayout();
    }

    /**
     * Task 4: turns GIF animation on or off, per the flag, for every visible effect cell of an
     * EffectPageView. It returns early when the recycler view is detached.
     */
    public final void enableGifAnimation() {
        View view = ((EffectPageView) this.target).recyclerView;
        if ((view == null ? null : view).getParent() == null) {
            return;
        }
        EffectPageView effectPageView = (EffectPageView) this.target;
        boolean z = this.enabled;
        RecyclerView recyclerView = effectPageView.recyclerView;
        RecyclerView.LayoutManager layoutManager = (recyclerView == null ? null : recyclerView).getLayoutManager();
        // Only grid layouts are handled; GridLayoutManager extends LinearLayoutManager, which is
        // why the cast below holds.
        if ((layoutManager instanceof GridLayoutManager ? (GridLayoutManager) layoutManager : null) != null) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            if (linearLayoutManager != null) {
                int findFirstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                int findLastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                // Walks the visible range inclusively. Example: first 3, last 5 visits positions
                // 3, 4 and 5, then breaks when the index equals the last one.
                if (findFirstVisibleItemPosition <= findLastVisibleItemPosition) {
                    while (true) {
                        RecyclerView recyclerView2 = effectPageView.recyclerView;
                        if (recyclerView2 == null) {
                            recyclerView2 = null;
                        }
                        RecyclerView.ViewHolder findViewHolderForAdapterPosition = recyclerView2.findViewHolderForAdapterPosition(findFirstVisibleItemPosition);
                        // Holders of other types, and holders whose controller is unset, are
                        // skipped.
                        if (findViewHolderForAdapterPosition instanceof EffectHolder7) {
                            EffectController effectController = ((EffectHolder7) findViewHolderForAdapterPosition).effectController;
                            if (effectController != null) {
                                effectController.setGifAnimationEnabled(z);
                            }
                        }
                        if (findFirstVisibleItemPosition == findLastVisibleItemPosition) {
                            break;
                        } else {
                            findFirstVisibleItemPosition++;
                        }
                    }
                }
            }
        }
    }

    /**
     * Dispatches on taskId. For the try-wrapped cases, a throwable accepted by ExceptionFilter is
     * swallowed so the matching TraceLogger.end still runs; any other throwable is rethrown.
     */
    @Override
    public final void run() {
        Object obj = this.target;
        boolean z = this.enabled;
        switch (this.taskId) {
            case 0:
                TraceLogger.begin("OverlayHeaderSync@e8a.updateRecyclerViewMargin$1");
                try {
                    updateRecyclerViewMargin();
                } catch (Throwable th) {
                    if (!ExceptionFilter.isHandled(th)) {
                        throw th;
                    }
                }
                TraceLogger.end("OverlayHeaderSync@e8a.updateRecyclerViewMargin$1");
                return;
            case 1:
                TraceLogger.begin("TextTemplateScene@17d3.showOrHideAnimation$1");
                try {
                    ((TextStickerEditFragment2) obj).animatePanel(z);
                } catch (Throwable th2) {
                    if (!ExceptionFilter.isHandled(th2)) {
                        throw th2;
                    }
                }
                TraceLogger.end("TextTemplateScene@17d3.showOrHideAnimation$1");
                return;
            case 2:
                TraceLogger.begin("PovPanelScene@7760.animateUpgradedPanel$1");
                try {
                    // Task 2 only acts when the flag is false, reporting to the callbacks that
                    // loading has stopped.
                    if (!z) {
                        ((PovPanelCallbacks) ((PovPresenter) obj).getCallbacks()).onLoadingChanged.invoke(false);
                    }
                } catch (Throwable th3) {
                    if (!ExceptionFilter.isHandled(th3)) {
                        throw th3;
                    }
                }
                TraceLogger.end("PovPanelScene@7760.animateUpgradedPanel$1");
                return;
            case 3:
                TraceLogger.begin("BottomBarScene@70ab.updateLargeScreenNewStyleSubMenuPositionIfNeeded$2");
                try {
                    // Task 3 scrolls the list back to position 0 only when the flag is true and
                    // the recycler view exists.
                    if (z) {
                        RecyclerView recyclerView = ((ComponentHost3) obj).recyclerView;
                        if (recyclerView != null) {
                            recyclerView.scrollToPosition(0);
                        }
                    }
                } catch (Throwable th4) {
                    if (!ExceptionFilter.isHandled(th4)) {
                        throw th4;
                    }
                }
                TraceLogger.end("BottomBarScene@70ab.updateLargeScreenNewStyleSubMenuPositionIfNeeded$2");
                return;
            case 4:
                TraceLogger.begin("EditEffectPageView@b66d.enableGifAnim$1$1");
                try {
                    enableGifAnimation();
                } catch (Throwable th5) {
                    if (!ExceptionFilter.isHandled(th5)) {
                        throw th5;
                    }
                }
                TraceLogger.end("EditEffectPageView@b66d.enableGifAnim$1$1");
                return;
            case 5:
                // Task 5: after a pin error, closes the sticker edit dialog if it is showing,
                // re-enables pinning, refreshes the editor and redraws the overlay.
                final StickerPanelHolder infoStickerHelper = (StickerPanelHolder) obj;
                final boolean z2 = this.enabled;
                TraceLogger.begin("InfoStickerHelper@8ef8.initPinHelper$1$onError$1L");
                StickerEditHolder stickerEditHolder = infoStickerHelper.editor.holder;
                if (stickerEditHolder != null) {
                    Dialog dialog = stickerEditHolder.dialog;
                    if (dialog != null && dialog.isShowing()) {
                        Dialog dialog2 = stickerEditHolder.dialog;
                        if (dialog2 != null) {
                            dialog2.dismiss();
                            // The dialog is released right after dismissal, which ties the two
                            // steps together.
                            DialogUtils.release(dialog2);
                        }
                    }
                }
                infoStickerHelper.editor.setPinEnabled(true);
                infoStickerHelper.editor.refresh();
                View view = infoStickerHelper.editor.overlayView;
                if (view != null) {
                    view.invalidate();
                    // The toast is shown only when the flag is true and an overlay view exists.
                    if (z2) {
                        View view2 = infoStickerHelper.editor.anchorView;
                        final CreativeToastBuilder creativeToastBuilder = new CreativeToastBuilder();
                        creativeToastBuilder.messageRes(2131835016);
                        creativeToastBuilder.isTuxToastLegacy(true);
                        ToastHelper10.showToast(view2, 5006, creativeToastBuilder);
                    }
                }
                TraceLogger.end("InfoStickerHelper@8ef8.initPinHelper$1$onError$1L");
                return;
            case 6:
                PlayerController12 infoStickerEditView = (PlayerController12) obj;
                boolean z3 = this.enabled;
                TraceLogger.begin("InfoStickerEditView@f8a3.finishGestureRenderOpt$1L");
                infoStickerEditView.finishGesture(z3);
                TraceLogger.end("InfoStickerEditView@f8a3.finishGestureRenderOpt$1L");
                return;
            case 7:
                PlayerController12 infoStickerEditView2 = (PlayerController12) obj;
                boolean z4 = this.enabled;
                TraceLogger.begin("InfoStickerEditView@f8a3.finishLegacyInfoStickerGesture$1L");
                // When the controller cannot defer the gesture yet, a new task with the same
                // target, flag and id 7 is posted to the gesture handler. This repeats until
                // canDeferGesture() returns true.
                if (!PlayerController12.canDeferGesture()) {
                    // Not ready yet: post this same task again on the gesture handler
                    ViewUtils.postTo(PlayerController12.gestureHandler, new ARunnableS36S0110000_36_I1(infoStickerEditView2, z4, 7));
                    TraceLogger.end("InfoStickerEditView@f8a3.finishLegacyInfoStickerGesture$1L");
                    return;
                } else {
                    infoStickerEditView2.finishGesture(z4);
                    // Only on the ready path is the gesture finished and the controller then moved
                    // to the "pause" state.
                    infoStickerEditView2.applyState("pause");
                    TraceLogger.end("InfoStickerEditView@f8a3.finishLegacyInfoStickerGesture$1L");
                    return;
                }
            case 8:
                PlayerController12 infoStickerEditView3 = (PlayerController12) obj;
                boolean z5 = this.enabled;
                TraceLogger.begin("InfoStickerEditView@f8a3.setLegacyInfoStickerGesturePerfMonitorEnabled$1L");
                infoStickerEditView3.setLegacyInfoStickerGesturePerfMonitorEnabled(z5);
                TraceLogger.end("InfoStickerEditView@f8a3.setLegacyInfoStickerGesturePerfMonitorEnabled$1L");
                return;
            case 9:
                final PointerContainerView pointerContainerView = (PointerContainerView) obj;
                boolean z6 = this.enabled;
                // With the flag set, the container's start X becomes the gesture's start X plus
                // the fixed offset. Bounds, transform and commit then run in that order.
                if (z6) {
                    pointerContainerView.setCurPointerContainerStartX(pointerContainerView.pointerGesture.getStartX() + Dimens2.startOffset);
                }
                pointerContainerView.updateBounds();
                pointerContainerView.updateTransform();
                pointerContainerView.commitPointerState();
                return;
            case 10:
                FtcStickerHelper ftcInfoStickerHelper = (FtcStickerHelper) obj;
                boolean z7 = this.enabled;
                TraceLogger.begin("FTCInfoStickerHelper@ec40.initPinHelper$1$onError$1L");
                // Task 10 mirrors task 5 for the FTC editor, but uses ToastBuilder3 built from the
                // anchor view's context.
                FtcStickerEditHolder ftcStickerEditHolder = ftcInfoStickerHelper.editor.panel;
                Dialog dialog3 = ftcStickerEditHolder.dialog;
                if (dialog3 != null && dialog3.isShowing()) {
                    CustomDialog dialog4 = ftcStickerEditHolder.dialog;
                    if (dialog4 != null) {
                        dialog4.dismiss();
                        DialogUtils.release(dialog4);
                    }
                }
                ftcInfoStickerHelper.editor.setPinEnabled(true);
                ftcInfoStickerHelper.editor.refresh();
                ftcInfoStickerHelper.editor.overlayView.invalidate();
                if (z7) {
                    ToastBuilder3 toastBuilder = new ToastBuilder3(ftcInfoStickerHelper.editor.anchorView.getContext());
                    toastBuilder.setMessageRes(2131835016);
                    toastBuilder.show();
                }
                TraceLogger.end("FTCInfoStickerHelper@ec40.initPinHelper$1$onError$1L");
                return;
            case 11:
                TraceLogger.begin("ImageAdjustScene@250a.showOrHide$1");
                try {
                    ((ImageAdjustScene) obj).showOrHide(z);
                } catch (Throwable th6) {
                    if (!ExceptionFilter.isHandled(th6)) {
                        throw th6;
                    }
                }
                TraceLogger.end("ImageAdjustScene@250a.showOrHide$1");
                return;
            default:
                return;
        }
    }

    /**
     * Prefixes the default description with the task id, e.g. "7_" followed by Object's class@hash
     * text.
     */
    @Override
    public String toString() {
        return this.taskId + "_" + super.toString();
    }
}
