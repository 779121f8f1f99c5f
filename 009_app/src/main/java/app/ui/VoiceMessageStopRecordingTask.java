/*
 * A coroutine body that turns a finished recording into a RecordMessage. It gets the voice message
 * feature, which creates a voice file from the recorder's WAV path and the requested duration. It
 * then measures that file's duration and packs the path, the measured duration and the recorder's
 * samples into the message. If any step in the try block throws IOException, it reports a monitor
 * event. It then returns a message with an empty path and the requested duration instead. create
 * copies context, recorder and duration for the given continuation, and invoke runs it at once.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.IMVoiceMessageUtil;
import com.ss.android.ugc.aweme.im.saas.host.api.feature.voicemsg.VoiceMessageFeature;

import java.io.File;
import java.io.IOException;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.IMVoiceMessageRecorderImpl$stopRecording$3", f = "IMVoiceMessageRecorderImpl.kt", l = {}, m = "invokeSuspend")
public final class VoiceMessageStopRecordingTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super RecordMessage>, Object> {
    public final Context context;
    public final VoiceMessageRecorder recorder;
    // Requested length in milliseconds. It is narrowed to int for createVoiceFile and divided by
    // 1000 for the failure report.
    public final long durationMs;

    public VoiceMessageStopRecordingTask(Context context, VoiceMessageRecorder voiceRecorder, long duration, Continuation<? super VoiceMessageStopRecordingTask> continuation) {
        this.context = context;
        recorder = voiceRecorder;
        durationMs = duration;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        return new VoiceMessageStopRecordingTask(context, recorder, durationMs, (Continuation<? super VoiceMessageStopRecordingTask>) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((VoiceMessageStopRecordingTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("IMVoiceMessageRecorderImpl@a046.stopRecording$3");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        RecordMessage message;
        try {
            VoiceMessageFeatureHolder holder = VoiceMessageFeature.HOLDER;
            ((Object) holder).getClass();
            // The feature is read through a delegated property on the holder. A null value becomes
            // IllegalArgumentException, which the IOException handler below does not catch, so it
            // leaves the task.
            VoiceMessageFeature value = (VoiceMessageFeature) VoiceMessageFeatureHolder.delegate.getValue(holder, VoiceMessageFeatureHolder.properties[0]);
            if (value == null) {
                "Required value was null.".toString();
                throw new IllegalArgumentException("Required value was null.");
            }
            Context context = this.context;
            String wavFilePath = recorder.getRecorder().getWavFilePath();
            // A missing WAV path is passed on as an empty string rather than null.
            String str = wavFilePath == null ? "" : wavFilePath;
            // The long duration is narrowed to int; values up to 2147483647 pass unchanged.
            File file = value.createVoiceFile(context, (int) durationMs, str);
            String absolutePath = file.getAbsolutePath();
            VoiceMessageRecorder voiceRecorder = recorder;
            String absolutePath1 = file.getAbsolutePath();
            ((Object) voiceRecorder).getClass();
            // The message carries the duration measured from the created file, not durationMs, so
            // the two values can differ.
            long duration = VoiceMessageRecorder.getFileDuration(absolutePath1);
            // Samples gathered during recording are turned into a list for the message; the
            // failure path does the same conversion.
            List samples = ListConverter.toList(recorder.samples);
            message = new RecordMessage(absolutePath, duration, samples, 33.0f);
        } catch (IOException e) {
            // Processing failed: report it and fall back to an empty path with the requested duration
            VoiceMessageRecorder voiceRecorder = recorder;
            StringBuilderUtils.toStringAndRelease(StringBuilderUtils.acquire().append("Failed to process voice message: ").append(e.getMessage()));
            ((Object) voiceRecorder).getClass();
            IMVoiceMessageUtil util = IMVoiceMessageUtil.INSTANCE;
            Reflection.getOrCreateKotlinClass(VoiceMessageRecorder.class);
            ((Object) util).getClass();
            // Example: a durationMs of 4500 becomes 4.5f seconds for the monitor event.
            float seconds = durationMs / 1000.0f;
            new VoiceMessageMonitorEvent(2, seconds, null, 246).report();
            long duration = durationMs;
            List samples = ListConverter.toList(recorder.samples);
            // Fallback message: an empty path, the requested rather than measured duration, and
            // the same samples. Callers still get a RecordMessage after a processing failure.
            message = new RecordMessage("", duration, samples, 33.0f);
        }
        TraceLogger.end("IMVoiceMessageRecorderImpl@a046.stopRecording$3");
        return message;
    }
}
