/*
 * Runs one of many single-argument callbacks, chosen by the final variant field, against two
 * captured objects, and each shown body returns Unit.INSTANCE. invoke passes the instance itself
 * to a static body, and that body casts capturedFirst and capturedSecond to the types that variant
 * expects, so a mismatched pairing fails with a ClassCastException only when the callback fires.
 * The shown bodies react to live-room UI events: poll toggle taps, ban-capability and creator-mode
 * changes that dim or restore toolbar buttons, guide bubbles for moved entrances, sound-effect
 * progress, accessibility labels and gesture layout setup. Variants 90 and 91 share a
 * PollStateHolder: 91 writes its isLocked flag and 90 reads it before acting.
 */
package kotlin.jvm.internal;

import app.ui.AccessibilityAction;
import app.ui.BanCapability;
import app.ui.BroadcastPresenter;
import app.ui.BubbleBuilder;
import app.ui.BubbleTask;
import app.ui.ButtonHolder;
import app.ui.ChargeIdKey;
import app.ui.CohostGuideClickListener;
import app.ui.CohostGuideDismissListener;
import app.ui.CohostUtils;
import app.ui.CustomPollToolbarItem;
import app.ui.FlagStore;
import app.ui.GuideType;
import app.ui.InteractionFeatureHost;
import app.ui.InteractionMultiGuestGuideClickListener;
import app.ui.InteractionMultiGuestGuideDismissListener;
import app.ui.InteractionMultiGuestGuideShowListener;
import app.ui.LambdaBase;
import app.ui.LiveBubbleSettings;
import app.ui.LiveGoalSwitch;
import app.ui.LiveRoomViewProvider;
import app.ui.MultiGuestGuideClickListener;
import app.ui.MultiGuestGuideDismissListener;
import app.ui.MultiGuestGuideShowListener;
import app.ui.PollStateHolder;
import app.ui.PreviewShowTask;
import app.ui.RedDotType;
import app.ui.ServiceLocator;
import app.ui.TooltipManager;
import app.ui.ToastUtils;
import app.ui.ToggleFilterViewHolder;
import app.ui.ToggleState;
import app.ui.ToolbarButton;
import app.ui.ToolbarHandle;
import app.ui.ViewUtils;
import app.ui.ViewVisibilityUtils;
import app.ui.ViewerWishesData;
import app.ui.AnalysisTracker;
import app.ui.AnalysisTrigger;
import app.ui.LiveCohostChecker;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import com.bytedance.android.live.broadcast.extendedscreen.ExtendedScreenWidget;
import com.bytedance.android.live.effect.api.soundeffect.SoundEffect;
import com.bytedance.android.live.effect.soundeffect.SoundEffectViewModel;
import com.bytedance.android.live.toolbar.DismissToolbarPopEvent;
import com.bytedance.android.live.toolbar.IToolbarService;
import com.bytedance.android.live.uikit.reddot.RedDotExtensionKt;
import com.bytedance.android.livesdk.dataChannel.LiveBanCapabilityChannel;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import online.lihon.tiktok.R;

// A Function1 that captures two objects; the body that runs is picked by variant.
public class PairCapturingLambda extends LambdaBase implements Function1 {
    /**
     * Fixed at construction and read on every invoke; values 0 to 120 reach a body, and any other
     * value makes invoke return null instead of Unit.
     */
    public final int variant;
    /**
     * Its type depends on variant: a PollStateHolder in 90, a View in 91, a DataChannel in 94 and
     * 95, a nullable Function0 in 98.
     */
    public Object capturedFirst;
    /**
     * Some bodies accept null here; variant 90 skips the red-dot view update when its anchor View
     * is null.
     */
    public Object capturedSecond;

