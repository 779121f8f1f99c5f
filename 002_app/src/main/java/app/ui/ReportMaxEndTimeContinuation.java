/*
 * Coroutine body that sends the "streak_invite_banner_performance" event with two end times and
 * values derived from them. It reports both raw times and whether each lies at least 604800 before
 * the current time. It also reports their difference as the duration. The body runs once per
 * invoke without suspending and returns Unit.
 */
package app.ui;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.streak.impl.utils.StreakBannerManager$reportMaxEndTimeAccuracy$1", f = "StreakBannerManager.kt", l = {}, m = "invokeSuspend")
/* compiled from: StreakBannerManager.kt */
public final class ReportMaxEndTimeContinuation extends SuspendLambda implements Function2 {
    // End time compared against the request end time; duration is this minus $requestEndTime.
    public final long $currentEndTime;
    public final EventSender $eventSender;
    // End time from the request, reported as is and as the start of the duration.
    public final long $requestEndTime;

    public ReportMaxEndTimeContinuation(EventSender pd, long j, long j2, Continuation<? super ReportMaxEndTimeContinuation> continuation) {
        super(2, continuation);
        this.$eventSender = pd;
        this.$requestEndTime = j;
        this.$currentEndTime = j2;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Copies the sender and both times into a fresh instance; the value argument is dropped.
        return (Continuation<Unit>) (Continuation) new ReportMaxEndTimeContinuation(this.$eventSender, this.$requestEndTime, this.$currentEndTime, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((BaseContinuation) (Object) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Tracer.beginSection("StreakBannerManager@7eae.reportMaxEndTimeAccuracy$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        EventSender pd = this.$eventSender;
        // Exactly five key/value pairs, all values turned into strings.
        Pair[] pairArr = new Pair[5];
        pairArr[0] = new Pair("request_end_time", String.valueOf(this.$requestEndTime));
        pairArr[1] = new Pair("current_end_time", String.valueOf(this.$currentEndTime));
        AtomicBoolean holder = AtomicBooleanHolder.VALUE;
        // 604800 is 7 × 24 × 3600, so this matches the "7 days" key only when currentTime and the
        // end times are in seconds. The test is inclusive, so a gap of exactly 604800 reports
        // "true".
        pairArr[2] = new Pair("request_over_7_days", String.valueOf(TimeSource.currentTime() - this.$requestEndTime >= 604800));
        // Same test as above, applied to the current end time; currentTime is read again, so the
        // two checks can see slightly different clocks.
        pairArr[3] = new Pair("current_over_7_days", String.valueOf(TimeSource.currentTime() - this.$currentEndTime >= 604800));
        // Can be negative when the current end time is earlier than the request end time. For
        // example, 1000 and 1300 give "-300".
        pairArr[4] = new Pair("duration", String.valueOf(this.$currentEndTime - this.$requestEndTime));
        Map params = MapFactory.mapOf(pairArr);
        // Keys and values are sent exactly as built above, with no extra params.
        pd.sendEvent("streak_invite_banner_performance", params);
        Unit unit = Unit.INSTANCE;
        Tracer.endSection("StreakBannerManager@7eae.reportMaxEndTimeAccuracy$1");
        return unit;
    }
}
