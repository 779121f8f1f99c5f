/*
 * Resume state for CreationAsyncTaskManagerImpl.getUploadAuthKeyForSuggestPrompts. That method
 * takes no argument here besides this object, so invokeSuspend just saves the resumed value, flags
 * label and calls it again, returning its result inside a TraceLogger span.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl", f = "CreationAsyncTaskManagerImpl.kt", l = { 902 }, m = "getUploadAuthKeyForSuggestPrompts")
public final class UploadAuthKeyForSuggestPromptsContinuation extends _03X5 {
    public int label;
    public final CreationAsyncTaskManagerImpl manager;
    public Object result;

    public UploadAuthKeyForSuggestPromptsContinuation(CreationAsyncTaskManagerImpl manager, _03X3<? super UploadAuthKeyForSuggestPromptsContinuation> completion) {
        super((_03X3) completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        TraceLogger.begin("CreationAsyncTaskManagerImpl@3207.getUploadAuthKeyForSuggestPrompts$1");
        this.result = o;
        // Only bit 31 is set, leaving the lower bits of label as they were; label 1 becomes
        // 0x80000001.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.manager.getUploadAuthKeyForSuggestPrompts(this);
        TraceLogger.end("CreationAsyncTaskManagerImpl@3207.getUploadAuthKeyForSuggestPrompts$1");
        return outcome;
    }
}
