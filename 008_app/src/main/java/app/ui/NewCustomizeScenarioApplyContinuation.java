/*
 * Carries the suspended state of AimeCustomizeViewModelV2.newCustomizeScenarioApply in Kotlin's
 * continuation scheme. The L$ fields hold the callbacks, captured references and other values the
 * method still needs after a suspension, result takes the resume value and label marks where to
 * continue. On resume, invokeSuspend records the result, flags label and calls
 * newCustomizeScenarioApply again with this continuation, traced between TraceLogger begin and
 * end.
 */
package app.ui;

import com.ss.android.ugc.aweme.aime.aimegeneration.customize.viewmodel.AimeCustomizeViewModelV2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aime.aimegeneration.customize.viewmodel.AimeCustomizeViewModelV2", f = "AimeCustomizeViewModelV2.kt", l = {566, 566, 574}, m = "newCustomizeScenarioApply")
public final class NewCustomizeScenarioApplyContinuation extends ContinuationImpl
{

    public Function2 L$0;

    public CapturedObjectRef L$1;

    public Object L$2;

    public Object L$3;

    public Function2 L$4;

    public CapturedValueRef L$5;

    public Function2 L$6;

    public Function0 L$7;

    // $FF: synthetic field
    public Object result;

    // $FF: synthetic field
    public int label;

    // $FF: synthetic field
    public final AimeCustomizeViewModelV2 this$0;

    public NewCustomizeScenarioApplyContinuation(AimeCustomizeViewModelV2 viewModel, Continuation<? super NewCustomizeScenarioApplyContinuation> completion) {
        super(completion);
        this.this$0 = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("AimeCustomizeViewModelV2@83ed.newCustomizeScenarioApply$1");
        this.result = result;
        // The sign bit in label marks a resume rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.this$0.newCustomizeScenarioApply(null, null, null, null, null, null, null, null, this);
        TraceLogger.end("AimeCustomizeViewModelV2@83ed.newCustomizeScenarioApply$1");
        return outcome;
    }
}
