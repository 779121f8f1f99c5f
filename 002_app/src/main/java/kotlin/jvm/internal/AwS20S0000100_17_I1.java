/*
 * Shares one captured long, eventId, among nine one-argument cases picked by tag. Cases 0, 1 and 5
 * are state reducers that return a copy of the incoming state with eventId placed in one field.
 * Cases 2, 3, 4, 6 and 7 perform the same steps, adding four parameters to a SparkContext. Case 8
 * is a predicate over map entries that uses eventId as an upper bound. Any other tag returns null.
 */
package kotlin.jvm.internal;

import app.ui.AiCoachState;
import app.ui.AssetDownloader;
import app.ErrorResult;
import app.ui.ExceptionEvent;
import app.ui.HighlightPageState;
import app.LambdaBase;
import app.ui.LiveReplySettingState;
import app.ui.RankEntry2;
import app.StringBuilderUtils;
import app.SuccessResult;
import app.ui.UserUtils;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdkapi.host.IHostAppContext;
import com.bytedance.hybrid.spark.SparkContext;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AwS20S0000100_17_I1 extends LambdaBase implements Function1 {
    public final int tag;
    /**
     * The only captured value; cases 0 to 7 use it as an id, while case 8 compares it with entry
     * values.
     */
    public long eventId;

    public AwS20S0000100_17_I1(long eventId, int tag) {
        super(1);
        this.tag = tag;
        this.eventId = eventId;
    }

    /**
     * Puts eventId in the twelfth value slot; which other fields copy takes from state is decided
     * by its last int argument, inside AiCoachState.
     */
    public static final Object invokeCase0(AwS20S0000100_17_I1 self, Object arg) {
        AiCoachState state = (AiCoachState) arg;
        return AiCoachState.copy(state, false, false, false, false, false, null, null, null, false, null, null, self.eventId,
                2047);
    }

    public static final Object invokeCase1(AwS20S0000100_17_I1 self, Object arg) {
        HighlightPageState state = (HighlightPageState) arg;
        // Stores an error result with eventId, -1L and the message "Do not have musics for 42"
        // when eventId is 42; the Exception is created here, so its stack trace starts in this
        // lambda.
        return HighlightPageState.copy(state, null, null, null, null, null, null, null, null, null,
                null, null, null, null, new ErrorResult(new ExceptionEvent(self.eventId,
                        -1L, StringBuilderUtils.release(StringBuilderUtils.obtain().append("Do not have musics for ").append(self.eventId)),
                        new Exception())),
                null, null, null, null, null, null, 1040383);
    }

    /**
     * Adds event_id, user_id as 0 when no user is logged in, aid and a fixed enter-from value;
     * with no host context, String.valueOf(Object) on null sends the text "null".
     */
    public static final Object invokeCase2(AwS20S0000100_17_I1 self, Object arg) {
        SparkContext sparkContext = (SparkContext) arg;
        sparkContext.addParam("event_id", String.valueOf(self.eventId));
        User currentUser = UserUtils.getCurrentUser();
        sparkContext.addParam("user_id", String.valueOf(
                currentUser != null ? currentUser.getId() : 0L));
        IHostAppContext hostAppContext = AssetDownloader.getHostAppContext();
        sparkContext.addParam("aid", String.valueOf(
                hostAppContext != null ? Integer.valueOf(hostAppContext.appId()) : null));
        sparkContext.addParam("live_event_enter_from", "live_preview_page");
        return Unit.INSTANCE;
    }

    /**
     * Same four parameters, in the same order and with the same fallbacks, as case 2.
     */
    public static final Object invokeCase3(AwS20S0000100_17_I1 self, Object arg) {
        SparkContext sparkContext = (SparkContext) arg;
        sparkContext.addParam("event_id", String.valueOf(self.eventId));
        User currentUser = UserUtils.getCurrentUser();
        sparkContext.addParam("user_id", String.valueOf(
                currentUser != null ? currentUser.getId() : 0L));
        IHostAppContext hostAppContext = AssetDownloader.getHostAppContext();
        sparkContext.addParam("aid", String.valueOf(
                hostAppContext != null ? Integer.valueOf(hostAppContext.appId()) : null));
        sparkContext.addParam("live_event_enter_from", "live_preview_page");
        return Unit.INSTANCE;
    }

    /**
     * Same four parameters and fallbacks as case 2.
     */
    public static final Object invokeCase4(AwS20S0000100_17_I1 self, Object arg) {
        SparkContext sparkContext = (SparkContext) arg;
        sparkContext.addParam("event_id", String.valueOf(self.eventId));
        User currentUser = UserUtils.getCurrentUser();
        sparkContext.addParam("user_id", String.valueOf(
                currentUser != null ? currentUser.getId() : 0L));
        IHostAppContext hostAppContext = AssetDownloader.getHostAppContext();
        sparkContext.addParam("aid", String.valueOf(
                hostAppContext != null ? Integer.valueOf(hostAppContext.appId()) : null));
        sparkContext.addParam("live_event_enter_from", "live_preview_page");
        return Unit.INSTANCE;
    }

    /**
     * Wraps eventId in a SuccessResult placed in the fourth value slot; the last int tells copy
     * which fields to keep from state.
     */
    public static final Object invokeCase5(AwS20S0000100_17_I1 self, Object arg) {
        LiveReplySettingState state = (LiveReplySettingState) arg;
        return LiveReplySettingState.copy(state, null, null, null,
                new SuccessResult(self.eventId), null, null, null, null, 503);
    }

    /**
     * Same four parameters and fallbacks as case 2.
     */
    public static final Object invokeCase6(AwS20S0000100_17_I1 self, Object arg) {
        SparkContext sparkContext = (SparkContext) arg;
        sparkContext.addParam("event_id", String.valueOf(self.eventId));
        User currentUser = UserUtils.getCurrentUser();
        sparkContext.addParam("user_id", String.valueOf(
                currentUser != null ? currentUser.getId() : 0L));
        IHostAppContext hostAppContext = AssetDownloader.getHostAppContext();
        sparkContext.addParam("aid", String.valueOf(
                hostAppContext != null ? Integer.valueOf(hostAppContext.appId()) : null));
        sparkContext.addParam("live_event_enter_from", "live_preview_page");
        return Unit.INSTANCE;
    }

    /**
     * Same four parameters and fallbacks as case 2.
     */
    public static final Object invokeCase7(AwS20S0000100_17_I1 self, Object arg) {
        SparkContext sparkContext = (SparkContext) arg;
        sparkContext.addParam("event_id", String.valueOf(self.eventId));
        User currentUser = UserUtils.getCurrentUser();
        sparkContext.addParam("user_id", String.valueOf(
                currentUser != null ? currentUser.getId() : 0L));
        IHostAppContext hostAppContext = AssetDownloader.getHostAppContext();
        sparkContext.addParam("aid", String.valueOf(
                hostAppContext != null ? Integer.valueOf(hostAppContext.appId()) : null));
        sparkContext.addParam("live_event_enter_from", "live_preview_page");
        return Unit.INSTANCE;
    }

    /**
     * Returns true when the entry's value is at most eventId and ignores the key: with eventId
     * 100, value 100 gives true and 101 gives false.
     */
    public static final Object invokeCase8(AwS20S0000100_17_I1 self, Object arg) {
        Map.Entry entry = (Map.Entry) arg;
        RankEntry2 rankItem = (RankEntry2) entry.getValue();
        return rankItem.value <= self.eventId;
    }

    @Override
    public final Object invoke(Object arg) {
        // Dispatch picks exactly one case by tag, and the result is boxed as Object.
        switch (tag) {
            case 0: return invokeCase0((AwS20S0000100_17_I1) this, arg);
            case 1: return invokeCase1((AwS20S0000100_17_I1) this, arg);
            case 2: return invokeCase2((AwS20S0000100_17_I1) this, arg);
            case 3: return invokeCase3((AwS20S0000100_17_I1) this, arg);
            case 4: return invokeCase4((AwS20S0000100_17_I1) this, arg);
            case 5: return invokeCase5((AwS20S0000100_17_I1) this, arg);
            case 6: return invokeCase6((AwS20S0000100_17_I1) this, arg);
            case 7: return invokeCase7((AwS20S0000100_17_I1) this, arg);
            case 8: return invokeCase8((AwS20S0000100_17_I1) this, arg);
            default: return null;
        }
    }
}
