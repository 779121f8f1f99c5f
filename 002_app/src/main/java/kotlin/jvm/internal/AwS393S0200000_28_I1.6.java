/*
 * Each instance is a one-argument Kotlin function whose body is picked by the integer $t and which
 * works on two captured objects, l0 and l1. The single public entry point, invoke, switches on $t
 * and hands itself and the argument to a static body method. Each body casts l0, l1 and the
 * argument to the types it expects, so $t must agree with what was stored in those fields. The
 * bodies shown here react to battle rejections, forward battle actions, track tip visibility,
 * report a failed bridge open, refresh invite rows, end a search and apply match effects. Every
 * body returns Unit.INSTANCE.
 */
package kotlin.jvm.internal;

import app.ui.BaseMessage2;
import app.ui.BattleAction;
import app.BattleState;
import app.ui.BattleState3;
import app.ui.BridgeCallbacks;
import app.ui.BridgeContext;
import app.ui.BridgeHost;
import app.ui.CoHostUser;
import app.DataChannelHolder;
import app.ui.EffectCacheMap;
import app.ui.EffectMode2;
import app.ui.EffectState11;
import app.ui.EventBuilder3;
import app.ui.EventFactory;
import app.ui.FailureReason;
import app.ui.HostContext;
import app.ui.InvitePresenter3;
import app.ui.InviterController;
import app.ui.InviterSource;
import app.LambdaBase;
import app.ui.LinkMicSession;
import app.ui.Logger13;
import app.ui.MatchEffectPreviewInlineView;
import app.MatchState;
import app.ui.ModeController;
import app.ui.ModeParams;
import app.ModelFactory;
import app.ui.OpenResult;
import app.ui.PanelController4;
import app.ui.PromptException;
import app.ResourceUtils;
import app.ui.ResultDispatcher;
import app.ui.ResultMapper4;
import app.StringBuilderUtils;
import app.ui.ToastUtils;

import androidx.fragment.app.Fragment;
import com.bytedance.android.live.liveinteract.multihost.biz.link.fragment.MultiCoHostSearchFragment;
import com.bytedance.android.live.liveinteract.multihost.biz.link.fragment.MultiHostInviteListFragmentV2;
import com.bytedance.android.livesdk.model.PreviewEffect;
import com.bytedance.android.livesdk.model.message.LinkMicBattleMessage;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A single class serves many small callbacks: $t names the body and l0/l1 hold what that body
 * captured, so one type stands in for many separate function objects.
 */
public class AwS393S0200000_28_I1 extends LambdaBase implements Function1 {
    /**
     * Selects the body run by invoke. It is final, so an instance keeps the same behaviour for its
     * whole life; values outside 0..145 make invoke return null.
     */
    public final int $t;
    /**
     * First captured object, whose type depends on $t; for example, it is the inviter controller
     * for body 90 and the link-mic session for body 91.
     */
    public Object l0;
    /**
     * Second captured object, cast per body just like l0; for example, it is the battle message
     * for bodies 90 and 91 and the next callback for body 92.
     */
    public Object l1;

    /**
     * Handles a host-reject message: the boolean argument decides whether the inviter drops fully
     * back to NONE or returns to PREPARING, and the reject message captured in l1 travels with the
     * transition.
     */
    public static final Object invoke$90(AwS393S0200000_28_I1 capture, Object p0) {
        boolean checkSkip = (Boolean) p0;

        Logger13.log("MatchStateInviter", StringBuilderUtils.toStringAndRelease(StringBuilderUtils.obtain().append("onHostRejectMessage, abortToNone = ").append(checkSkip)));
        MatchState controller = (InviterController) capture.l0;
        // Worked case: an argument of true gives BattleState.NONE, and false gives
        // BattleState.PREPARING; there is no third outcome.
        BattleState state = checkSkip ? BattleState.NONE : BattleState.PREPARING;
        LinkMicBattleMessage message = (LinkMicBattleMessage) (BaseMessage2) capture.l1;
        // The last argument is always null on this path, and the source is always REJECT_MESSAGE,
        // so the controller can tell this transition apart from others.
        controller.transitionTo(state, InviterSource.REJECT_MESSAGE, message, null);
        return Unit.INSTANCE;
    }

