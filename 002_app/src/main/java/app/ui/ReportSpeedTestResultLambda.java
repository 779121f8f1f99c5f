/*
 * Coroutine body that reports one story-edit upload speed-test result as a tracking event. It
 * copies the probe speed, timing label, three flags and a weak-network snapshot into a parameter
 * builder and logs "story_edit_speed_test_result". Every failure while building or logging is
 * caught and dropped, so the body always returns Unit and never suspends.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.story.edit.speed.StoryEditSpeedTestComponent$reportSpeedTestResultOnBackground$1", f = "StoryEditSpeedTestComponent.kt", l = {}, m = "invokeSuspend")
public final class ReportSpeedTestResultLambda extends SuspendLambda implements Function2 {
    public final boolean $isVideoPublish;
    public final boolean $isWeakNetworkExpEnabled;
    public final String $speedAssignTiming;
    public final boolean $speedTestStarted;
    public final long $uploadProbeSpeed;
    public final WeakNetworkContext $weakNetworkContext;
    // Receiver object passed to create; the body does not read it.
    public Object p$;

    // Constructor order is probe speed, timing, speed-test-started, video-publish,
    // weak-network-experiment flag, then the context; create keeps the same order.
    public ReportSpeedTestResultLambda(long j, String str, boolean z, boolean z2, boolean z3, WeakNetworkContext weakNetworkContext, Continuation<? super ReportSpeedTestResultLambda> continuation) {
        super(2, (Continuation) continuation);
        this.$uploadProbeSpeed = j;
        this.$speedAssignTiming = str;
        this.$speedTestStarted = z;
        this.$isVideoPublish = z2;
        this.$isWeakNetworkExpEnabled = z3;
        this.$weakNetworkContext = weakNetworkContext;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceMachine.enterMethod("StoryEditSpeedTestComponent@4e64.reportSpeedTestResultOnBackground$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // Copies the captured values into locals before the try block, which reads only these.
        long j = this.$uploadProbeSpeed;
        String str = this.$speedAssignTiming;
        boolean z = this.$speedTestStarted;
        boolean z2 = this.$isVideoPublish;
        boolean z3 = this.$isWeakNetworkExpEnabled;
        WeakNetworkContext weakNetworkContext = this.$weakNetworkContext;
        Object outcome;
        // The whole build-and-log step sits in one try, so an exception from any put or from
        // logEvent skips the remaining puts and the event is not sent.
        try {
            EventParamBuilder paramBuilder = new EventParamBuilder();
            // The probe speed comes from the captured argument, not from the context's own
            // uploadProbeSpeed field.
            paramBuilder.putLong(j, "upload_probe_speed");
            // The timing string goes through putEncoded, unlike the numeric puts.
            paramBuilder.putEncoded("speed_assign_timing", str);
            // Booleans are logged as 1 or 0; for example, a started test with no video publish
            // gives speed_test_started=1 and is_video_publish=0.
            paramBuilder.putInt(z ? 1 : 0, "speed_test_started");
            paramBuilder.putInt(z2 ? 1 : 0, "is_video_publish");
            paramBuilder.putInt(z3 ? 1 : 0, "is_weak_network_exp_enable");
            // A null context throws here, the catch takes it, and the event is not sent.
            paramBuilder.putInt(weakNetworkContext.isWeakNetwork ? 1 : 0, "is_weak_network");
            paramBuilder.putInt(weakNetworkContext.isSpeedTestTimeout ? 1 : 0, "is_speed_test_timeout");
            paramBuilder.putInt(weakNetworkContext.isTtnetSlow ? 1 : 0, "is_ttnet_slow");
            paramBuilder.putInt(weakNetworkContext.ttnetNqeLevel, "ttnet_nqe_level");
            // The context's speedToGetEncodeSetting and uploadProbeSpeed are not logged.
            paramBuilder.putLong(weakNetworkContext.elapsedMs, "speed_test_elapsed_ms");
            EventTracker2.logEvent("story_edit_speed_test_result", paramBuilder.values);
            outcome = Unit.INSTANCE;
            Result.constructor_impl(outcome);
        } catch (Throwable th) {
            // Wraps the caught throwable as a failed result instead of letting it escape the
            // coroutine.
            outcome = new ResultFailure(th);
            Result.constructor_impl(outcome);
        }
        // The extracted exception is discarded, so a failure leaves no trace beyond this point.
        Result.exceptionOrNull_impl(outcome);
        Unit unit = Unit.INSTANCE;
        TraceMachine.exitMethod("StoryEditSpeedTestComponent@4e64.reportSpeedTestResultOnBackground$1");
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ReportSpeedTestResultLambda reportSpeedTestResultLambda = new ReportSpeedTestResultLambda(this.$uploadProbeSpeed, this.$speedAssignTiming, this.$speedTestStarted, this.$isVideoPublish, this.$isWeakNetworkExpEnabled, this.$weakNetworkContext, (Continuation) continuation);
        reportSpeedTestResultLambda.p$ = obj;
        return (Continuation<Unit>) (Continuation) reportSpeedTestResultLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReportSpeedTestResultLambda) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
