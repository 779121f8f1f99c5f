/*
 * Produces a centered square crop of the captured bitmap and returns it as the block's value, for
 * whoever awaits the launched task. The size and offsets are computed only from the source
 * bitmap's dimensions, and the crop is made with Bitmap.createBitmap.
 */
package app.ui;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: EffectImgAutoGenIconHelper.kt */
@SuspendDebugInfo(c = "com.bytedance.effectcreatormobile.effectimgcreator.publish.EffectImgAutoGenIconHelper$prepareCropBitmap$2$cropDeferred$1", f = "EffectImgAutoGenIconHelper.kt", l = {}, m = "invokeSuspend")
public final class CropBitmapJob extends SuspendBlock implements Function2<TaskScope, TaskContinuation<? super Bitmap>, Object> {
    public final Bitmap $bitmap;
    public final EditableComponent $cropper;

    public CropBitmapJob(EditableComponent editableComponent, Bitmap bitmap, TaskContinuation<? super CropBitmapJob> $completion) {
        super(2, $completion);
        this.$cropper = editableComponent;
        this.$bitmap = bitmap;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("EffectImgAutoGenIconHelper@4893.prepareCropBitmap$2$cropDeferred$1");
        CoroutineMarkers.suspendedMarker();
        ResultUtils.throwOnFailure($result);
        Bitmap source = $bitmap;
        // Centered square crop of the shorter side
        int side = Math.min(source.getWidth(), source.getHeight());
        // Each ternary always picks side, because side is the smaller of the two dimensions. Each
        // offset is half the spare length. For a 1080x1920 source, side is 1080, left is 0 and top
        // is (1920 - 1080) / 2 = 420.
        int left = (source.getWidth() - (side <= source.getWidth() ? side : source.getWidth())) / 2;
        int top = (source.getHeight() - (side <= source.getHeight() ? side : source.getHeight())) / 2;
        // Integer division floors odd spare lengths: 5 spare pixels give an offset of 2. A square
        // source gives a crop at 0,0 of full size. A zero-size source makes createBitmap throw,
        // which fails the block.
        Bitmap croppedBitmap = Bitmap.createBitmap(source, left, top, side <= source.getWidth() ? side : source.getWidth(), side <= source.getHeight() ? side : source.getHeight());
        TraceLogger.end("EffectImgAutoGenIconHelper@4893.prepareCropBitmap$2$cropDeferred$1");
        return croppedBitmap;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((CropBitmapJob) create(p1, (TaskContinuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final TaskContinuation<Unit> create(Object $receiver, TaskContinuation<?> $completion) {
        return new CropBitmapJob(this.$cropper, this.$bitmap, (TaskContinuation) $completion);
    }
}