    /**
     * Records on the session whether the current battle was aborted, and on an abort also marks
     * the message's battle id in the session's abort cache.
     */
    public static final Object invoke$91(AwS393S0200000_28_I1 capture, Object p0) {
        boolean abortToNone = (Boolean) p0;
        ((LinkMicSession) capture.l0).getClass();
        // Both branches write battleAborted, so the flag always ends up equal to the argument and
        // never keeps a stale value from an earlier call.
        if (abortToNone) {
            LinkMicSession linkMicSession = ((LinkMicSession) capture.l0);
            linkMicSession.battleAborted = true;
            BattleState3 battleSession = linkMicSession.battleSession;
            // The cache write is skipped, with no error, when either the battle session or its
            // cache is null; battleAborted has still been set to true.
            if (battleSession != null) {
                EffectCacheMap<Long, Boolean> abortCache = battleSession.abortedBattles;
                if (abortCache != null) {
                    // Keyed by battleId, so a repeated abort of the same battle just overwrites
                    // TRUE with TRUE.
                    abortCache.put(((LinkMicBattleMessage) capture.l1).battleId, Boolean.TRUE);
                }
            }
        } else {
            ((LinkMicSession) capture.l0).battleAborted = false;
        }
        return Unit.INSTANCE;
    }

    /**
     * Passes a battle action on in two ways: first as a mapped result to the host's dispatcher,
     * when there is one, then unchanged to the function held in l1.
     */
    public static final Object invoke$92(AwS393S0200000_28_I1 capture, Object p0) {
        BattleAction action = (BattleAction) p0;
        ResultDispatcher resultDispatcher = ((HostContext) capture.l0).resultDispatcher;
        // With no dispatcher, only the dispatch is skipped; the action still reaches the l1
        // callback afterwards, so the downstream handler sees every action.
        if (resultDispatcher != null) {
            BattleAction.Companion.getClass();
            // The action is turned into a result by ResultMapper4 before dispatch; the trailing
            // false and 2 are passed as given.
            ResultDispatcher.dispatch(resultDispatcher, ResultMapper4.toResult(action), false, 2);
        }
        ((Function1) capture.l1).invoke(action);
        return Unit.INSTANCE;
    }

    /**
     * Keeps the panel's tip-shown flag in step with visibility and sends a show event only when
     * the tip becomes visible.
     */
    public static final Object invoke$93(AwS393S0200000_28_I1 capture, Object p0) {
        boolean isVisible = (Boolean) p0;
        if (isVisible) {
            DataChannel channel = ((DataChannelHolder) capture.l0).getDataChannel();
            // The event is built from the data channel of the holder in l0 and is sent before the
            // flag is set, so it goes out on every call with true, even a repeated one.
            EventBuilder3 eventBuilder3 = EventFactory.create("livesdk_live_center_tip_show");
            eventBuilder3.withDataChannel(channel);
            eventBuilder3.send();
            ((PanelController4) capture.l1).setTipShown(true);
        } else {
            ((PanelController4) capture.l1).setTipShown(false);
        }
        return Unit.INSTANCE;
    }

    /**
     * Answers a bridge call that cannot open: it builds an OpenResult marked as not openable,
     * carrying the failure reason's name, and completes the CompletionBlock held in l1 with it.
     */
    public static final Object invoke$94(AwS393S0200000_28_I1 capture, Object p0) {
        FailureReason reason = (FailureReason) p0;
        ((BridgeHost) capture.l0).getClass();
        BridgeContext bridgeContext = ((BridgeHost) capture.l0).IBridgeSdkContext;
        // A missing bridge context is not an error here; the result model is then created with a
        // null container id.
        String containerID = bridgeContext != null ? bridgeContext.getContainerID() : null;
        OpenResult result = (OpenResult) ModelFactory.create(OpenResult.class, containerID);
        // enableOpen is always FALSE on this path, so callers can read any result from this body
        // as a refusal.
        result.setEnableOpen(Boolean.FALSE);
        result.setFailReason(reason.getReasonName());
        CompletionBlock completionBlock = (CompletionBlock) capture.l1;
        // The reply goes through BridgeCallbacks.complete rather than straight to the block, so
        // every bridge reply passes through that one helper.
        BridgeCallbacks.complete(completionBlock, result);
        return Unit.INSTANCE;
    }