    @Override
    public final Object invoke(Object p1) {
        // The static bodies receive this instance so they can read both captures; p1 is passed
        // through unchanged and each body casts it itself.
        switch (this.variant) {
            case 0: return invoke$0(this, p1);
            case 1: return invoke$1(this, p1);
            case 2: return invoke$2(this, p1);
            case 3: return invoke$3(this, p1);
            case 4: return invoke$4(this, p1);
            case 5: return invoke$5(this, p1);
            case 6: return invoke$6(this, p1);
            case 7: return invoke$7(this, p1);
            case 8: return invoke$8(this, p1);
            case 9: return invoke$9(this, p1);
            case 10: return invoke$10(this, p1);
            case 11: return invoke$11(this, p1);
            case 12: return invoke$12(this, p1);
            case 13: return invoke$13(this, p1);
            case 14: return invoke$14(this, p1);
            case 15: return invoke$15(this, p1);
            case 16: return invoke$16(this, p1);
            case 17: return invoke$17(this, p1);
            case 18: return invoke$18(this, p1);
            case 19: return invoke$19(this, p1);
            case 20: return invoke$20(this, p1);
            case 21: return invoke$21(this, p1);
            case 22: return invoke$22(this, p1);
            case 23: return invoke$23(this, p1);
            case 24: return invoke$24(this, p1);
            case 25: return invoke$25(this, p1);
            case 26: return invoke$26(this, p1);
            case 27: return invoke$27(this, p1);
            case 28: return invoke$28(this, p1);
            case 29: return invoke$29(this, p1);
            case 30: return invoke$30(this, p1);
            case 31: return invoke$31(this, p1);
            case 32: return invoke$32(this, p1);
            case 33: return invoke$33(this, p1);
            case 34: return invoke$34(this, p1);
            case 35: return invoke$35(this, p1);
            case 36: return invoke$36(this, p1);
            case 37: return invoke$37(this, p1);
            case 38: return invoke$38(this, p1);
            case 39: return invoke$39(this, p1);
            case 40: return invoke$40(this, p1);
            case 41: return invoke$41(this, p1);
            case 42: return invoke$42(this, p1);
            case 43: return invoke$43(this, p1);
            case 44: return invoke$44(this, p1);
            case 45: return invoke$45(this, p1);
            case 46: return invoke$46(this, p1);
            case 47: return invoke$47(this, p1);
            case 48: return invoke$48(this, p1);
            case 49: return invoke$49(this, p1);
            case 50: return invoke$50(this, p1);
            case 51: return invoke$51(this, p1);
            case 52: return invoke$52(this, p1);
            case 53: return invoke$53(this, p1);
            case 54: return invoke$54(this, p1);
            case 55: return invoke$55(this, p1);
            case 56: return invoke$56(this, p1);
            case 57: return invoke$57(this, p1);
            case 58: return invoke$58(this, p1);
            case 59: return invoke$59(this, p1);
            case 60: return invoke$60(this, p1);
            case 61: return invoke$61(this, p1);
            case 62: return invoke$62(this, p1);
            case 63: return invoke$63(this, p1);
            case 64: return invoke$64(this, p1);
            case 65: return invoke$65(this, p1);
            case 66: return invoke$66(this, p1);
            case 67: return invoke$67(this, p1);
            case 68: return invoke$68(this, p1);
            case 69: return invoke$69(this, p1);
            case 70: return invoke$70(this, p1);
            case 71: return invoke$71(this, p1);
            case 72: return invoke$72(this, p1);
            case 73: return invoke$73(this, p1);
            case 74: return invoke$74(this, p1);
            case 75: return invoke$75(this, p1);
            case 76: return invoke$76(this, p1);
            case 77: return invoke$77(this, p1);
            case 78: return invoke$78(this, p1);
            case 79: return invoke$79(this, p1);
            case 80: return invoke$80(this, p1);
            case 81: return invoke$81(this, p1);
            case 82: return invoke$82(this, p1);
            case 83: return invoke$83(this, p1);
            case 84: return invoke$84(this, p1);
            case 85: return invoke$85(this, p1);
            case 86: return invoke$86(this, p1);
            case 87: return invoke$87(this, p1);
            case 88: return invoke$88(this, p1);
            case 89: return invoke$89(this, p1);
            case 90: return invoke$90(this, p1);
            case 91: return invoke$91(this, p1);
            case 92: return invoke$92(this, p1);
            case 93: return invoke$93(this, p1);
            case 94: return invoke$94(this, p1);
            case 95: return invoke$95(this, p1);
            case 96: return invoke$96(this, p1);
            case 97: return invoke$97(this, p1);
            case 98: return invoke$98(this, p1);
            case 99: return invoke$99(this, p1);
            case 100: return invoke$100(this, p1);
            case 101: return invoke$101(this, p1);
            case 102: return invoke$102(this, p1);
            case 103: return invoke$103(this, p1);
            case 104: return invoke$104(this, p1);
            case 105: return invoke$105(this, p1);
            case 106: return invoke$106(this, p1);
            case 107: return invoke$107(this, p1);
            case 108: return invoke$108(this, p1);
            case 109: return invoke$109(this, p1);
            case 110: return invoke$110(this, p1);
            case 111: return invoke$111(this, p1);
            case 112: return invoke$112(this, p1);
            case 113: return invoke$113(this, p1);
            case 114: return invoke$114(this, p1);
            case 115: return invoke$115(this, p1);
            case 116: return invoke$116(this, p1);
            case 117: return invoke$117(this, p1);
            case 118: return invoke$118(this, p1);
            case 119: return invoke$119(this, p1);
            case 120: return invoke$120(this, p1);
            // An out-of-range variant is not an error; the caller just gets null back.
            default: return null;
        }
    }
    /**
     * Acts only when the value is ToggleState.ON, and any other value returns with no effect. The
     * checks run in order: an enabled ban capability shows a toast and stops, then a locked holder
     * shows a different toast and stops, and only then does it clear the red dot, dismiss the
     * toolbar pop and store the charge id.
     */
    public static final Object invoke$90(PairCapturingLambda capture, Object value) {
        PollStateHolder holder = (PollStateHolder) capture.capturedFirst;
        View anchorView = (View) capture.capturedSecond;
        if (value == ToggleState.ON) {
            DataChannel channel = holder.dataChannel;
            // A null data channel or a missing channel entry both count as not banned, so the flow
            // goes on to the lock check.
            BanCapability banCapability = channel != null ? (BanCapability) channel.get(LiveBanCapabilityChannel.class) : null;
            if (banCapability != null && banCapability.enabled) {
                ToastUtils.showToast(2131845502);
                return Unit.INSTANCE;
            }
            // isLocked is set by variant 91 when the creator is SOLO_CREATOR, so that state blocks
            // this action.
            if (holder.isLocked) {
                ToastUtils.showToast(2131859194);
                return Unit.INSTANCE;
            }
            RedDotType redDotType = RedDotType.RED_DOT_LIVE_BROADCAST_POLL_AND_GIFT_VOTE;
            // The red dot is marked clicked even when the anchor view or its child is missing;
            // only the on-screen refresh below needs the view.
            RedDotExtensionKt.markClicked(redDotType);
            // anchorView is reassigned to its child with id u2x, and the refresh runs only if both
            // the anchor and that child exist.
            if (anchorView != null && (anchorView = anchorView.findViewById(R.id.u2x)) != null) {
                RedDotExtensionKt.updateRedDotView(redDotType, anchorView, false);
            }
            DataChannel channel2 = holder.dataChannel;
            if (channel2 != null) {
                // Each channel use re-reads holder.dataChannel and null-checks it again rather
                // than reusing the earlier local.
                channel2.post(DismissToolbarPopEvent.class);
            }
            DataChannel channel3 = holder.dataChannel;
            Long chargeId = channel3 != null ? (Long) channel3.get(ChargeIdKey.class) : null;
            // A missing channel or charge id stores 0L. For example, a channel holding 12345
            // stores 12345, and a null channel stores 0.
            LiveGoalSwitch.setChargeIdValue(chargeId != null ? chargeId.longValue() : 0L);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    /**
     * The captures are in the opposite order from variant 90: a View first and a PollStateHolder
     * second. SOLO_CREATOR dims the view to alpha 0.34 and locks the holder. Every other
     * creatorInfo value restores alpha 1.0 and unlocks it, so the lock always follows the latest
     * update.
     */
    public static Object invoke$91(PairCapturingLambda capture, Object value) {
        ViewerWishesData viewerWishesData = (ViewerWishesData) value;
        switch (viewerWishesData.creatorInfo) {
            case SOLO_CREATOR:
                View view = (View) capture.capturedFirst;
                if (view != null) {
                    ViewUtils.setViewAlpha(view, 0.34f);
                }
                ((PollStateHolder) capture.capturedSecond).isLocked = true;
                break;
            default:
                View view2 = (View) capture.capturedFirst;
                if (view2 != null) {
                    ViewUtils.setViewAlpha(view2, 1.0f);
                }
                ((PollStateHolder) capture.capturedSecond).isLocked = false;
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * true shows the multi-guest guide bubble only if the presenter allows a guide and the bubble
     * setting is on. false hides the presenter's current guide view if there is one, so a later
     * true can show the bubble again.
     */
    public static final Object invoke$9(PairCapturingLambda capture, Object value) {
        if (((Boolean) value).booleanValue()) {
            if (((BroadcastPresenter) capture.capturedFirst).canShowGuide()) {
                BroadcastPresenter presenter = (BroadcastPresenter) capture.capturedFirst;
                View contentView = ((ButtonHolder) capture.capturedSecond).getContentView();
                if (LiveBubbleSettings.bubbleToggle.get().booleanValue()) {
                    TooltipManager tooltip = TooltipManager.instance;
                    // The bubble is anchored to the button's content view, stays for 5000 ms and
                    // closes on touch. The show, dismiss and click handlers are shared singleton
                    // instances.
                    BubbleBuilder builder = new BubbleBuilder(contentView);
                    builder.setTitle(2131857078);
                    builder.gravity = 48;
                    builder.durationMs = 5000L;
                    builder.dismissOnTouch = true;
                    builder.onShow = MultiGuestGuideShowListener.instance;
                    builder.onDismiss = MultiGuestGuideDismissListener.instance;
                    builder.onClick = MultiGuestGuideClickListener.instance;
                    tooltip.show(new BubbleTask(builder), GuideType.ANCHOR_MULTIGUEST_ENTRANCE_MOVED_DURING_COHOST, presenter.toolbarChannel);
                }
            }
        } else {
            // guideViewData may hold no view yet, which is why a null value is skipped.
            View view = (View) ((BroadcastPresenter) capture.capturedFirst).guideViewData.getValue();
            if (view != null) {
                ViewVisibilityUtils.hideView(view);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Only a true value does anything, and there is no hide branch as in variant 93. The cohost
     * guide is skipped when the toolbar already reports INTERACTION_FEATURES, and it is gated on
     * FlagStore.guideToggle rather than the bubble setting.
     */
    public static final Object invoke$92(PairCapturingLambda capture, Object value) {
        Boolean found = (Boolean) value;
        if (found.booleanValue()) {
            // A toolbar item is requested on every true value, and a null handle is treated as
            // lacking the feature, so the guide is still offered.
            ToolbarHandle handle = ServiceLocator.get(IToolbarService.class).createToolbarItem(((InteractionFeatureHost) capture.capturedFirst).channel);
            if (handle == null || !handle.hasFeature(ToolbarButton.INTERACTION_FEATURES)) {
                InteractionFeatureHost presenter = (InteractionFeatureHost) capture.capturedFirst;
                View contentView = ((ButtonHolder) capture.capturedSecond).getContentView();
                if (FlagStore.guideToggle.get().booleanValue()) {
                    TooltipManager tooltip = TooltipManager.instance;
                    BubbleBuilder builder = new BubbleBuilder(contentView);
                    builder.setTitle(2131857077);
                    builder.gravity = 48;
                    builder.durationMs = 5000L;
                    builder.dismissOnTouch = true;
                    // Unlike the shared listener singletons, onShow is a new PreviewShowTask bound
                    // to this presenter for each bubble shown.
                    builder.onShow = new PreviewShowTask(presenter, 21);
                    builder.onDismiss = CohostGuideDismissListener.instance;
                    builder.onClick = CohostGuideClickListener.instance;
                    tooltip.show(new BubbleTask(builder), GuideType.ANCHOR_COHOST_ENTRANCE_MOVED_DURING_MULTIGUEST, presenter.channel);
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Same gating as variant 92, but with the multi-guest title, listeners and guide type, and it
     * is checked against LiveBubbleSettings.bubbleToggle. A false value hides the current guide
     * view.
     */
    public static final Object invoke$93(PairCapturingLambda capture, Object value) {
        Boolean found = (Boolean) value;
        if (found.booleanValue()) {
            ToolbarHandle handle = ServiceLocator.get(IToolbarService.class).createToolbarItem(((InteractionFeatureHost) capture.capturedFirst).channel);
            if (handle == null || !handle.hasFeature(ToolbarButton.INTERACTION_FEATURES)) {
                InteractionFeatureHost presenter = (InteractionFeatureHost) capture.capturedFirst;
                View contentView = ((ButtonHolder) capture.capturedSecond).getContentView();
                if (LiveBubbleSettings.bubbleToggle.get().booleanValue()) {
                    TooltipManager tooltip = TooltipManager.instance;
                    BubbleBuilder builder = new BubbleBuilder(contentView);
                    builder.setTitle(2131857078);
                    builder.gravity = 48;
                    builder.durationMs = 5000L;
                    builder.dismissOnTouch = true;
                    builder.onShow = InteractionMultiGuestGuideShowListener.instance;
                    builder.onDismiss = InteractionMultiGuestGuideDismissListener.instance;
                    builder.onClick = InteractionMultiGuestGuideClickListener.instance;
                    tooltip.show(new BubbleTask(builder), GuideType.ANCHOR_MULTIGUEST_ENTRANCE_MOVED_DURING_COHOST, presenter.channel);
                }
            }
        } else {
            View view = (View) ((InteractionFeatureHost) capture.capturedFirst).guideViewData.getValue();
            if (view != null) {
                ViewVisibilityUtils.hideView(view);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Only dims and never restores alpha; variant 95 handles both directions. All three must hold:
     * the capability is enabled, bizType equals "POLL" (compared null-safely by
     * Intrinsics.areEqual), and the channel marks the user as guest or cohost.
     */
    public static final Object invoke$94(PairCapturingLambda capture, Object value) {
        BanCapability banCapability = (BanCapability) value;
        if (banCapability.enabled && Intrinsics.areEqual(banCapability.bizType, "POLL") && (LiveCohostChecker.isGuest((DataChannel) capture.capturedFirst) || CohostUtils.isCohost((DataChannel) capture.capturedFirst))) {
            ButtonHolder button = ((CustomPollToolbarItem) capture.capturedSecond).toolbarView;
            if (button != null) {
                button.setAlpha(0.34f);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Ignores its argument and re-reads the ban capability from the captured channel each time, so
     * it reflects the current state whatever triggered it. Unlike variant 94, it does not check
     * bizType and it resets alpha to 1.0 when the conditions fail.
     */
    public static final Object invoke$95(PairCapturingLambda capture, Object value) {
        BanCapability banCapability = (BanCapability) ((DataChannel) capture.capturedFirst).get(LiveBanCapabilityChannel.class);
        if (banCapability != null && banCapability.enabled && (LiveCohostChecker.isGuest((DataChannel) capture.capturedFirst) || CohostUtils.isCohost((DataChannel) capture.capturedFirst))) {
            ButtonHolder button = ((CustomPollToolbarItem) capture.capturedSecond).toolbarView;
            if (button != null) {
                button.setAlpha(0.34f);
            }
        } else {
            ButtonHolder button = ((CustomPollToolbarItem) capture.capturedSecond).toolbarView;
            if (button != null) {
                button.setAlpha(1.0f);
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$96(PairCapturingLambda capture, Object value) {
        // The event name depends on the selected state before the analysis runs: a selected holder
        // logs a repeat analysis, otherwise a first click. Tracking always comes before
        // triggerAnalysis.
        if (((ToggleFilterViewHolder) capture.capturedFirst).selected) {
            AnalysisTracker.instance.trackEvent("analyze again", "");
        } else {
            AnalysisTracker.instance.trackEvent("click ai analysis", "");
        }
        ((AnalysisTrigger) capture.capturedSecond).triggerAnalysis();
        return Unit.INSTANCE;
    }

    public static final Object invoke$97(PairCapturingLambda capture, Object value) {
        // The value must be a Number. intValue truncates, so a progress of 42.9 would apply 42.
        int targetProgress = ((Number) value).intValue();
        ((SoundEffectViewModel) capture.capturedFirst).applySoundEffect(targetProgress, (SoundEffect) capture.capturedSecond);
        return Unit.INSTANCE;
    }

    /**
     * Fills an accessibility node from a state callback. A null callback counts as off, and each
     * state sets its own content description and its own label for the click action, all read from
     * the captured view's context.
     */
    public static final Object invoke$98(PairCapturingLambda capture, Object value) {
        AccessibilityNodeInfoCompat info = (AccessibilityNodeInfoCompat) value;
        Function0 callback = (Function0) capture.capturedFirst;
        // The null check short-circuits, so a missing callback is never invoked. A callback
        // returning true selects the on branch.
        boolean isOn = callback != null && ((Boolean) callback.invoke()).booleanValue();
        if (isOn) {
            info.setContentDescription(((View) capture.capturedSecond).getContext().getString(2131823496));
            info.addAction(new AccessibilityAction(AccessibilityNodeInfoCompat.ACTION_CLICK, ((View) capture.capturedSecond).getContext().getString(2131823450)));
        } else {
            info.setContentDescription(((View) capture.capturedSecond).getContext().getString(2131823495));
            info.addAction(new AccessibilityAction(AccessibilityNodeInfoCompat.ACTION_CLICK, ((View) capture.capturedSecond).getContext().getString(2131823451)));
        }
        return Unit.INSTANCE;
    }

    /**
     * Ignores its argument; each call passes the provider's current room view to the widget as its
     * gesture layout.
     */
    public static final Object invoke$99(PairCapturingLambda capture, Object value) {
        ((ExtendedScreenWidget) capture.capturedFirst).setGestureLayout(((LiveRoomViewProvider) capture.capturedSecond).getRoomView());
        return Unit.INSTANCE;
    }
}
