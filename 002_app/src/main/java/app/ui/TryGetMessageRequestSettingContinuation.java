/*
 * Resumption state for the setting helper's tryGetMessageRequestSetting, keeping only the result
 * and label. invokeSuspend passes this object back into that function each time the coroutine
 * resumes.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.util.MessageRequestSettingHelper", f = "MessageRequestSettingHelper.kt", l = 32, m = "tryGetMessageRequestSetting")
public final class TryGetMessageRequestSettingContinuation extends ContinuationImpl {
    public final MessageRequestSettingHelper settingHelper;
    public Object result;
    public int resumeLabel;

    public TryGetMessageRequestSettingContinuation(MessageRequestSettingHelper messageRequestSettingHelper, Continuation<? super TryGetMessageRequestSettingContinuation> continuation) {
        super((Continuation) continuation);
        this.settingHelper = messageRequestSettingHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginTrace("MessageRequestSettingHelper@859d.tryGetMessageRequestSetting$1");

        this.result = obj;
        // Setting the high bit tells the re-entered function, per the Kotlin continuation
        // convention, to resume with this object rather than treat the call as new.
        this.resumeLabel |= Integer.MIN_VALUE;
        Object objTryGetMessageRequestSetting = this.settingHelper.tryGetMessageRequestSetting(this);
        TraceLogger.endTrace("MessageRequestSettingHelper@859d.tryGetMessageRequestSetting$1");
        return objTryGetMessageRequestSetting;
    }
}
