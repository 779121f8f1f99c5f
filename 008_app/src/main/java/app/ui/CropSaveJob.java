/*
 * Writes the captured bitmap to the captured path through BitmapSaver3 and returns the saver's
 * Boolean as the block's value. A caller awaiting the launched task therefore learns the save
 * outcome. invoke copies the block through create and runs it once.
 */
package app.ui;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: EffectImgAutoGenIconHelper.kt */
@SuspendDebugInfo(c = "com.bytedance.effectcreatormobile.effectimgcreator.publish.EffectImgAutoGenIconHelper$prepareCropBitmap$2$saveDeferred$1", f = "EffectImgAutoGenIconHelper.kt", l = {}, m = "invokeSuspend")
public final class CropSaveJob extends SuspendBlock implements Function2<TaskScope, TaskContinuation<? super Boolean>, Object> {
    public final Bitmap $bitmap;
    public final String $path;

    public CropSaveJob(Bitmap bitmap, String string, TaskContinuation<? super CropSaveJob> $completion) {
        super(2, $completion);
        this.$bitmap = bitmap;
        this.$path = string;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("EffectImgAutoGenIconHelper@4893.prepareCropBitmap$2$saveDeferred$1");
        CoroutineMarkers.suspendedMarker();
        ResultUtils.throwOnFailure($result);
        // The saver's result is returned as is. No retry or logging happens here, so a failed save
        // is reported only through this value.
        Boolean boolSaveBitmapToFile = BitmapSaver3.saveBitmapToFile($bitmap, $path);
        TraceLogger.end("EffectImgAutoGenIconHelper@4893.prepareCropBitmap$2$saveDeferred$1");
        return boolSaveBitmapToFile;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((CropSaveJob) create(p1, (TaskContinuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final TaskContinuation<Unit> create(Object $receiver, TaskContinuation<?> $completion) {
        return new CropSaveJob(this.$bitmap, this.$path, (TaskContinuation) $completion);
    }
}
