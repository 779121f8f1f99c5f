/*
 * Suspend lambda that reads one frame of the preview component's video and hands it to a callback.
 * The frame time, a start timestamp and the callback are captured at construction, and create
 * copies them into each new instance. invokeSuspend grabs the frame with VEUtils.getVideoFrame,
 * logs how long it took since startTime, delivers the bitmap, and then clears the component's
 * resultCallback.
 */
package app.ui;

import android.graphics.Bitmap;

import com.ss.android.vesdk.VEUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.preview.AIEffectVideoPreviewComponent$getLastFrameIfNeed$1",
        f = "AIEffectVideoPreviewComponent.kt",
        l = {},
        m = "invokeSuspend"
)
public final class LastFrameContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final AIEffectVideoPreviewComponent component;
    public final long frameTime;
    public final long startTime;
    public final Function1<Bitmap, Unit> callback;

    // startTime has to come from System.currentTimeMillis, since the cost log subtracts it from
    // that clock: a start of 1000 and an end of 1250 logs a cost of 250.
    public LastFrameContinuation(AIEffectVideoPreviewComponent component, long frameTime, long startTime, Function1<? super Bitmap, Unit> callback, Continuation<? super LastFrameContinuation> completion) {
        super(2, (Continuation) completion);
        this.component = component;
        this.frameTime = frameTime;
        this.startTime = startTime;
        this.callback = (Function1<Bitmap, Unit>) callback;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return new LastFrameContinuation(component, frameTime, startTime, callback, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((LastFrameContinuation) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("AIEffectVideoPreviewComponent@f19c.getLastFrameIfNeed$1");
        CoroutineSingletons.checkSuspended();
        ResultUtils.throwOnFailure(result);
        // frameTime is narrowed to int for this call, so only values within int range pass through
        // unchanged.
        Bitmap videoFrame = VEUtils.getVideoFrame(component.videoPath, (int) frameTime, 0, 0, false);
        // When no frame comes back, neither the callback nor the reset of resultCallback happens,
        // and the caller receives nothing.
        if (videoFrame != null) {
            long fromTime = startTime;
            Function1<Bitmap, Unit> frameCallback = callback;
            AIEffectVideoPreviewComponent previewComponent = this.component;
            LogUtils.info("AIEffectVideoPreviewComponent",
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("getVideoFrame cost ").append(System.currentTimeMillis() - fromTime)));
            frameCallback.invoke(videoFrame);
            // Cleared only after the callback has run with the bitmap.
            previewComponent.resultCallback = null;
        }

        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AIEffectVideoPreviewComponent@f19c.getLastFrameIfNeed$1");
        return unit;
    }
}
