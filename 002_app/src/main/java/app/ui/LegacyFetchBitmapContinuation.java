/*
 * Runs the body of the coroutine lambda that SceneryPictureViewModel.legacyFetchBitmap launches.
 * The body fits the captured bitmap into the size limits in params and shows a toast when the
 * result still exceeds the byte limit. It returns the bitmap together with the media model's own
 * width and height. create copies the three captured values into a fresh instance, and invoke runs
 * that copy straight away with Unit.
 */
package app.ui;

import android.graphics.Bitmap;

import com.bytedance.android.livesdkapi.host.IHostSubscription;
import com.bytedance.android.livesdkapi.subscribe.emote.LiveSubMediaModel;

import coroutines.BaseContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.scenery.imageselector.picture.SceneryPictureViewModel$legacyFetchBitmap$2", f = "SceneryPictureViewModel.kt", l = {}, m = "invokeSuspend")
public final class LegacyFetchBitmapContinuation extends SuspendLambdaBase implements Function2 {
    public final Bitmap bitmap;
    public final IHostSubscription.Params params;
    public final LiveSubMediaModel mediaModel;

    public LegacyFetchBitmapContinuation(Bitmap bitmap, IHostSubscription.Params params, LiveSubMediaModel mediaModel,
            CoroutineContinuation<? super LegacyFetchBitmapContinuation> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.bitmap = bitmap;
        this.params = params;
        this.mediaModel = mediaModel;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object value, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new LegacyFetchBitmapContinuation(bitmap, params, mediaModel,
                (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope argument is ignored by create; only the continuation matters.
        return ((BaseContinuation) (Object) create(scope, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("SceneryPictureViewModel@9b90.legacyFetchBitmap$2");
        CoroutineMarkers.suspended();
        // If the resumed result is a failure, this rethrows it before any bitmap work is done.
        ResultUtils.throwOnFailure(result);
        Bitmap scaledBitmap;
        // The bitmap is reused only when both sides fit. Otherwise it is scaled to exactly
        // max_width by max_height, which can change the aspect ratio. For example, with 2000x1000
        // and 1080x1080 limits, the width exceeds its limit, so the result is 1080x1080.
        if (bitmap.getWidth() <= params.max_width && bitmap.getHeight() <= params.max_height) {
            scaledBitmap = bitmap;
        } else {
            Bitmap source = bitmap;
            IHostSubscription.Params limits = params;
            scaledBitmap = Bitmap.createScaledBitmap(source, limits.max_width, limits.max_height, true);
        }
        // This check only warns with a toast. The oversized bitmap is still returned.
        if (scaledBitmap.getByteCount() > params.max_size) {
            ToastUtils.show(2131842813);
        }
        // The reported size comes from the media model, not from the possibly scaled bitmap.
        LegacyBitmapResult bitmapResult = new LegacyBitmapResult(mediaModel.getWidth(), mediaModel.getHeight(), scaledBitmap);
        TraceLogger.end("SceneryPictureViewModel@9b90.legacyFetchBitmap$2");
        return bitmapResult;
    }
}
