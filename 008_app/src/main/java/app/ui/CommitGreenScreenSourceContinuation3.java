/*
 * Runs a coroutine body for TTEditHitPanelViewModel that clears its loading flag by calling
 * StateViewModel.setState with false on viewModel.loadingState. It takes no input of its own.
 * invoke builds a new instance bound to the same view model and runs its body once, and that body
 * has no suspension point.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.fragment.edithint.TTEditHitPanelViewModel;
import com.bytedance.effectcreatormobile.infrastructure.utils.StateViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.fragment.edithint.TTEditHitPanelViewModel$commitGreenScreenSource$1$1", f = "TTEditHitPanelViewModel.kt", l = {}, m = "invokeSuspend")
public final class CommitGreenScreenSourceContinuation3 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final TTEditHitPanelViewModel viewModel;

    public CommitGreenScreenSourceContinuation3(TTEditHitPanelViewModel tTEditHitPanelViewModel, Continuation<? super CommitGreenScreenSourceContinuation3> continuation) {
        super(2, continuation);
        this.viewModel = tTEditHitPanelViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The scope argument is ignored, because each run needs only the view model.
        return new CommitGreenScreenSourceContinuation3(this.viewModel, (Continuation<? super CommitGreenScreenSourceContinuation3>) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CommitGreenScreenSourceContinuation3) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TTEditHitPanelViewModel@a5bb.commitGreenScreenSource$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // This call is the entire body. It sets false unconditionally, even if the state is
        // already false.
        StateViewModel.setState(this.viewModel.loadingState, false);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("TTEditHitPanelViewModel@a5bb.commitGreenScreenSource$1$1");
        return unit;
    }
}
