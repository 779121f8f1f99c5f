/*
 * Captures an int, an object and a String in a Function1 whose caseIndex selects one of four
 * bodies. Cases 0 and 2 configure an ActionButton2 from the captured values and attach a click
 * listener that wraps a captured Function0. Case 1 shows an apply dialog on a presenter. Case 3
 * handles a Boolean camera result for a ShootSession and ignores results whose generation no
 * longer matches.
 */
package kotlin.jvm.internal;

import app.listener.ClickListenerLambda;
import app.ui.ActionButton2;
import app.ui.LambdaBase;
import app.ui.LogEntry;
import app.ui.ShootSession;
import app.ui.ShootTracker;
import app.ui.StringBuilderUtils;
import app.ui.TrackEvent;
import app.ui.ViewUtils;

import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.MultiGuestV3GuestPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class AwS18S1101000_18_I1 extends LambdaBase implements Function1 {
    public final int caseIndex;
    public int variant;
    public Object target;
    public String label;

    /**
     * variant stores the session generation at capture time, which onShootResult compares with the
     * session's current generation.
     */
    public AwS18S1101000_18_I1(int variant, ShootSession shootSession, String effectId, int caseIndex) {
        super(1);
        this.caseIndex = caseIndex;
        this.variant = variant;
        this.target = shootSession;
        this.label = effectId;
    }

    public AwS18S1101000_18_I1(int variant, MultiGuestV3GuestPresenter presenter, String title, int caseIndex) {
        super(1);
        this.caseIndex = caseIndex;
        this.target = presenter;
        this.variant = variant;
        this.label = title;
    }

    /**
     * Arguments are stored out of order: flags becomes variant, type becomes the button text and
     * action becomes the click target.
     */
    public AwS18S1101000_18_I1(String type, int flags, Function0 action, int caseIndex) {
        super(1);
        this.caseIndex = caseIndex;
        this.variant = flags;
        this.label = type;
        this.target = action;
    }

    @Override
    public Object invoke(Object p1) {
        switch (caseIndex) {
            case 0:
                return styleButton(this, p1);
            case 1:
                return applyDialog(this, p1);
            case 2:
                return styleButtonAlt(this, p1);
            case 3:
                return onShootResult(this, p1);
            default:
                return null;
        }
    }

    public static Object styleButton(AwS18S1101000_18_I1 state, Object arg) {
        ActionButton2 $this$actionButton = (ActionButton2) arg;
        $this$actionButton.setButtonVariant(state.variant);
        // The two button cases differ only in the index given to ClickListenerLambda: 13 here and
        // 178 in styleButtonAlt.
        $this$actionButton.setButtonSize(3);
        $this$actionButton.setText(state.label);
        ViewUtils.setClickListener($this$actionButton, new ClickListenerLambda((Function0) state.target, 13));
        return Unit.INSTANCE;
    }

    /**
     * A non-Number argument fails the cast before the dialog is shown; the dialog uses the
     * captured variant and label.
     */
    public static final Object applyDialog(AwS18S1101000_18_I1 state, Object idx) {
        ((Number) idx).intValue();
        ((MultiGuestV3GuestPresenter) state.target).showApplyDialog(state.variant, state.label);
        return Unit.INSTANCE;
    }

    public static Object styleButtonAlt(AwS18S1101000_18_I1 state, Object arg) {
        ActionButton2 $this$actionButton = (ActionButton2) arg;
        $this$actionButton.setButtonVariant(state.variant);
        $this$actionButton.setButtonSize(3);
        $this$actionButton.setText(state.label);
        ViewUtils.setClickListener($this$actionButton, new ClickListenerLambda((Function0) state.target, 178));
        return Unit.INSTANCE;
    }

    /**
     * Handles the camera apply result: drops results of a stale generation, on success logs,
     * tracks and dismisses, otherwise logs the failure. label = effectId.
     */
    public static final Object onShootResult(AwS18S1101000_18_I1 state, Object value) {
        boolean ok = (Boolean) value;
        int generation = state.variant;
        ShootSession session = (ShootSession) state.target;
        // A result captured with generation 3 after the session has moved on to 4 is only logged;
        // nothing is tracked or dismissed.
        if (generation != session.generation) {
            session.logger.log(new LogEntry(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("shootWithEffect camera result dropped gen=").append(state.variant).append(" latest=").append(((ShootSession) state.target).generation))));
        } else if (ok) {
            session.logger.log(new LogEntry(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("shootWithEffect camera apply+dualInsert done id=").append(state.label).append(" \u2192 Domain dismiss"))));
            ShootTracker.track(TrackEvent.SHOOT, StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("camera apply+dualInsert ok id=").append(state.label).append(" enterFrom=effectSearch")));
            ShootSession currentSession = (ShootSession) state.target;
            // When onDismiss is set it replaces the session's own dismiss, so exactly one of the
            // two runs.
            Function0<Unit> onDismiss = currentSession.onDismiss;
            if (onDismiss != null) {
                onDismiss.invoke();
            } else {
                currentSession.dismiss();
            }
        } else {
            // A failed apply is only logged; nothing is tracked or dismissed.
            session.logger.log(new LogEntry(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("shootWithEffect camera apply failed id=").append(state.label))));
        }
        return Unit.INSTANCE;
    }
}
