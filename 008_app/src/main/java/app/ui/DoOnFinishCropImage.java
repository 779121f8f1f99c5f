/*
 * Coroutine body that saves the crop view's current bitmap to the captured file path and reports
 * success as a Boolean. It reads the fragment's cropView when it runs, so a view that is gone by
 * then yields false instead of an exception. The result from BitmapSaver is passed back unchanged,
 * and only a missing view or missing bitmap is logged here.
 */
package app.ui;

import android.graphics.Bitmap;

import com.bytedance.effectcreatormobile.effectimgcreator.publish.crop.EffectImgPictureCropFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.effectimgcreator.publish.crop.EffectImgPictureCropFragment$doOnFinish$1$isSuccess$1", f = "EffectImgPictureCropFragment.kt", l = {}, m = "invokeSuspend")
public final class DoOnFinishCropImage extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Boolean>, Object> {
    public final EffectImgPictureCropFragment $fragment;
    public final String $filePath;
    
    public DoOnFinishCropImage(final EffectImgPictureCropFragment $fragment, final String $filePath, final Continuation<? super DoOnFinishCropImage> continuation) {
        super(2, (Continuation)continuation);
        this.$fragment = $fragment;
        this.$filePath = $filePath;
    }
    
    @Override
    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation) {
        return new DoOnFinishCropImage(this.$fragment, this.$filePath, (Continuation<? super DoOnFinishCropImage>)continuation);
    }
    
    @Override
    public final Object invoke(final Object o, final Object o1) {
        // Each call makes a fresh instance with the same fragment and path and runs it at once.
        return ((BaseContinuation) ((BaseContinuation) this).create(o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        TraceLogger.begin("EffectImgPictureCropFragment@16c2.doOnFinish$1$isSuccess$1");
        CoroutineSingletons.coroutineSuspended();
        ResultUtils.throwOnFailure(o);
        // Read when the coroutine runs, not captured at construction, so it reflects the
        // fragment's state at that moment.
        final PreviewImageView cropView = this.$fragment.cropView;
        if (cropView != null) {
            final Bitmap bitmap = cropView.getBitmap();
            if (bitmap != null) {
                // The saver's Boolean is returned unchanged. A false from it is not logged here,
                // unlike the missing-view case.
                final Boolean saved = BitmapSaver.saveBitmapToFile(bitmap, this.$filePath);
                TraceLogger.end("EffectImgPictureCropFragment@16c2.doOnFinish$1$isSuccess$1");
                return saved;
            }
        }
        // Reached when either the view or its bitmap is null. Both cases share this one log line
        // and return false.
        AppLogger.error("EffectImgPictureCropFragment", "crop image failed!");
        final Boolean value = false;
        TraceLogger.end("EffectImgPictureCropFragment@16c2.doOnFinish$1$isSuccess$1");
        return value;
    }
}
