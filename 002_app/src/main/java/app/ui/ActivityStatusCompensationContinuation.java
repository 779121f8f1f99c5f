/*
 * Holds the suspended state of ActivityStatusDataSource.updateActivityStatusFromCompensation
 * between resumptions. Its fields keep values across suspension points, and invokeSuspend stores
 * the incoming result and re-enters that method with this object as its continuation.
 */
package app.ui;

import X._03X3;
import X._03X5;

@CoroutineMeta(c = "com.ss.android.ugc.aweme.im.activity.status.sdk.core.ActivityStatusDataSource", f = "ActivityStatusDataSource.kt", l = {363, 366}, m = "updateActivityStatusFromCompensation")
public final class ActivityStatusCompensationContinuation extends _03X5 {
    public Object activityStatus;
    public Object item;
    public int label;
    public Object result;
    public Object status;
    public Object user;
    public final ActivityStatusDataSource this$0;

    public ActivityStatusCompensationContinuation(ActivityStatusDataSource activityStatusDataSource, _03X3<? super ActivityStatusCompensationContinuation> continuation) {
        this.this$0 = activityStatusDataSource;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("ActivityStatusDataSource@11bf.updateActivityStatusFromCompensation$1");
        this.result = result;
        // Mark the call as a resumption of this continuation.
        this.label |= Integer.MIN_VALUE;
        // The two null arguments do not carry the state; the re-entered method is handed this
        // continuation, whose result and label were just set above.
        Object updateFromCompensation = this.this$0.updateActivityStatusFromCompensation(null, null, this);
        TraceLogger.end("ActivityStatusDataSource@11bf.updateActivityStatusFromCompensation$1");
        return updateFromCompensation;
    }
}
