/*
 * Turns an opacity slider percentage into the brush colour list. BrushDefaults.gradient receives
 * the fraction and a fixed colour string. The current brush config is copied with the resulting
 * list and handed to updateBrush tagged "opacity". Unlike the size and hardness paths, opacity is
 * carried by the colours and not by a number field of the config.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.preview.image.logic.AMEImageCutoutViewModel;
import com.bytedance.effectcreatormobile.creatortiktok.preview.image.logic.BrushConfig;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuationImpl;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.preview.image.logic.AMEImageCutoutViewModel$changeBrushOpacity$1", f = "AMEImageCutoutViewModel.kt", l = {}, m = "invokeSuspend")
public final class BrushOpacityChange extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final float $percent;
    public final AMEImageCutoutViewModel $viewModel;

    public BrushOpacityChange(float f, AMEImageCutoutViewModel viewModel, Continuation<? super BrushOpacityChange> continuation) {
        super(2, (Continuation) continuation);
        this.$percent = f;
        this.$viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new BrushOpacityChange(this.$percent, this.$viewModel, (Continuation<? super BrushOpacityChange>) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((BaseContinuationImpl) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.enter("AMEImageCutoutViewModel@497d.changeBrushOpacity$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // The percent is divided as a double, unlike the float division in the size and hardness
        // paths: 40 becomes 0.4. The colour string is a fixed literal, so the fraction is the only
        // input that changes between calls. No clamping is done here.
        List brushColors = BrushDefaults.gradient(this.$percent / 100.0d, "#0BE09B");
        // The config is read from the state flow's value when this body runs. The copy starts from
        // the brush as it is at that point.
        BrushConfig handleBrushConfig = BrushConfig.copyWith$default(((BrushState) this.$viewModel.brushController.brushStateFlow.getValue()).config, brushColors, 0.0f, 0.0f, 0.0f, 126);
        this.$viewModel.brushController.updateBrush(handleBrushConfig, "opacity");
        Unit unit = Unit.INSTANCE;
        TraceLogger.exit("AMEImageCutoutViewModel@497d.changeBrushOpacity$1");
        return unit;
    }
}
