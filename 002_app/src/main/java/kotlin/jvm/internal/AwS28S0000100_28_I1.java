/*
 * Holds one captured long and runs one of twelve single-argument bodies, chosen by the index given
 * at construction. Most bodies compare an item's id with the long and return the Boolean result.
 * The others use the long as a start time for an error report, as a field in a copied countdown
 * state, as a target id stamped into a task result, or wrap it in a LongWrapper.
 */
package kotlin.jvm.internal;

import app.Clock;
import app.ErrorInfo;
import app.EventReporter;
import app.ui.GuestEvent;
import app.ui.HangoutJoiner;
import app.ui.HistoryItem;
import app.LambdaBase;
import app.ui.LinkDataPacket;
import app.ui.LinkRecommendItem;
import app.ui.LinkTaskResult;
import app.ui.LongWrapper;
import app.ui.MatchCountDownState;
import app.ReportEvent;

import android.os.SystemClock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/*
 * Merged lambda capturing a single long; dispatchIndex selects which body runs.
 */
public class AwS28S0000100_28_I1 extends LambdaBase implements Function1 {
    /**
     * 0 through 11 select a body; any other value makes invoke return null.
     */
    public final int dispatchIndex;
    /**
     * Its meaning depends on the body: a start time in milliseconds for index 0, an id for the
     * matchers, and a target id or state value for the rest.
     */
    public long value;

    public AwS28S0000100_28_I1(long j, int i) {
        super(1);
        this.dispatchIndex = i;

        this.value = j;
    }

    @Override
    public final Object invoke(Object obj) {
        // The single argument is handed to the chosen body, and each body casts it to the type it
        // expects.
        switch (this.dispatchIndex) {
            case 0:
                return onFetchFailed(this, obj);
            case 1:
                return matchesLinkPacket(this, obj);
            case 2:
                return matchesRecommend(this, obj);
            case 3:
                return resetCountDown(this, obj);
            case 4:
                return onTaskStamp(this, obj);
            case 5:
                return onTaskStampAlt(this, obj);
            case 6:
                return matchesHistoryItem(this, obj);
            case 7:
                return matchesGuestEvent(this, obj);
            case 8:
                return isGuestEventInRoom(this, obj);
            case 9:
                return isGuestEventOfRoom(this, obj);
            case 10:
                return isGuestEventRoom(this, obj);
            case 11:
                return wrapValue(this, obj);
            default:
                return null;
        }
    }

    /*
     * Logs the failed feed fetch and reports it with the elapsed time since the captured start time.
     */
    public static final Object onFetchFailed(AwS28S0000100_28_I1 self, Object obj) {
        Throwable e = (Throwable) obj;
        HangoutJoiner.logError("MultiTopLiveInteractAssem", "topModuleAssem fetch feedItems failed", e);
        ErrorInfo errorInfo = HangoutJoiner.parseError(e);
        // For example, a value of 1000000 and a failure at clock time 1002500 give an elapsed time
        // of 2500.
        long elapsedMillis = System.currentTimeMillis() - self.value;
        String str = errorInfo.message;
        // A null message becomes an empty string and a null code stays null, while the detail is
        // passed as it is.
        if (str == null) str = "";
        Integer num = errorInfo.code;
        String num2 = num != null ? num.toString() : null;
        String str2 = errorInfo.detail;
        EventReporter.report(new ReportEvent("top_module_room", "MultiTopLiveInteractModuleAssem#enterRoomByRealtimeData, onFailed", elapsedMillis, "error", str, num2, str2));
        return Unit.INSTANCE;
    }

    public static final Object matchesLinkPacket(AwS28S0000100_28_I1 self, Object obj) {
        LinkDataPacket it = (LinkDataPacket) obj;
        // The result is a primitive comparison boxed to a Boolean; any non-LinkDataPacket argument
        // throws a ClassCastException.
        return it.id == self.value;
    }

    public static final Object matchesGuestEvent(AwS28S0000100_28_I1 self, Object obj) {
        GuestEvent it = (GuestEvent) obj;
        return it.id == self.value;
    }

    public static final Object matchesRecommend(AwS28S0000100_28_I1 self, Object obj) {
        LinkRecommendItem it = (LinkRecommendItem) obj;
        return it.id == self.value;
    }

    /*
     * Returns a copy of the state with the captured value set.
     */
    public static final Object resetCountDown(AwS28S0000100_28_I1 self, Object obj) {
        MatchCountDownState st = (MatchCountDownState) obj;
        // A new state is returned and st itself is not changed here.
        return MatchCountDownState.copy(st, null, false, null, self.value, false, null, 119);
    }

    /*
     * Stamps uptime and clock time into the task result; stores the captured value when non-zero.
     */
    public static final Object onTaskStamp(AwS28S0000100_28_I1 self, Object obj) {
        LinkTaskResult tb = (LinkTaskResult) obj;
        tb.uptimeMillis = SystemClock.uptimeMillis();
        tb.timestamp = Clock.now();
        // A zero value leaves targetId as it was, so 0 means no target; uptime and timestamp are
        // always overwritten.
        if (self.value != 0L) {
            tb.targetId = self.value;
        }
        return Unit.INSTANCE;
    }

    /**
     * Same stamping as onTaskStamp, reached through index 5.
     */
    public static final Object onTaskStampAlt(AwS28S0000100_28_I1 self, Object obj) {
        LinkTaskResult tb = (LinkTaskResult) obj;
        tb.uptimeMillis = SystemClock.uptimeMillis();
        tb.timestamp = Clock.now();
        if (self.value != 0L) {
            tb.targetId = self.value;
        }
        return Unit.INSTANCE;
    }

    public static final Object matchesHistoryItem(AwS28S0000100_28_I1 self, Object obj) {
        // Objects that are not a HistoryItem return false instead of throwing, unlike the other
        // matchers.
        return obj instanceof HistoryItem && ((HistoryItem) obj).target.getId() == self.value;
    }

    /**
     * Indexes 7 through 10 all run this same id check and give the same result for a given
     * GuestEvent.
     */
    public static final Object isGuestEventInRoom(AwS28S0000100_28_I1 self, Object obj) {
        GuestEvent it = (GuestEvent) obj;
        return it.id == self.value;
    }

    public static final Object isGuestEventOfRoom(AwS28S0000100_28_I1 self, Object obj) {
        GuestEvent it = (GuestEvent) obj;
        return it.id == self.value;
    }

    public static final Object isGuestEventRoom(AwS28S0000100_28_I1 self, Object obj) {
        GuestEvent it = (GuestEvent) obj;
        return it.id == self.value;
    }

    public static final Object wrapValue(AwS28S0000100_28_I1 self, Object unused) {
        // The long is boxed before wrapping, and a null argument throws a NullPointerException
        // from getClass.
        Long boxedValue = self.value;
        unused.getClass();
        return new LongWrapper(boxedValue);
    }
}
