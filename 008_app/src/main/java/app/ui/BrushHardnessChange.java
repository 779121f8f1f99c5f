/*
 * Turns a hardness slider percentage into a new brush config. It reads the current config from the
 * brush controller's state flow and copies it with the computed hardness. It then hands the copy
 * to updateBrush tagged "hardness". Nothing suspends, so the whole update runs in one call.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.preview.image.logic.AMEImageCutoutViewModel;
import com.bytedance.effectcreatormobile.creatortiktok.preview.image.logic.BrushConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuationImpl;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.preview.image.logic.AMEImageCutoutViewModel$changeBrushHardness$1", f = "AMEImageCutoutViewModel.kt", l = {}, m = "invokeSuspend")
public final class BrushHardnessChange extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final float $percent;
    public final AMEImageCutoutViewModel $viewModel;

    public BrushHardnessChange(float f, AMEImageCutoutViewModel viewModel, Continuation<? super BrushHardnessChange> continuation) {
        super(2, (Continuation) continuation);
        this.$percent = f;
        this.$viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new BrushHardnessChange(this.$percent, this.$viewModel, (Continuation<? super BrushHardnessChange>) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((BaseContinuationImpl) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.enter("AMEImageCutoutViewModel@497d.changeBrushHardness$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // Scales the percent to a fraction: 50 gives 0.5 and 100 gives 1.0. No clamping is done,
        // so 150 becomes 1.5.
        float hardness = this.$percent / 100.0f;
        // The config comes from the flow's value when this body runs, not when the coroutine was
        // created.
        BrushConfig basicBrushConfig = BrushConfig.copyWith$default(((BrushState) this.$viewModel.brushController.brushStateFlow.getValue()).config, null, 0.0f, hardness, 0.0f, 119);
        // The "hardness" tag travels with the config into updateBrush. It is the only difference
        // from the size and opacity paths at this call.
        this.$viewModel.brushController.updateBrush(basicBrushConfig, "hardness");
        Unit unit = Unit.INSTANCE;
        TraceLogger.exit("AMEImageCutoutViewModel@497d.changeBrushHardness$1");
        return unit;
    }
}
