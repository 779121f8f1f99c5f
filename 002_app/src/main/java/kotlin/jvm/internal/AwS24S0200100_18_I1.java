/*
 * Wraps one of several zero-argument callbacks in a single Function0, and the variant given to the
 * constructor decides which static body invoke runs. Most bodies are throttles. Each compares the
 * current clock with a stored last-run time and calls a wrapped action only once intervalMillis
 * has passed, writing the new time before the call. The last-run time lives in a MutableState, a
 * ClickTimer or element 0 of a long array, and each body casts target and callback to fixed types,
 * so the constructor used must match the variant. Variant 2 instead checks a countdown and
 * finishes it locally when its remaining time is zero.
 */
package kotlin.jvm.internal;

import app.ui.CallbackHolder;
import app.ui.ClickTimer;
import app.ui.CountdownManager;
import app.ui.CountdownManagerHolder;
import app.CountdownState;
import app.ui.CountdownUserState;
import app.DebugLogger;
import app.LambdaBase;
import app.MutableState;
import app.StringBuilderUtils;
import app.ValueHolder;

import android.os.SystemClock;

import com.bytedance.android.live.liveinteract.multiguestv3.main.countdown.base.BaseCountdownViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AwS24S0200100_18_I1 extends LambdaBase implements Function0 {
    /**
     * Selects the body that invoke runs; only values 0 to 7 are handled, and any other value makes
     * invoke return null.
     */
    public final int variant;
    /**
     * target and callback are untyped slots whose real types depend on the constructor: target
     * holds a Function0, MutableState, view model or long array, and callback holds a ClickTimer,
     * Function0, user state or holder.
     */
    public Object target;
    public Object callback;
    /**
     * Minimum gap in milliseconds between two runs of the wrapped action; variant 2 only writes it
     * into its log message.
     */
    public long intervalMillis;

    /**
     * Fits the bodies that cast callback to ClickTimer and target to Function0, which are variants
     * 1, 3 and 6.
     */
    public AwS24S0200100_18_I1(long intervalMillis, Function0 action, ClickTimer clickTimer, int variant) {
        super(0);
        this.variant = variant;
        this.intervalMillis = intervalMillis;
        this.target = action;
        this.callback = clickTimer;
    }

    /**
     * Fits the elapsed-realtime bodies, variants 0, 5 and 7, which keep the last run time as a
     * Long inside the MutableState.
     */
    public AwS24S0200100_18_I1(MutableState lastTime, long intervalMillis, Function0 action, int variant) {
        super(0);
        this.variant = variant;
        this.target = lastTime;
        this.intervalMillis = intervalMillis;
        this.callback = action;
    }

    /**
     * Fits variant 2, the countdown check.
     */
    public AwS24S0200100_18_I1(BaseCountdownViewModel viewModel, CountdownUserState userState, long intervalMillis,
            int variant) {
        super(0);
        this.variant = variant;
        this.target = viewModel;
        this.callback = userState;
        this.intervalMillis = intervalMillis;
    }

    /**
     * Fits variant 4, which keeps the last run time in lastTime[0] and reads the action from the
     * holder on each run.
     */
    public AwS24S0200100_18_I1(long[] lastTime, long intervalMillis, CallbackHolder actionHolder, int variant) {
        super(0);
        this.variant = variant;
        this.target = lastTime;
        this.intervalMillis = intervalMillis;
        this.callback = actionHolder;
    }

    /**
     * Uses SystemClock.elapsedRealtime, which does not jump when the wall clock is changed. A null
     * stored value counts as 0, so the first call runs once uptime exceeds the interval.
     */
    public static final Object invokeRealtimeCallbackHolder(kotlin.jvm.internal.AwS24S0200100_18_I1 self) {
        long now = SystemClock.elapsedRealtime();
        Long last = (Long) ((MutableState) self.target).value;
        long lastMs = last != null ? last.longValue() : 0L;
        // The test is strict: with interval 500 and a last run at 1000, a call at 1500 is skipped
        // and one at 1501 runs. The time is stored before the action, so an action that throws
        // still starts a new window, and a nested call from inside the action is throttled.
        if (now - lastMs > self.intervalMillis) {
            ((MutableState) self.target).value = Long.valueOf(now);
            ((Function0) self.callback).invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same throttle on System.currentTimeMillis, with the last time kept in the ClickTimer; if the
     * wall clock is set back, the difference goes negative and calls are skipped until the clock
     * passes the stored time plus the interval.
     */
    public static Object invokeClickTimerCallbackAlt(kotlin.jvm.internal.AwS24S0200100_18_I1 self) {
        long now = System.currentTimeMillis();
        if (now - ((ClickTimer) self.callback).getLastTime() > self.intervalMillis) {
            ((ClickTimer) self.callback).setLastTime(now);
            ((Function0) self.target).invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same strict wall-clock check as variant 1.
     */
    public static final Object invokeClickTimerCallback(kotlin.jvm.internal.AwS24S0200100_18_I1 self) {
        long now = System.currentTimeMillis();
        if (now - ((ClickTimer) self.callback).getLastTime() > self.intervalMillis) {
            ((ClickTimer) self.callback).setLastTime(now);
            ((Function0) self.target).invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same elapsed-realtime throttle over the MutableState as variant 0.
     */
    public static final Object invokeRealtimeCallback(kotlin.jvm.internal.AwS24S0200100_18_I1 self) {
        long now = SystemClock.elapsedRealtime();
        Long last = (Long) ((MutableState) self.target).value;
        long lastMs = last != null ? last.longValue() : 0L;
        if (now - lastMs > self.intervalMillis) {
            ((MutableState) self.target).value = Long.valueOf(now);
            ((Function0) self.callback).invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same elapsed-realtime throttle over the MutableState as variant 0.
     */
    public static final Object invokeRealtimeCallbackAlt(kotlin.jvm.internal.AwS24S0200100_18_I1 self) {
        long now = SystemClock.elapsedRealtime();
        Long last = (Long) ((MutableState) self.target).value;
        long lastMs = last != null ? last.longValue() : 0L;
        if (now - lastMs > self.intervalMillis) {
            ((MutableState) self.target).value = Long.valueOf(now);
            ((Function0) self.callback).invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * Uses >= instead of >, so with interval 300 and a last run at 1000, a call at exactly 1300
     * already runs. The action is taken from the holder at call time, so a replaced holder value
     * takes effect on the next run.
     */
    public static final Object invokeRealtimeArrayCallback(kotlin.jvm.internal.AwS24S0200100_18_I1 self) {
        long now = SystemClock.elapsedRealtime();
        long last = ((long[]) self.target)[0];
        if (now - last >= self.intervalMillis) {
            long[] arr = (long[]) self.target;
            arr[0] = now;
            ((Function0) ((ValueHolder) self.callback).getValue()).invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * Wall-clock throttle with the inclusive >= test, so a gap exactly equal to intervalMillis is
     * enough.
     */
    public static final Object invokeClickTimerCallbackAtInterval(kotlin.jvm.internal.AwS24S0200100_18_I1 self) {
        long now = System.currentTimeMillis();
        if (now - ((ClickTimer) self.callback).getLastTime() >= self.intervalMillis) {
            ((ClickTimer) self.callback).setLastTime(now);
            ((Function0) self.target).invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * Does nothing when the view model has no remaining time for the user key. If no manager is
     * registered, state stays null and nothing is finished.
     */
    public static final Object invokeCountdownStateUpdate(kotlin.jvm.internal.AwS24S0200100_18_I1 self) {
        Long remaining = BaseCountdownViewModel.getRemainingTime(((CountdownUserState) self.callback).userKey);
        if (remaining != null) {
            long remainingValue = remaining;
            String userKey = ((CountdownUserState) self.callback).userKey;
            CountdownManager manager = CountdownManagerHolder.get();
            CountdownState state = manager != null
                ? manager.getState(userKey)
                : null;
            // A countdown that reached zero but is still ongoing is finished on the client side.
            if (remainingValue == 0L && state == CountdownState.ONGOING) {
                // Runs only for an ongoing countdown at zero: it logs, reports the finish with
                // reason "other", then marks the key finished.
                StringBuilder builder = StringBuilderUtils.obtain().append(self.intervalMillis);
                StringBuilder message = builder.append(" second, client  manually change finish state");
                DebugLogger.log(12, ((BaseCountdownViewModel) self.target).getTag(), StringBuilderUtils.release(message), null, null);
                ((BaseCountdownViewModel) self.target).reportFinish((CountdownUserState) self.callback, "other");
                String finishedKey = ((CountdownUserState) self.callback).userKey;
                // The manager is fetched again rather than reused, and the mark is skipped if none
                // is registered at that moment.
                CountdownManager finishManager = CountdownManagerHolder.get();
                if (finishManager != null) {
                    finishManager.markFinished(finishedKey);
                }
            }
        }
        return Unit.INSTANCE;
    }

    // Runs the lambda body selected by variant.
    @Override
    public final Object invoke() {
        // Unknown variants return null rather than Unit.
        switch (variant) {
            case 0:
                return invokeRealtimeCallbackHolder(this);
            case 1:
                return invokeClickTimerCallbackAlt(this);
            case 2:
                return invokeCountdownStateUpdate(this);
            case 3:
                return invokeClickTimerCallbackAtInterval(this);
            case 4:
                return invokeRealtimeArrayCallback(this);
            case 5:
                return invokeRealtimeCallback(this);
            case 6:
                return invokeClickTimerCallback(this);
            case 7:
                return invokeRealtimeCallbackAlt(this);
            default:
                return null;
        }
    }
}
