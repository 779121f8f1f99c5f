/*
 * Resumption state for the setting helper's updateMessageSetting, keeping its onSuccess and
 * onFailure callbacks across suspension. invokeSuspend re-enters that function with this object
 * when the coroutine resumes.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.util.MessageRequestSettingHelper", f = "MessageRequestSettingHelper.kt", l = 57, m = "updateMessageSetting")
public final class UpdateMessageSettingContinuation extends ContinuationImpl {
    public Function0 onFailure;

    public Function0 onSuccess;
    public final MessageRequestSettingHelper settingHelper;
    public Object result;
    public int resumeLabel;

    public UpdateMessageSettingContinuation(MessageRequestSettingHelper messageRequestSettingHelper, Continuation<? super UpdateMessageSettingContinuation> continuation) {
        super((Continuation) continuation);
        this.settingHelper = messageRequestSettingHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginTrace("MessageRequestSettingHelper@859d.updateMessageSetting$1");

        this.result = obj;
        this.resumeLabel |= Integer.MIN_VALUE;
        // The trace closes as soon as this call returns, so a suspended call yields a short span
        // and the resumption opens a new one.
        Object objUpdateMessageSetting = this.settingHelper.updateMessageSetting(false, null, null, this);
        TraceLogger.endTrace("MessageRequestSettingHelper@859d.updateMessageSetting$1");
        return objUpdateMessageSetting;
    }
}
