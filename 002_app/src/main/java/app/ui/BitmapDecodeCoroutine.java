/*
 * Coroutine body that takes a stored string and a requested width and height, passes them to
 * BitmapUtil.decode, and returns the resulting Bitmap as the coroutine's value. Calling invoke
 * first uses create to build a fresh copy bound to the given continuation, then runs invokeSuspend
 * on that copy, so the arguments are never shared between runs.
 */
package app.ui;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.resize.MvBitMapUtilsExt$decodeBitmap$2", f = "MvBitMapUtilsExt.kt", l = {}, m = "invokeSuspend")
public final class BitmapDecodeCoroutine extends SuspendLambda implements Function2 {
    public final int $reqHeight;
    public final int $reqWidth;
    public final String $this_decodeBitmap;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MvBitMapUtilsExt@16a0.decodeBitmap$2");
        CoroutineSingletons.getCOROUTINE_SUSPENDED();
        // A failed resume value is rethrown here, before any decoding starts.
        ResultUtils.throwOnFailure(obj);
        String str = this.$this_decodeBitmap;
        // The arguments go in the order width, height, string; the result is returned unchanged,
        // so a null from the decoder reaches the caller as null.
        Bitmap decode = BitmapUtil.decode(this.$reqWidth, this.$reqHeight, str);
        TraceLogger.end("MvBitMapUtilsExt@16a0.decodeBitmap$2");
        return decode;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((BitmapDecodeCoroutine) create(object, (Continuation<? super Unit>) ((Continuation) object2))).invokeSuspend(Unit.INSTANCE);
    }

    // The first int is the width and the second is the height, so the 162, 162 passed by
    // ComposeBitmapUtils asks for a 162 by 162 result.
    public BitmapDecodeCoroutine(int i, int i2, String str, Continuation continuation) {
        super(2, continuation);
        this.$this_decodeBitmap = str;
        this.$reqWidth = i;
        this.$reqHeight = i2;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        String str = this.$this_decodeBitmap;
        // The copy carries the same width, height and string and differs only in its continuation.
        return (Continuation<Unit>) ((Continuation) new BitmapDecodeCoroutine(this.$reqWidth, this.$reqHeight, str, continuation));
    }
}
