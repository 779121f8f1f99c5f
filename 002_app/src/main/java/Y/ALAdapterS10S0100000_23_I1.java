/*
 * One animator listener class serves many unrelated screens. The int kind picks which static
 * handler runs in each callback, and target is cast to the type that kind expects, so a kind
 * paired with the wrong target fails with a ClassCastException when the callback fires. Start, end
 * and cancel each have their own switch. Kinds 0 and 13 act only at start, kinds 5, 7, 8, 9 and 14
 * act at both start and end, and kind 7 is the only one that handles cancel. Any kind missing from
 * a switch defers to the empty superclass callback.
 */
package Y;

import X.ActionCallbackHolder;
import X.BackEditHandler;
import X.BottomSheetDialog3;
import X.CanvasRenderer;
import X.CaptionEditApi;
import X.CaptionTemplatePanel;
import X.ClickNextTracker;
import X.FakeFeedView;
import X.FullScreenControlsFragment;
import X.LivePhotoAiHolder;
import X.MagicTimer;
import X.PanelCloseHandler;
import X.PanelRevealHolder;
import X.ProgressAnimUtils;
import X.ScrollAnimator;
import X.SubtitleHolder;
import X.TimelineController;
import X.ActionHandler5;
import X.ViewUtils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ALAdapterS10S0100000_23_I1 extends AnimatorListenerAdapter {
    public final int kind;
    public Object target;

    public ALAdapterS10S0100000_23_I1(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Android calls onAnimationEnd after onAnimationCancel when an animator is cancelled. For kind
     * 7 the progress and overlay are therefore reset here and then reset again by the end handler.
     */
    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            case 7:
                super.onAnimationCancel(animator);
                restoreLivePhotoOnCancel(this, animator);
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    /**
     * Hides the progress view and fades the overlay back to full alpha, undoing
     * dimLivePhotoOnStart.
     */
    public static final void restoreLivePhotoOnCancel(ALAdapterS10S0100000_23_I1 adapter, Animator animator) {
        ProgressAnimUtils.setVisible(((LivePhotoAiHolder) adapter.target).getProgressView(), false);
        ViewUtils.setAlphaFade(((LivePhotoAiHolder) adapter.target).getOverlayView(), 1.0f);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 1:
                runActionCallback(this, animator);
                return;
            case 2:
                dismissSceneAndUpdateSticker(this, animator);
                return;
            case 3:
                startPanelTimerAndMarkEditing(this, animator);
                return;
            case 4:
                clearStateListener(this, animator);
                return;
            case 5:
                finishBackEdit(this, animator);
                return;
            case 6:
                invokeCallback(this, animator);
                return;
            case 7:
                super.onAnimationEnd(animator);
                restoreLivePhotoOnEnd(this, animator);
                return;
            case 8:
                showSubtitleLabelsOnEnd(this, animator);
                return;
            case 9:
                showSubtitleLabelsOnAltEnd(this, animator);
                return;
            case 10:
                hidePanelControls(this, animator);
                return;
            case 11:
                runPanelEndAction(this, animator);
                return;
            case 12:
                hidePanelContent(this, animator);
                return;
            case 14:
                super.onAnimationEnd(animator);
                notifyScrollEnd(this, animator);
                return;
            case 15:
                super.onAnimationEnd(animator);
                refreshFeedView(this, animator);
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    /**
     * A null holder or a null action is skipped, so the kind 1 callback is optional.
     */
    public static final void runActionCallback(ALAdapterS10S0100000_23_I1 adapter, Animator animator) {
        ActionCallbackHolder actionCallbackHolder = (ActionCallbackHolder) adapter.target;
        if (actionCallbackHolder != null) {
            Function0<Unit> function0 = actionCallbackHolder.action;
            if (function0 != null) {
                function0.invoke();
            }
        }
    }

    /**
     * The scene dialog is dismissed only if one is present, but updateSelectedSticker runs either
     * way.
     */
    public static final void dismissSceneAndUpdateSticker(ALAdapterS10S0100000_23_I1 adapter, Animator animator) {
        BottomSheetDialog3 bottomSheetDialog3 = ((CaptionTemplatePanel) adapter.target).scene;
        if (bottomSheetDialog3 != null) {
            bottomSheetDialog3.dismiss();
        }
        ((CaptionTemplatePanel) adapter.target).updateSelectedSticker();
    }

    /**
     * The timer starts only if a panel context exists. The editing flag is set to true regardless,
     * after the timer.
     */
    public static final void startPanelTimerAndMarkEditing(ALAdapterS10S0100000_23_I1 adapter, Animator animator) {
        MagicTimer panelContext = ((CaptionTemplatePanel) adapter.target).getPanelContext();
        if (panelContext != null) {
            panelContext.start();
        }
        ((CaptionTemplatePanel) adapter.target).editingFlag.setValue(Boolean.TRUE);
    }

    /**
     * Drops the state holder's listener reference once the animation ends; a null holder is
     * skipped.
     */
    public static final void clearStateListener(ALAdapterS10S0100000_23_I1 adapter, Animator animator) {
        ActionHandler5 actionHandler5 = ((FullScreenControlsFragment) adapter.target).stateHolder;
        if (actionHandler5 != null) {
            actionHandler5.listener = null;
        }
    }

    /**
     * End half of the back-edit pair that startBackEdit begins. The listener is detached first,
     * and editPending, cleared at start, is set true before commit() runs. The click event is
     * tracked on every end. The caption editor is shown only when the host config is enabled and
     * an API is available.
     */
    public static final void finishBackEdit(ALAdapterS10S0100000_23_I1 adapter, Animator animator) {
        ((BackEditHandler) adapter.target).actionHandler.listener = null;
        ((BackEditHandler) adapter.target).editPending = true;
        ((BackEditHandler) adapter.target).commit();
        ClickNextTracker.trackEvent("click_edit_pro_entrance");
        if (((BackEditHandler) adapter.target).host.getConfig().enabled) {
            CaptionEditApi captionEditApi = ((BackEditHandler) adapter.target).host.getCaptionEditApi();
            if (captionEditApi != null) {
                captionEditApi.show();
            }
        }
    }

    /**
     * Here target itself is the callback; a null target makes the end a no-op.
     */
    public static final void invokeCallback(ALAdapterS10S0100000_23_I1 adapter, Animator animator) {
        Function0 function0 = (Function0) adapter.target;
        if (function0 != null) {
            function0.invoke();
        }
    }

    /**
     * Same reset as the cancel path, so an animation that finishes normally also hides the
     * progress and restores full overlay alpha.
     */
    public static final void restoreLivePhotoOnEnd(ALAdapterS10S0100000_23_I1 adapter, Animator animator) {
        ProgressAnimUtils.setVisible(((LivePhotoAiHolder) adapter.target).getProgressView(), false);
        ViewUtils.setAlphaFade(((LivePhotoAiHolder) adapter.target).getOverlayView(), 1.0f);
    }

    /**
     * Kinds 8 and 9 have identical start and end handlers: the labels are invisible (4) while the
     * animation runs and visible (0) afterwards.
     */
    public static final void showSubtitleLabelsOnEnd(ALAdapterS10S0100000_23_I1 adapter, Animator animator) {
        ViewUtils.setVisibility(0, ((SubtitleHolder) adapter.target).labels.view);
    }

    public static final void showSubtitleLabelsOnAltEnd(ALAdapterS10S0100000_23_I1 adapter, Animator animator) {
        ViewUtils.setVisibility(0, ((SubtitleHolder) adapter.target).labels.view);
    }

    /**
     * Kinds 10, 11 and 12 all take a PanelRevealHolder and differ only in their end action: hiding
     * the controls, running the optional endAction, or making contentView invisible (4). Kind 13
     * is the start-side counterpart that makes contentView visible (0).
     */
    public static final void hidePanelControls(ALAdapterS10S0100000_23_I1 adapter, Animator animator) {
        PanelCloseHandler.hide(((PanelRevealHolder) adapter.target).controls);
    }

    public static final void runPanelEndAction(ALAdapterS10S0100000_23_I1 adapter, Animator animator) {
        Function0<Unit> function0 = ((PanelRevealHolder) adapter.target).endAction;
        if (function0 != null) {
            function0.invoke();
        }
    }

    public static final void hidePanelContent(ALAdapterS10S0100000_23_I1 adapter, Animator animator) {
        ViewUtils.setVisibility(4, ((PanelRevealHolder) adapter.target).contentView);
    }

    /**
     * Kind 14 forwards both start and end to the scroll animator's listener. That listener is
     * called without a null check, so it must be set.
     */
    public static final void notifyScrollEnd(ALAdapterS10S0100000_23_I1 adapter, Animator animator) {
        ((ScrollAnimator) adapter.target).animationListener.onEnd();
    }

    /**
     * Refreshes the feed view only if the renderer currently holds one.
     */
    public static final void refreshFeedView(ALAdapterS10S0100000_23_I1 adapter, Animator animator) {
        FakeFeedView fakeFeedView = ((CanvasRenderer) adapter.target).feedView;
        if (fakeFeedView != null) {
            fakeFeedView.refresh();
        }
    }

    /**
     * Kinds 7 and 14 call super before their handler; the other listed kinds call only their
     * handler. The superclass method is empty, so this order has no effect.
     */
    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                resetTimelineProgress(this, animator);
                return;
            case 5:
                startBackEdit(this, animator);
                return;
            case 7:
                super.onAnimationStart(animator);
                dimLivePhotoOnStart(this, animator);
                return;
            case 8:
                hideSubtitleLabelsOnStart(this, animator);
                return;
            case 9:
                hideSubtitleLabelsOnAltStart(this, animator);
                return;
            case 13:
                showPanelContent(this, animator);
                return;
            case 14:
                super.onAnimationStart(animator);
                notifyScrollStart(this, animator);
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }

    /**
     * Kind 0 has no end handler; it only resets the timeline progress to 0 when the animation
     * begins.
     */
    public static final void resetTimelineProgress(ALAdapterS10S0100000_23_I1 adapter, Animator animator) {
        ((TimelineController) adapter.target).progress.setValue(0);
    }

    /**
     * Clears editPending and fires the onShow callback first. Then, if the config is enabled and
     * an API is present, it asks the caption editor to prepare with that same config, which
     * finishBackEdit later shows when the animation ends.
     */
    public static final void startBackEdit(ALAdapterS10S0100000_23_I1 adapter, Animator animator) {
        ((BackEditHandler) adapter.target).editPending = false;
        ((BackEditHandler) adapter.target).callbacks.onShow.invoke();
        if (((BackEditHandler) adapter.target).host.getConfig().enabled) {
            CaptionEditApi captionEditApi = ((BackEditHandler) adapter.target).host.getCaptionEditApi();
            if (captionEditApi != null) {
                captionEditApi.prepareShow(((BackEditHandler) adapter.target).host.getConfig());
            }
        }
    }

    /**
     * Shows the progress view and fades the overlay to 0 while the animation runs; the end and
     * cancel handlers reverse both changes.
     */
    public static final void dimLivePhotoOnStart(ALAdapterS10S0100000_23_I1 adapter, Animator animator) {
        ProgressAnimUtils.setVisible(((LivePhotoAiHolder) adapter.target).getProgressView(), true);
        ViewUtils.setAlphaFade(((LivePhotoAiHolder) adapter.target).getOverlayView(), 0.0f);
    }

    public static final void hideSubtitleLabelsOnStart(ALAdapterS10S0100000_23_I1 adapter, Animator animator) {
        ViewUtils.setVisibility(4, ((SubtitleHolder) adapter.target).labels.view);
    }

    public static final void hideSubtitleLabelsOnAltStart(ALAdapterS10S0100000_23_I1 adapter, Animator animator) {
        ViewUtils.setVisibility(4, ((SubtitleHolder) adapter.target).labels.view);
    }

    public static final void showPanelContent(ALAdapterS10S0100000_23_I1 adapter, Animator animator) {
        ViewUtils.setVisibility(0, ((PanelRevealHolder) adapter.target).contentView);
    }

    public static final void notifyScrollStart(ALAdapterS10S0100000_23_I1 adapter, Animator animator) {
        ((ScrollAnimator) adapter.target).animationListener.onStart();
    }
}
