/*
 * Holds the suspended state of the score updater's reportAndNotify. requestId, startTime, config,
 * onDone, the update callback and the shared doneFlag survive suspension in these fields, and
 * invokeSuspend re-enters that function with this object.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.util.MessageRequestKvUpdater", f = "MessageRequestKvUpdater.kt", l = {208, 234}, m = "initPriorityScore")
public final class InitPriorityScoreContinuation2 extends ContinuationImpl {
    public Object updateCallback;

    public BooleanRef doneFlag;

    public Function0 onDone;
    public long requestId;
    public long startTime;

    public ScoreResult config;
    public final app.ui.PriorityScoreUpdater scoreUpdater;
    public Object result;
    public int resumeLabel;

    public InitPriorityScoreContinuation2(PriorityScoreUpdater priorityScoreUpdater, Continuation<? super InitPriorityScoreContinuation2> continuation) {
        super((Continuation) continuation);
        this.scoreUpdater = priorityScoreUpdater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginTrace("MessageRequestKvUpdater@d42f.initPriorityScore$1");

        this.result = obj;
        // Raising the sign bit of resumeLabel tells the re-entered function, under the Kotlin
        // continuation convention, that it is resuming rather than being called fresh.
        this.resumeLabel |= Integer.MIN_VALUE;
        Object objReportAndNotify = this.scoreUpdater.reportAndNotify(null, 0L, null, this);
        TraceLogger.endTrace("MessageRequestKvUpdater@d42f.initPriorityScore$1");
        return objReportAndNotify;
    }
}