    /**
     * After an invite-related callback, asks the invite list fragment's presenter to refresh the
     * captured co-host user; nothing happens if the presenter has not been set.
     */
    public static final Object invoke$95(AwS393S0200000_28_I1 capture, Object p0) {
        ((Boolean) p0).booleanValue();

        InvitePresenter3 presenter = ((MultiHostInviteListFragmentV2) capture.l0).invitePresenter;
        if (presenter != null) {
            presenter.refreshUser((CoHostUser) capture.l1);
        }
        return Unit.INSTANCE;
    }

    /**
     * Ends a search request: it always calls the l0 callback with FALSE first, whatever the
     * outcome, and then looks at the argument.
     */
    public static final Object invoke$96(AwS393S0200000_28_I1 capture, Object p0) {
        ((Function1) capture.l0).invoke(Boolean.FALSE);
        Fragment searchFragment = (MultiCoHostSearchFragment) capture.l1;
        // A non-null argument is an error. A toast is shown only when the fragment still has a
        // context and the error is a PromptException; other errors pass silently.
        if (p0 != null) {
            if (searchFragment.getContext() != null && p0 instanceof PromptException) {
                ToastUtils.show(ResourceUtils.getString(2131842418));
            }
        } else {
            searchFragment.getClass();
        }
        return Unit.INSTANCE;
    }

    /**
     * Unboxes the argument as an int mode and applies it together with the captured ModeParams;
     * any Number works, and a fractional value would be truncated by intValue.
     */
    public static final Object invoke$97(AwS393S0200000_28_I1 capture, Object p0) {
        int mode = ((Number) p0).intValue();
        ModeController controller = (ModeController) capture.l0;
        ModeParams modeParams = (ModeParams) capture.l1;
        // getClass() here only forces a NullPointerException if the controller is null, because
        // applyMode is static and would not otherwise touch it.
        controller.getClass();
        ModeController.applyMode(mode, modeParams);
        return Unit.INSTANCE;
    }

    /**
     * Ignores its argument and reapplies the captured effect state to the preview view in MORE
     * mode, reusing the state's own callback.
     */
    public static final Object invoke$98(AwS393S0200000_28_I1 capture, Object p0) {
        MatchEffectPreviewInlineView overlay = (MatchEffectPreviewInlineView) capture.l0;
        EffectState11 state = (EffectState11) capture.l1;
        overlay.applyEffect(state, EffectMode2.MORE, state.callback);
        return Unit.INSTANCE;
    }

    /**
     * Applies a chosen preview effect. RANDOM is used only when the state allows random effects
     * and the preview's resourceId is exactly "0"; otherwise the mode is CONCRETE.
     */
    public static final Object invoke$99(AwS393S0200000_28_I1 capture, Object p0) {
        EffectMode2 mode;
        PreviewEffect preview = (PreviewEffect) p0;
        EffectState11 effectState = (EffectState11) capture.l0;
        // Example: randomAllowed true with resourceId "0" gives RANDOM; randomAllowed false with
        // "0", or true with any other id, gives CONCRETE.
        if (effectState.randomAllowed && Intrinsics.areEqual(preview.resourceId, "0")) {
            mode = EffectMode2.RANDOM;
        } else {
            mode = EffectMode2.CONCRETE;
        }

        MatchEffectPreviewInlineView overlay = (MatchEffectPreviewInlineView) capture.l1;
        EffectState11 state = (EffectState11) capture.l0;
        // Unlike body 98, this passes a fresh callback built from the view, the state, the chosen
        // preview and the selector 31, so the completion can see which preview was picked.
        overlay.applyEffect(state, mode, new AwS250S0300000_28_I1(overlay, state, preview, 31));
        return Unit.INSTANCE;
    }

