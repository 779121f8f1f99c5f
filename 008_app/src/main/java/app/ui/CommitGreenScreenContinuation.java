/*
 * Continuation for the view model's suspending commitGreenScreenSourceInner. Each resume stores
 * the delivered value, sets the resumed flag on the label, and re-enters that method with this
 * object. The method can then read result and labelState to carry on from the point where it
 * suspended.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.fragment.edithint.TTEditHitPanelViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.fragment.edithint.TTEditHitPanelViewModel", f = "TTEditHitPanelViewModel.kt", l = {40, 45}, m = "commitGreenScreenSourceInner")
public final class CommitGreenScreenContinuation extends ContinuationImpl {
    // Value or failure delivered on the latest resume, for the re-entered method to read.
    public Object result;
    // Suspension point reached so far; the resumed flag is kept in the top bit.
    public int labelState;
    public final TTEditHitPanelViewModel viewModel;

    public CommitGreenScreenContinuation(TTEditHitPanelViewModel viewModel, Continuation<? super CommitGreenScreenContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The trace section brackets the re-entry. It is closed only when the call returns
        // normally, because no finally block surrounds it.
        TraceLogger.begin("TTEditHitPanelViewModel@a5bb.commitGreenScreenSourceInner$1");
        this.result = result;
        // flag the state machine as being resumed
        this.labelState |= 0x80000000;
        // The two nulls are the arguments passed on each re-entry; passing this continuation is
        // what links the call to the saved state.
        result = this.viewModel.commitGreenScreenSourceInner(null, null, this);
        TraceLogger.end("TTEditHitPanelViewModel@a5bb.commitGreenScreenSourceInner$1");
        return result;
    }
}
