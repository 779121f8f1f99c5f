/*
 * Coroutine body that passes a media resource and its bitmap to ThumbnailSizeCache.main and
 * returns the resulting Pair of Integers unchanged as the coroutine's value. invoke builds a fresh
 * copy through create, bound to the given continuation, and runs invokeSuspend on it with Unit, so
 * a failed resume value is rethrown before the computation starts.
 */
package app.ui;

import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.social.creation.mediapicker.ui.preview.PurePreviewMediaEngine$ComposeThumbnail$2$1$1$bgColor$1", f = "PurePreviewMediaEngine.kt", l = {}, m = "invokeSuspend")
public final class PreviewBackgroundColorCoroutine extends SuspendLambda implements Function2 {
    public final Bitmap $bitmap;
    public final SocMediaResource $resource;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PurePreviewMediaEngine@cdc6.ComposeThumbnail$2$1$1$bgColor$1");
        CoroutineSingletons.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        // Any exception from ThumbnailSizeCache.main is not caught here, so it propagates to
        // whoever awaits this coroutine.
        Pair<Integer, Integer> main = ThumbnailSizeCache.main(this.$resource, this.$bitmap);
        TraceLogger.end("PurePreviewMediaEngine@cdc6.ComposeThumbnail$2$1$1$bgColor$1");
        return main;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((PreviewBackgroundColorCoroutine) create(object, (Continuation<? super Unit>) ((Continuation) object2))).invokeSuspend(Unit.INSTANCE);
    }

    // The resource and bitmap are stored as given and are copied unchanged into every instance
    // that create makes.
    public PreviewBackgroundColorCoroutine(SocMediaResource socMediaResource, Bitmap bitmap, Continuation<? super PreviewBackgroundColorCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$resource = socMediaResource;
        this.$bitmap = bitmap;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        return (Continuation<Unit>) ((Continuation) new PreviewBackgroundColorCoroutine(this.$resource, this.$bitmap, (Continuation) continuation));
    }
}
