/*
 * Holds the suspended state of AbstractAiMeOverLayComponentViewModel.fetchAiMeModelAndStyleTasks,
 * following Kotlin's coroutine continuation scheme. The L$ fields keep values the method still
 * needs after a suspension, result receives the value delivered on resume, and label records where
 * to continue. When awaited work completes, invokeSuspend stores the result, flags the label and
 * calls back into the view-model method with this object, all between matching TraceLogger begin
 * and end tags.
 */
package app.ui;

import com.ss.android.ugc.aweme.aime.aimegeneration.viewmodel.AbstractAiMeOverLayComponentViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aime.aimegeneration.viewmodel.AbstractAiMeOverLayComponentViewModel", f = "AbstractAiMeOverLayComponentViewModel.kt", l = {111, 112, 127, 138, 159, 160, 198, 206, 212}, m = "fetchAiMeModelAndStyleTasks")
public final class FetchAiMeModelAndStyleTasksContinuation extends ContinuationImpl
{

    public Object L$0;

    public Object L$1;

    public Object L$2;

    public Function0 L$3;

    public Object L$4;

    public Object L$5;

    public Function1 L$6;

    public Object L$7;

    public Object L$8;

    // $FF: synthetic field
    public Object result;

    // $FF: synthetic field
    public int label;

    // $FF: synthetic field
    public final AbstractAiMeOverLayComponentViewModel this$0;

    public FetchAiMeModelAndStyleTasksContinuation(AbstractAiMeOverLayComponentViewModel viewModel, Continuation completion) {
        super(completion);
        this.this$0 = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("AbstractAiMeOverLayComponentViewModel@715b.fetchAiMeModelAndStyleTasks$1");
        this.result = result;
        // Setting the sign bit of label is the Kotlin convention telling the suspend method it is
        // being resumed with this continuation, not started fresh.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.this$0.fetchAiMeModelAndStyleTasks(null, null, null, null, null, null, null, this);
        TraceLogger.end("AbstractAiMeOverLayComponentViewModel@715b.fetchAiMeModelAndStyleTasks$1");
        return outcome;
    }
}
