/*
 * Wraps no-argument actions, mostly dialog confirmations and guarded callbacks, that act on an
 * object and a boolean captured at construction. Each constructor stores target, enabled and kind,
 * and invoke switches on kind to one static body that casts target to the type that kind expects,
 * so constructor and kind must agree or the call fails with ClassCastException. Some kinds write a
 * view model's switch state and log tracking events, and some post a task or run a stored callback
 * depending on enabled. One kind compares a stored mute flag with the live link state. Kinds 0 to
 * 13 return Unit.INSTANCE, and any other kind returns null.
 */
package kotlin.jvm.internal;

import app.ui.AvatarItemView;
import app.ui.DialogHost6;
import app.ui.EmptyMaskView2;
import app.ui.EventReporter23;
import app.ui.EventTracker31;
import app.ui.FeatureSwitch12;
import app.ui.GuestLayout;
import app.ui.LambdaBase;
import app.ui.LinkStateLookup;
import app.ui.LiveEffectHelper;
import app.ui.Logger13;
import app.ui.MatchState3;
import app.ui.MonitorReporter5;
import app.ui.MutableStateFlow2;
import app.ui.StringBuilderUtils;
import app.ui.ToastUtils;
import app.ui.DebugLogger2;

import adapters.TaskRunnable;

import com.bytedance.android.live.liveinteract.matchv2.connection.matchoption.MatchOptionViewModel;
import com.bytedance.android.live.liveinteract.matchv2.connection.matchoption.aihistory.MatchAIHistoryViewModel;
import com.bytedance.android.live.liveinteract.multihost.biz.dialog.LinkDialog;
import com.bytedance.android.live.liveinteract.platform.statemanager.iablility.ILinkStateAbility;
import com.bytedance.android.live.liveinteract.platform.statemanager.iablility.UserState;
import com.bytedance.android.livesdk.LiveDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class MatchToggleAction extends LambdaBase implements Function0 {
    // Selects which invoke$N body runs
    public final int kind;
    /**
     * Read by every body: depending on the kind it is the value written to a switch, a guard for
     * running a callback, an inverted argument, or a flag compared against live state.
     */
    public boolean enabled;
    public Object target;

    /**
     * Kind 4 casts target to AvatarItemView, so it needs an action built here.
     */
    public MatchToggleAction(AvatarItemView itemView, boolean enabled, int kind) {
        super(0);
        this.kind = kind;
        this.target = itemView;
        this.enabled = enabled;
    }

    /**
     * Logs the switch-off tracking event, stores enabled as the view model's share state, then
     * calls onBackPressed on the dialog host when it is a LinkDialog.
     */
    public static final Object invoke$0(MatchToggleAction action) {
        EventTracker31.INSTANCE.logSwitchEvent(((MatchAIHistoryViewModel) action.target).trackParams, "match_option", "pk_icon", "turn_off_share_perf", "turn_off", true);
        Logger13.info("MatchAIHistoryViewModel", "onAIHistoryDataShareSwitch: positiveClick");
        MatchAIHistoryViewModel viewModel = (MatchAIHistoryViewModel) action.target;
        boolean enabled = action.enabled;
        MutableStateFlow2 shareState = viewModel.shareState;
        Object value;
        // Retry until the new state replaces the current one atomically
        do {
            value = shareState.getValue();
        } while (!shareState.compareAndSet(value, new MatchState3(enabled)));
        // Runs after the state update, so the new value is already in shareState when the dialog's
        // back handling runs.
        DialogHost6 dialogHost = ((MatchAIHistoryViewModel) action.target).dialogHost;
        if (dialogHost instanceof LinkDialog) {
            ((LiveDialogFragment) dialogHost).onBackPressed();
        }
        return Unit.INSTANCE;
    }

    /**
     * Posts a TaskRunnable for the mask view only when enabled is true, and nothing is scheduled
     * when it is false; kind 2 does the same for a GuestLayout.
     */
    public static final Object invoke$1(MatchToggleAction action) {
        if (action.enabled) {
            LiveEffectHelper.post(new TaskRunnable((EmptyMaskView2) action.target, 19));
        }
        return Unit.INSTANCE;
    }

    /**
     * Calls the one-argument callback with the inverted flag, so enabled true passes false;
     * invoke$9 does the same.
     */
    public static final Object invoke$10(MatchToggleAction action) {
        ((Function1) action.target).invoke(!action.enabled);
        return Unit.INSTANCE;
    }

    /**
     * Runs the stored callback only when enabled is false; kinds 7, 8, 11 and 12 share this guard,
     * while kind 3 runs it only when enabled is true.
     */
    public static final Object invoke$11(MatchToggleAction action) {
        if (!action.enabled) {
            ((Function0) action.target).invoke();
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$12(MatchToggleAction action) {
        if (!action.enabled) {
            ((Function0) action.target).invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * When enabled is false, runs the callback and then reports a click with value allow; when
     * true, only shows a toast and the callback never runs.
     */
    public static final Object invoke$13(MatchToggleAction action) {
        if (!action.enabled) {
            ((Function0) action.target).invoke();
            EventReporter23.report(EventReporter23.newParams(), "click", "allow");
        } else {
            ToastUtils.show(2131855944);
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$2(MatchToggleAction action) {
        if (action.enabled) {
            LiveEffectHelper.post(new TaskRunnable((GuestLayout) action.target, 20));
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$3(MatchToggleAction action) {
        if (action.enabled) {
            ((Function0) action.target).invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * Checks that the mute flag captured in enabled matches the link state. When either the
     * ability or the user state is missing, the live value stays false.
     */
    public static final Object invoke$4(MatchToggleAction action) {
        ILinkStateAbility linkStateAbility = LinkStateLookup.getLinkStateAbility(((AvatarItemView) action.target).getWindow_2().getDataChannel());
        boolean videoMutedStatusFromStateAbility = false;
        if (linkStateAbility != null) {
            UserState userState = linkStateAbility.getUserState(((AvatarItemView) action.target).getInteractId());
            if (userState != null) {
                // Only a videoMuted value of 2 counts as muted here, and any other value reads as
                // not muted.
                videoMutedStatusFromStateAbility = userState.videoMuted == 2;
            }
        }
        // Example: enabled true with videoMuted 2 gives true on both sides, so nothing happens.
        // With videoMuted 1 the live side is false, so a message naming both values and the
        // interact id is logged and reported with a new Throwable.
        if (videoMutedStatusFromStateAbility != action.enabled) {
            String errMessage = StringBuilderUtils.release(StringBuilderUtils.obtain().append("dataHolder videoMuted: ").append(action.enabled).append(" , stateAbility videoMuted: ").append(videoMutedStatusFromStateAbility).append(" , linkmic_id : ").append(((AvatarItemView) action.target).getInteractId()));
            DebugLogger2.log("MultiGuestV3GuestMask_va_state_ability", errMessage, null, null);
            MonitorReporter5.INSTANCE.report(510, errMessage, new Throwable(StringBuilderUtils.release(StringBuilderUtils.obtain().append("updateVideoAndAudioStatus video , errMsg : ").append(errMessage))), null);
        }
        return Unit.INSTANCE;
    }

    /**
     * Tracks the switch-off event, writes enabled into the AI commentary switch, shows a toast,
     * then logs the result as turn_off whatever enabled holds.
     */
    public static final Object invoke$5(MatchToggleAction action) {
        EventTracker31.INSTANCE.logSwitchEvent(((MatchOptionViewModel) action.target).trackParams, "match_option", "pk_icon", "turn_off_ai_comment", "turn_off", true);
        Logger13.info("MatchOptionViewModel", "onAICommentarySwitch: positiveClick");
        ((MatchOptionViewModel) action.target).updateSwitch(action.enabled, FeatureSwitch12.AI_COMMENTARY);
        ToastUtils.show(2131855540);
        EventTracker31.INSTANCE.logSwitchResult(((MatchOptionViewModel) action.target).trackParams, "turn_off");
        return Unit.INSTANCE;
    }

    /**
     * Makes the same switch update for ICY_CLASH, with a log line and toast but no tracking
     * events.
     */
    public static final Object invoke$6(MatchToggleAction action) {
        Logger13.info("MatchOptionViewModel", "onIcyClashSwitch: positiveClick");
        ((MatchOptionViewModel) action.target).updateSwitch(action.enabled, FeatureSwitch12.ICY_CLASH);
        ToastUtils.show(2131854874);
        return Unit.INSTANCE;
    }

    public static final Object invoke$7(MatchToggleAction action) {
        if (!action.enabled) {
            ((Function0) action.target).invoke();
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$8(MatchToggleAction action) {
        if (!action.enabled) {
            ((Function0) action.target).invoke();
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$9(MatchToggleAction action) {
        ((Function1) action.target).invoke(!action.enabled);
        return Unit.INSTANCE;
    }

    public MatchToggleAction(MatchOptionViewModel viewModel, boolean enabled, int kind) {
        super(0);
        this.kind = kind;
        this.target = viewModel;
        this.enabled = enabled;
    }

    public MatchToggleAction(boolean enabled, EmptyMaskView2 maskView, int kind) {
        super(0);
        this.kind = kind;
        this.enabled = enabled;
        this.target = maskView;
    }

    public MatchToggleAction(boolean enabled, GuestLayout guestLayout, int kind) {
        super(0);
        this.kind = kind;
        this.enabled = enabled;
        this.target = guestLayout;
    }

    /**
     * Stores a no-argument callback for kinds 3, 7, 8, 11, 12 and 13, where whether it runs
     * depends on both the kind and enabled.
     */
    public MatchToggleAction(boolean enabled, Function0 function, int kind) {
        super(0);
        this.kind = kind;
        this.enabled = enabled;
        this.target = function;
    }

    /**
     * Stores a one-argument callback for kinds 9 and 10, which always call it with the negated
     * flag.
     */
    public MatchToggleAction(Function1 function, boolean enabled, int kind) {
        super(0);
        this.kind = kind;
        this.target = function;
        this.enabled = enabled;
    }

    public MatchToggleAction(MatchAIHistoryViewModel viewModel, boolean enabled, int kind) {
        super(0);
        this.kind = kind;
        this.target = viewModel;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        // A kind outside 0 to 13 falls through to default and returns null instead of throwing.
        switch (this.kind) {
            case 0:
                return invoke$0(this);
            case 1:
                return invoke$1(this);
            case 2:
                return invoke$2(this);
            case 3:
                return invoke$3(this);
            case 4:
                return invoke$4(this);
            case 5:
                return invoke$5(this);
            case 6:
                return invoke$6(this);
            case 7:
                return invoke$7(this);
            case 8:
                return invoke$8(this);
            case 9:
                return invoke$9(this);
            case 10:
                return invoke$10(this);
            case 11:
                return invoke$11(this);
            case 12:
                return invoke$12(this);
            case 13:
                return invoke$13(this);
            default:
                return null;
        }
    }
}
