/*
 * Coroutine step run when recording hits its maximum length. If the view model is still RECORDING,
 * it stops and releases the recorder, pauses the timer and moves the view model to PAUSED. It
 * works out the just-recorded segment as the timer's elapsed time minus the segment start, stores
 * the total in the tracking session, and emits MaxDurationReachedEvent on the timer's events. It
 * then logs the timer duration against the WAV file's duration and finally reports the pause with
 * PauseReason.AUTO_TERMINATE.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinVoiceRecordViewModel;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import muq.a;

import X._03X3;
import X._03X7;
import X._03Y4;
import X._03aS;
import X._0ACI;

/* compiled from: BulletinVoiceRecordViewModel.kt */
@_0ACI(c = "com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinVoiceRecordViewModel$handleMaxDurationReached$1", f = "BulletinVoiceRecordViewModel.kt", l = {}, m = "invokeSuspend")
public final class MaxDurationReachedContinuation extends _03X7 implements Function2 {
    public final BulletinVoiceRecordViewModel model;

    public MaxDurationReachedContinuation(BulletinVoiceRecordViewModel bulletinVoiceRecordViewModel, _03X3<? super MaxDurationReachedContinuation> continuation) {
        super(2, (_03X3) continuation);
        this.model = bulletinVoiceRecordViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((a) create(obj, (_03X3) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final _03X3<Unit> create(Object obj, _03X3<?> continuation) {
        return (_03X3) new MaxDurationReachedContinuation(this.model, (_03X3) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BulletinVoiceRecordViewModel@b0e5.handleMaxDurationReached$1");
        _03Y4.LJFF();
        _03aS.LIZIZ(obj);
        // In any other state the step only closes its trace and returns.
        if (this.model.recordState.getValue() != RecordState.RECORDING) {
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("BulletinVoiceRecordViewModel@b0e5.handleMaxDurationReached$1");
            return unit;
        }
        VoiceRecorder voiceRecorder = this.model.recorder;
        // The recorder is stopped before the timer pauses and released only afterward; each step
        // checks for null because no recorder may be set.
        if (voiceRecorder != null) {
            voiceRecorder.stop();
        }
        this.model.recordingTimer.pause();
        VoiceRecorder voiceRecorder2 = this.model.recorder;
        if (voiceRecorder2 != null) {
            voiceRecorder2.release();
        }
        // Clearing the field leaves later code with no recorder to reuse.
        this.model.recorder = null;
        // Read after pause(), so the value includes time up to this stop.
        long longValue = ((Number) this.model.recordingTimer.elapsedMsReadOnly.getValue()).longValue();
        BulletinVoiceRecordViewModel bulletinVoiceRecordViewModel = this.model;
        long segmentMs = longValue - bulletinVoiceRecordViewModel.recordStartMs;
        // Clamped to zero: elapsed 5000 with a start of 7000 would give -2000, which is reported
        // as 0.
        if (segmentMs < 0) {
            segmentMs = 0;
        }
        bulletinVoiceRecordViewModel.trackingSession.durationMs = longValue;
        bulletinVoiceRecordViewModel.playbackActive.setValue(Boolean.TRUE);
        this.model.updateRecordState(RecordState.PAUSED);
        this.model.recordingTimer.events.LIZJ(MaxDurationReachedEvent.INSTANCE);
        File file = this.model.recordedFile;
        // With no recorded file the WAV duration counts as 0, so the logged diff equals the timer
        // value.
        long wavMs = file != null ? WavFileUtil.getDurationMs(WavFileUtil.getInstance(), file) : 0L;
        ImLogger.info(StringBuilderPool.release(StringBuilderPool.obtain().append("VoiceRecordVM: handleMaxDurationReached timerMs=").append(longValue)
                .append(" wavMs=").append(wavMs).append(" diff=").append(longValue - wavMs).append("ms")));
        // Both the segment and the total go to the pause handler; for example, a total of 60000
        // with a start of 45000 gives a segment of 15000.
        this.model.onRecordingPaused(PauseReason.AUTO_TERMINATE, segmentMs, longValue);
        Unit unit2 = Unit.INSTANCE;
        TraceLogger.end("BulletinVoiceRecordViewModel@b0e5.handleMaxDurationReached$1");
        return unit2;
    }
}
