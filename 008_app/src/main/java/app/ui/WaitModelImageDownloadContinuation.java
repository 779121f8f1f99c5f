/*
 * Continuation for the suspending waitModelImageDownloadSync of the prepare-stage component, which
 * has no saved locals beyond result and label; resuming re-enters that method with itself inside a
 * named trace section.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.preview.AIEffectPrepareStageComponent", f = "AIEffectPrepareStageComponent.kt", l = {144}, m = "waitModelImageDownloadSync")
public final class WaitModelImageDownloadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AIEffectPrepareStageComponent this$0;

    public WaitModelImageDownloadContinuation(AIEffectPrepareStageComponent owner, Continuation<? super WaitModelImageDownloadContinuation> completion) {
        super((Continuation) completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AIEffectPrepareStageComponent@58.waitModelImageDownloadSync$1");
        this.result = obj;
        // Setting the sign bit of label tells waitModelImageDownloadSync it is resuming with this
        // object, so it continues from the saved label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        Object access$waitModelImageDownloadSync = this.this$0.waitModelImageDownloadSync(this);
        TraceLogger.end("AIEffectPrepareStageComponent@58.waitModelImageDownloadSync$1");
        return access$waitModelImageDownloadSync;
    }
}
