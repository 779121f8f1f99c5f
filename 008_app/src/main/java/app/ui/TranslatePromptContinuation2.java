/*
 * Continuation for the suspending translatePromptAndSetData of the prepare-stage component; on
 * resumption it stores the result and re-enters that method with itself inside a named trace
 * section.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.preview.AIEffectPrepareStageComponent", f = "AIEffectPrepareStageComponent.kt", l = {179}, m = "translatePromptAndSetData")
public final class TranslatePromptContinuation2 extends ContinuationImpl {
    // L$0 keeps a local of the suspended call, and label its resume point, between suspensions.
    public Object L$0;
    public Object result;
    public int label;
    public final AIEffectPrepareStageComponent this$0;

    public TranslatePromptContinuation2(AIEffectPrepareStageComponent owner, Continuation<? super TranslatePromptContinuation2> completion) {
        super((Continuation) completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AIEffectPrepareStageComponent@58.translatePromptAndSetData$1");
        this.result = obj;
        // The sign bit of label marks the re-entry as a resumption rather than a fresh call to
        // translatePromptAndSetData.
        this.label |= Integer.MIN_VALUE;
        Object access$translatePromptAndSetData = this.this$0.translatePromptAndSetData(null, this);
        TraceLogger.end("AIEffectPrepareStageComponent@58.translatePromptAndSetData$1");
        return access$translatePromptAndSetData;
    }
}
