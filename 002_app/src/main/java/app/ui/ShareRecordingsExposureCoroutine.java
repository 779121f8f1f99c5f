/*
 * Returns the negation of a boolean from within a coroutine body. invoke unboxes its first
 * argument and hands it to create, which stores it in value on a new instance bound to the given
 * continuation. invokeSuspend on that instance then returns Boolean.valueOf(!value).
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine in ShareRecordingsWithGuestsItem.trackExposure:
 * returns the negation of the boolean argument.
 */
@DebugMetadata(c = "com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.setting.v2.itemv2.ShareRecordingsWithGuestsItem$trackExposure$1$1", f = "ShareRecordingsWithGuestsItem.kt", l = {}, m = "invokeSuspend")
public final class ShareRecordingsExposureCoroutine extends SuspendLambda implements Function2 {
    // This holds the input flag and stays false until create assigns it.
    public boolean value;

    public ShareRecordingsExposureCoroutine(Continuation<? super ShareRecordingsExposureCoroutine> continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ShareRecordingsExposureCoroutine shareRecordingsExposureCoroutine = new ShareRecordingsExposureCoroutine((Continuation) continuation);
        shareRecordingsExposureCoroutine.value = ((Boolean) obj).booleanValue();
        return (Continuation<Unit>) (Continuation) shareRecordingsExposureCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A null obj fails here with NullPointerException during unboxing, before create is
        // reached.
        boolean booleanValue = (Boolean) obj;
        Continuation continuation = (Continuation) obj2;
        return ((ShareRecordingsExposureCoroutine) (Object) create(Boolean.valueOf(booleanValue), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("ShareRecordingsWithGuestsItem@f91b.trackExposure$1$1");
        IntrinsicsMarker.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        // For example, an input of false yields Boolean.TRUE, and an input of true yields
        // Boolean.FALSE.
        Boolean result = Boolean.valueOf(!this.value);
        TraceSection.end("ShareRecordingsWithGuestsItem@f91b.trackExposure$1$1");
        return result;
    }
}
