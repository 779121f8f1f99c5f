/*
 * Builds a bitmap from three shared bitmap states and a sample size, then publishes it through a
 * static weak reference. create copies the captured states into a fresh instance bound to the new
 * continuation. invoke chains create with invokeSuspend(Unit), so each call runs on its own
 * instance. The body has no suspension point: it rethrows a failed result, builds the bitmap,
 * stores it, and returns Unit inside trace markers.
 */
package app.ui;

import android.graphics.Bitmap;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.share.qrcode.compose.QrCodePageComposeKt$GeckoImageBackground$2$1", f = "QrCodePageCompose.kt", l = {}, m = "invokeSuspend")
public final class GeckoBitmapLoader extends SuspendLambda implements Function2 {
    public final int sampleSize;
    public final MutableState<Bitmap> sourceState;
    public final MutableState<Bitmap> placeholderState;
    public final MutableState<Bitmap> resultState;

    public GeckoBitmapLoader(int size, MutableState<Bitmap> mutableState, MutableState<Bitmap> mutableState2, MutableState<Bitmap> mutableState3, Continuation<? super GeckoBitmapLoader> continuation) {
        super(2, (Continuation) continuation);
        this.sampleSize = size;
        this.sourceState = mutableState;
        this.placeholderState = mutableState2;
        this.resultState = mutableState3;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GeckoBitmapLoader(this.sampleSize, this.sourceState, this.placeholderState, this.resultState, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((GeckoBitmapLoader) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MethodTrace.begin("QrCodePageComposeKt@a83a.GeckoImageBackground$2$1");
        CoroutineSingletons.getCoroutineSuspended();
        LoadCallback.throwOnFailure(result);
        // The two states, the result state and the sample size all go to the builder in one call,
        // and nothing here reads them afterwards.
        Bitmap bitmap = LiveComponent.buildBitmap(this.sourceState, this.placeholderState, this.resultState, this.sampleSize);
        // A WeakReference lets the holder see the bitmap without keeping it alive. A null build
        // result clears the field instead of wrapping null.
        BitmapCacheHolder.bitmapRef = bitmap != null ? new WeakReference<>(bitmap) : null;
        Object unit = Unit.INSTANCE;
        MethodTrace.end("QrCodePageComposeKt@a83a.GeckoImageBackground$2$1");
        return unit;
    }
}
