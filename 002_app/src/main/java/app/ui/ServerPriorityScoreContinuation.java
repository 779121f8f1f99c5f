/*
 * Resumption state for the setting helper's getServerPriorityCriteriaScore. Only the result and
 * label are kept here, and invokeSuspend re-enters that function with this object whenever the
 * coroutine resumes.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.util.MessageRequestSettingHelper", f = "MessageRequestSettingHelper.kt", l = 110, m = "getServerPriorityCriteriaScore$im_chatlist_impl_release")
public final class ServerPriorityScoreContinuation extends ContinuationImpl {
    public final MessageRequestSettingHelper settingHelper;
    public Object result;
    public int resumeLabel;

    public ServerPriorityScoreContinuation(MessageRequestSettingHelper messageRequestSettingHelper, Continuation<? super ServerPriorityScoreContinuation> continuation) {
        super((Continuation) continuation);
        this.settingHelper = messageRequestSettingHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginTrace("MessageRequestSettingHelper@859d.getServerPriorityCriteriaScore$1");

        this.result = obj;
        // The sign bit marks a resumption, so by the Kotlin continuation convention the re-entered
        // function continues with this object instead of wrapping a new one.
        this.resumeLabel |= Integer.MIN_VALUE;
        Object objServerPriorityCriteriaScore = this.settingHelper.getServerPriorityCriteriaScore(null, false, this);
        TraceLogger.endTrace("MessageRequestSettingHelper@859d.getServerPriorityCriteriaScore$1");
        return objServerPriorityCriteriaScore;
    }
}
