/*
 * Turns a size slider percentage into an absolute brush size. It places the size between
 * BrushDefaults.MIN_SIZE and MAX_SIZE. It copies the current config from the brush controller's
 * state flow with that size and hands it to updateBrush tagged "size".
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.preview.image.logic.AMEImageCutoutViewModel;
import com.bytedance.effectcreatormobile.creatortiktok.preview.image.logic.BrushConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuationImpl;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.preview.image.logic.AMEImageCutoutViewModel$changeBrushSize$1", f = "AMEImageCutoutViewModel.kt", l = {}, m = "invokeSuspend")
public final class BrushSizeChange extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final float $percent;
    public final AMEImageCutoutViewModel $viewModel;

    public BrushSizeChange(float f, AMEImageCutoutViewModel viewModel, Continuation<? super BrushSizeChange> continuation) {
        super(2, (Continuation) continuation);
        this.$percent = f;
        this.$viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new BrushSizeChange(this.$percent, this.$viewModel, (Continuation<? super BrushSizeChange>) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((BaseContinuationImpl) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.enter("AMEImageCutoutViewModel@497d.changeBrushSize$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // Scales the percent to a fraction, so 0 maps to MIN_SIZE and 100 maps to MAX_SIZE.
        float ratio = this.$percent / 100.0f;
        float maxSize = BrushDefaults.MAX_SIZE;
        // Example: if MIN_SIZE were 10 and MAX_SIZE 50, then 25 percent gives 0.25 * 40 + 10 = 20.
        // Nothing is clamped, so a percent above 100 gives a size beyond MAX_SIZE.
        float minSize = BrushDefaults.MIN_SIZE;
        // Map the percentage linearly onto the [min, max] brush size range
        BrushConfig basicBrushConfig = BrushConfig.copyWith$default(((BrushState) this.$viewModel.brushController.brushStateFlow.getValue()).config, null, ratio * (maxSize - minSize) + minSize, 0.0f, 0.0f, 123);
        // The config is read from the state flow when this body runs, so the new size starts from
        // the latest brush.
        this.$viewModel.brushController.updateBrush(basicBrushConfig, "size");
        Unit unit = Unit.INSTANCE;
        TraceLogger.exit("AMEImageCutoutViewModel@497d.changeBrushSize$1");
        return unit;
    }
}
