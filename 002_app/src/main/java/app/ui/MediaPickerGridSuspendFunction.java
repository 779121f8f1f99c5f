/*
 * Three-argument suspend function that takes two numbers, stores them as start and end on a fresh
 * instance, and immediately returns _05fR.LJ applied to their difference. It never suspends. Each
 * invoke creates its own instance, so the fields are not shared between calls.
 */
package app.ui;

import X._02qe;
import X._03X3;
import X._03X7;
import X._03Y4;
import X._05fR;

import kotlin.Unit;

@CoroutineMeta(c = "com.ss.android.ugc.aweme.social.creation.mediapicker.ui.main.MediaPickerListKt$MediaPickerList$2$1$gridListHeightPixel$1$1$3", f = "MediaPickerList.kt", l = {}, m = "invokeSuspend")
public final class MediaPickerGridSuspendFunction extends _03X7 implements _02qe {
    public int start;
    public int end;

    public MediaPickerGridSuspendFunction(_03X3<? super MediaPickerGridSuspendFunction> continuation) {
        super(3, continuation);
    }

    @Override
    public final Object invoke(Object start, Object end, Object completion) {
        MediaPickerGridSuspendFunction coroutine = new MediaPickerGridSuspendFunction((_03X3) completion);
        coroutine.start = ((Number) start).intValue();
        coroutine.end = ((Number) end).intValue();
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("MediaPickerListKt@5aa8.MediaPickerList$2$1$gridListHeightPixel$1$1$3");
        _03Y4.LJFF();
        ResultUtils.throwOnFailure(result);
        int point = this.start;
        // The difference is end minus start, e.g. start 120 and end 480 pass 360; it is negative
        // when start exceeds end.
        Integer value = _05fR.LJ(this.end - point);
        TraceLogger.end("MediaPickerListKt@5aa8.MediaPickerList$2$1$gridListHeightPixel$1$1$3");
        return value;
    }
}
