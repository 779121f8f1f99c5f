/*
 * Continuation object for the suspending setDataToFeatureInternal of the prepare-stage component;
 * when resumed it re-enters that method with itself, inside a named trace section.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.preview.AIEffectPrepareStageComponent", f = "AIEffectPrepareStageComponent.kt", l = {276}, m = "setDataToFeatureInternal")
public final class SetDataToFeatureContinuation3 extends ContinuationImpl {
    // L$0, L$1 (an Effect) and L$2 keep the suspended call's locals, and label its resume point,
    // between suspensions.
    public Object L$0;
    public Effect L$1;
    public Object L$2;
    public int label;
    public Object result;
    public final AIEffectPrepareStageComponent this$0;

    public SetDataToFeatureContinuation3(AIEffectPrepareStageComponent owner, Continuation<? super SetDataToFeatureContinuation3> completion) {
        super((Continuation) completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AIEffectPrepareStageComponent@58.setDataToFeatureInternal$1");
        this.result = obj;
        // Setting the sign bit of label lets the re-entered method tell this resumption from a
        // fresh call, after result has stored the value it resumes with.
        this.label |= Integer.MIN_VALUE;
        Object access$setDataToFeatureInternal = this.this$0.setDataToFeatureInternal(null, this);
        TraceLogger.end("AIEffectPrepareStageComponent@58.setDataToFeatureInternal$1");
        return access$setDataToFeatureInternal;
    }
}
