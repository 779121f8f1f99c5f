/*
 * Holds the suspended state of the score updater's runUpdate. onDone, config and startTime keep
 * that function's values across suspension, and invokeSuspend re-enters runUpdate with this object
 * when the coroutine resumes.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.util.MessageRequestKvUpdater", f = "MessageRequestKvUpdater.kt", l = {171, 177, 192}, m = "initOrUpdatePriorityScore$im_chatlist_impl_release")
public final class InitOrUpdatePriorityScoreContinuation extends ContinuationImpl {
    public Function0 onDone;

    public ScoreResult config;
    public long startTime;
    public final app.ui.PriorityScoreUpdater scoreUpdater;
    public Object result;
    public int resumeLabel;

    public InitOrUpdatePriorityScoreContinuation(PriorityScoreUpdater priorityScoreUpdater, Continuation<? super InitOrUpdatePriorityScoreContinuation> continuation) {
        super((Continuation) continuation);
        this.scoreUpdater = priorityScoreUpdater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginTrace("MessageRequestKvUpdater@d42f.initOrUpdatePriorityScore$1");

        this.result = obj;
        this.resumeLabel |= Integer.MIN_VALUE;
        // The trace closes as soon as this call returns, whether it finished or suspended, so each
        // span times a single resumption.
        Object objRunUpdate = this.scoreUpdater.runUpdate(null, this);
        TraceLogger.endTrace("MessageRequestKvUpdater@d42f.initOrUpdatePriorityScore$1");
        return objRunUpdate;
    }
}
