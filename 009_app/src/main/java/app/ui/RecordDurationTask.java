/*
 * A coroutine body that stops the voice recorder and returns the recorded duration, capped at a
 * limit and boxed as a Long. It stamps the recorder's last sample time, then calls stopRecord on
 * the underlying recorder. The value returned by that call is clamped to limitMs. create copies
 * the recorder and limit into an instance for the given continuation, and invoke runs it at once.
 */
package app.ui;

import com.ss.android.ugc.aweme.IMVoiceMessageUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.IMVoiceMessageRecorderImpl$stopRecording$recordDuration$1", f = "IMVoiceMessageRecorderImpl.kt", l = {}, m = "invokeSuspend")
public final class RecordDurationTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Long>, Object> {
    public final VoiceMessageRecorder recorder;
    // Upper bound for the returned duration. It is compared directly with stopRecord's result, so
    // both must use the same unit.
    public final long limitMs;

    public RecordDurationTask(VoiceMessageRecorder voiceRecorder, long limit, Continuation<? super RecordDurationTask> continuation) {
        recorder = voiceRecorder;
        limitMs = limit;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        return new RecordDurationTask(recorder, limitMs, (Continuation<? super RecordDurationTask>) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RecordDurationTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("IMVoiceMessageRecorderImpl@a046.stopRecording$recordDuration$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // Stamped before stopping, so the value marks the moment the stop began rather than when
        // stopRecord returned.
        recorder.lastSampleTime = System.currentTimeMillis();
        long stopRecord = recorder.getRecorder().stopRecord();
        VoiceMessageRecorder voiceRecorder = recorder;
        StringBuilderUtils.toStringAndRelease(StringBuilderUtils.acquire().append("recorded duration: ").append(stopRecord));
        ((Object) voiceRecorder).getClass();
        IMVoiceMessageUtil util = IMVoiceMessageUtil.INSTANCE;
        Reflection.getOrCreateKotlinClass(VoiceMessageRecorder.class);
        ((Object) util).getClass();
        long limit = limitMs;
        // Only an upper clamp. With limitMs 60000 and a stopRecord result of 60250, the method
        // returns 60000. A result of 45000 passes through unchanged, and negative values are not
        // raised.
        if (stopRecord > limit) {
            stopRecord = limit;
        }
        // Boxed because the coroutine's result is typed as Object.
        Long boxed = IntBoxer.boxLong(stopRecord);
        TraceLogger.end("IMVoiceMessageRecorderImpl@a046.stopRecording$recordDuration$1");
        return boxed;
    }
}
