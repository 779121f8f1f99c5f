/*
 * A coroutine body that stops or restarts the shared OutreachVideoPlayScheduler timer job in
 * response to a named event. A name found in stopEvents cancels the stored job and clears the
 * field. A name found in startEvents launches a new OutreachPlayTimerCoroutine in the scheduler's
 * scope and stores its job, unless timingSeconds is empty. The stop branch runs first, so a name
 * in both lists ends with a fresh timer. All of this state lives in static fields of the
 * scheduler.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.JobSupport;

import org.json.JSONObject;

@DebugMetadata(c = "com.ss.android.ugc.aweme.outreach.dispersion.monitor.OutreachVideoPlayTimer$onEventV3$2", f = "OutreachVideoPlayTimer.kt", l = {}, m = "invokeSuspend")
public final class OutreachTimerEventCoroutine extends SuspendLambda implements Function2 {
    public final String eventName;
    public final JSONObject payload;

    // The parameters come in the order name, continuation, payload; create keeps that order when
    // it clones the instance.
    public OutreachTimerEventCoroutine(String str, Continuation continuation, JSONObject eventObject) {
        super(2, continuation);
        this.eventName = str;
        this.payload = eventObject;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new OutreachTimerEventCoroutine(this.eventName, continuation, this.payload);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OutreachTimerEventCoroutine) create(obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("OutreachVideoPlayTimer@c37a.onEventV3$2");
        CoroutineIntrinsics.suspendedMarker();
        ResultUtils.throwOnFailure(result);
        // A null list is handled like an empty one: the branch is skipped.
        List<String> list = OutreachVideoPlayScheduler.stopEvents;
        if (list != null && list.contains(this.eventName)) {
            OutreachVideoPlayScheduler.INSTANCE.getClass();
            JobSupport support = OutreachVideoPlayScheduler.job;
            if (support != null) {
                support.cancel(null);
            }
            // The field is cleared even when no job existed, so it is null after any stop event.
            OutreachVideoPlayScheduler.job = null;
        }
        List<String> list2 = OutreachVideoPlayScheduler.startEvents;
        if (list2 != null && list2.contains(this.eventName)) {
            OutreachVideoPlayScheduler v = OutreachVideoPlayScheduler.INSTANCE;
            String s = this.eventName;
            JSONObject object = this.payload;
            v.getClass();
            // With no timings to schedule, only a debug log is written, and any existing job is
            // left untouched.
            if (OutreachVideoPlayScheduler.timingSeconds.isEmpty()) {
                ModuleLogger.INSTANCE.getClass();
                ModuleLogger.debug("startTimer return. timing list is empty");
            } else {
                // Restart the timer if one is still running.
                JobSupport job = OutreachVideoPlayScheduler.job;
                if (job != null && job.isActive()) {
                    JobSupport job2 = OutreachVideoPlayScheduler.job;
                    if (job2 != null) {
                        job2.cancel(null);
                    }
                    OutreachVideoPlayScheduler.job = null;
                }
                // A job that exists but is no longer active is simply overwritten here, without a
                // cancel call.
                OutreachVideoPlayScheduler.job = CoroutineLauncher.launch(OutreachVideoPlayScheduler.scope, null, null, new OutreachPlayTimerCoroutine(s, null, object), 3);
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("OutreachVideoPlayTimer@c37a.onEventV3$2");
        return unit;
    }
}