    // Dispatches to the lambda body selected by $t.
    @Override
    public final Object invoke(Object p0) {
        // Plain table dispatch: case N calls invoke$N with this instance, so each body reads its
        // captures from the same object.
        switch ($t) {
            case 0:
                return invoke$0(this, p0);
            case 1:
                return invoke$1(this, p0);
            case 2:
                return invoke$2(this, p0);
            case 3:
                return invoke$3(this, p0);
            case 4:
                return invoke$4(this, p0);
            case 5:
                return invoke$5(this, p0);
            case 6:
                return invoke$6(this, p0);
            case 7:
                return invoke$7(this, p0);
            case 8:
                return invoke$8(this, p0);
            case 9:
                return invoke$9(this, p0);
            case 10:
                return invoke$10(this, p0);
            case 11:
                return invoke$11(this, p0);
            case 12:
                return invoke$12(this, p0);
            case 13:
                return invoke$13(this, p0);
            case 14:
                return invoke$14(this, p0);
            case 15:
                return invoke$15(this, p0);
            case 16:
                return invoke$16(this, p0);
            case 17:
                return invoke$17(this, p0);
            case 18:
                return invoke$18(this, p0);
            case 19:
                return invoke$19(this, p0);
            case 20:
                return invoke$20(this, p0);
            case 21:
                return invoke$21(this, p0);
            case 22:
                return invoke$22(this, p0);
            case 23:
                return invoke$23(this, p0);
            case 24:
                return invoke$24(this, p0);
            case 25:
                return invoke$25(this, p0);
            case 26:
                return invoke$26(this, p0);
            case 27:
                return invoke$27(this, p0);
            case 28:
                return invoke$28(this, p0);
            case 29:
                return invoke$29(this, p0);
            case 30:
                return invoke$30(this, p0);
            case 31:
                return invoke$31(this, p0);
            case 32:
                return invoke$32(this, p0);
            case 33:
                return invoke$33(this, p0);
            case 34:
                return invoke$34(this, p0);
            case 35:
                return invoke$35(this, p0);
            case 36:
                return invoke$36(this, p0);
            case 37:
                return invoke$37(this, p0);
            case 38:
                return invoke$38(this, p0);
            case 39:
                return invoke$39(this, p0);
            case 40:
                return invoke$40(this, p0);
            case 41:
                return invoke$41(this, p0);
            case 42:
                return invoke$42(this, p0);
            case 43:
                return invoke$43(this, p0);
            case 44:
                return invoke$44(this, p0);
            case 45:
                return invoke$45(this, p0);
            case 46:
                return invoke$46(this, p0);
            case 47:
                return invoke$47(this, p0);
            case 48:
                return invoke$48(this, p0);
            case 49:
                return invoke$49(this, p0);
            case 50:
                return invoke$50(this, p0);
            case 51:
                return invoke$51(this, p0);
            case 52:
                return invoke$52(this, p0);
            case 53:
                return invoke$53(this, p0);
            case 54:
                return invoke$54(this, p0);
            case 55:
                return invoke$55(this, p0);
            case 56:
                return invoke$56(this, p0);
            case 57:
                return invoke$57(this, p0);
            case 58:
                return invoke$58(this, p0);
            case 59:
                return invoke$59(this, p0);
            case 60:
                return invoke$60(this, p0);
            case 61:
                return invoke$61(this, p0);
            case 62:
                return invoke$62(this, p0);
            case 63:
                return invoke$63(this, p0);
            case 64:
                return invoke$64(this, p0);
            case 65:
                return invoke$65(this, p0);
            case 66:
                return invoke$66(this, p0);
            case 67:
                return invoke$67(this, p0);
            case 68:
                return invoke$68(this, p0);
            case 69:
                return invoke$69(this, p0);
            case 70:
                return invoke$70(this, p0);
            case 71:
                return invoke$71(this, p0);
            case 72:
                return invoke$72(this, p0);
            case 73:
                return invoke$73(this, p0);
            case 74:
                return invoke$74(this, p0);
            case 75:
                return invoke$75(this, p0);
            case 76:
                return invoke$76(this, p0);
            case 77:
                return invoke$77(this, p0);
            case 78:
                return invoke$78(this, p0);
            case 79:
                return invoke$79(this, p0);
            case 80:
                return invoke$80(this, p0);
            case 81:
                return invoke$81(this, p0);
            case 82:
                return invoke$82(this, p0);
            case 83:
                return invoke$83(this, p0);
            case 84:
                return invoke$84(this, p0);
            case 85:
                return invoke$85(this, p0);
            case 86:
                return invoke$86(this, p0);
            case 87:
                return invoke$87(this, p0);
            case 88:
                return invoke$88(this, p0);
            case 89:
                return invoke$89(this, p0);
            case 90:
                return invoke$90(this, p0);
            case 91:
                return invoke$91(this, p0);
            case 92:
                return invoke$92(this, p0);
            case 93:
                return invoke$93(this, p0);
            case 94:
                return invoke$94(this, p0);
            case 95:
                return invoke$95(this, p0);
            case 96:
                return invoke$96(this, p0);
            case 97:
                return invoke$97(this, p0);
            case 98:
                return invoke$98(this, p0);
            case 99:
                return invoke$99(this, p0);
            case 100:
                return invoke$100(this, p0);
            case 101:
                return invoke$101(this, p0);
            case 102:
                return invoke$102(this, p0);
            case 103:
                return invoke$103(this, p0);
            case 104:
                return invoke$104(this, p0);
            case 105:
                return invoke$105(this, p0);
            case 106:
                return invoke$106(this, p0);
            case 107:
                return invoke$107(this, p0);
            case 108:
                return invoke$108(this, p0);
            case 109:
                return invoke$109(this, p0);
            case 110:
                return invoke$110(this, p0);
            case 111:
                return invoke$111(this, p0);
            case 112:
                return invoke$112(this, p0);
            case 113:
                return invoke$113(this, p0);
            case 114:
                return invoke$114(this, p0);
            case 115:
                return invoke$115(this, p0);
            case 116:
                return invoke$116(this, p0);
            case 117:
                return invoke$117(this, p0);
            case 118:
                return invoke$118(this, p0);
            case 119:
                return invoke$119(this, p0);
            case 120:
                return invoke$120(this, p0);
            case 121:
                return invoke$121(this, p0);
            case 122:
                return invoke$122(this, p0);
            case 123:
                return invoke$123(this, p0);
            case 124:
                return invoke$124(this, p0);
            case 125:
                return invoke$125(this, p0);
            case 126:
                return invoke$126(this, p0);
            case 127:
                return invoke$127(this, p0);
            case 128:
                return invoke$128(this, p0);
            case 129:
                return invoke$129(this, p0);
            case 130:
                return invoke$130(this, p0);
            case 131:
                return invoke$131(this, p0);
            case 132:
                return invoke$132(this, p0);
            case 133:
                return invoke$133(this, p0);
            case 134:
                return invoke$134(this, p0);
            case 135:
                return invoke$135(this, p0);
            case 136:
                return invoke$136(this, p0);
            case 137:
                return invoke$137(this, p0);
            case 138:
                return invoke$138(this, p0);
            case 139:
                return invoke$139(this, p0);
            case 140:
                return invoke$140(this, p0);
            case 141:
                return invoke$141(this, p0);
            case 142:
                return invoke$142(this, p0);
            case 143:
                return invoke$143(this, p0);
            case 144:
                return invoke$144(this, p0);
            case 145:
                return invoke$145(this, p0);
            // Any $t outside 0..145 falls here and yields null instead of Unit, so the caller gets
            // null back and no body runs.
            default:
                return null;
        }
    }
}
