/*
 * Coroutine step that applies a restored voice draft to a BulletinVoiceRecordViewModel and reports
 * through a callback whether it did. The draft is applied only when one exists and the view model
 * is still in RecordState.INITIAL; otherwise the callback gets false and nothing else changes.
 * When applied, the draft's id and file go into the view model and the tracking session is marked
 * as entered from a draft. The waveform buffer's samples are replaced and the recording timer is
 * set to the draft's duration. The state then moves to PAUSED, and finally the callback gets true.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinVoiceRecordViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import muq.a;

import X._038C;
import X._03X3;
import X._03X7;
import X._03Y4;
import X._03aS;
import X._0ACI;

/* compiled from: BulletinVoiceRecordViewModel.kt */
@_0ACI(c = "com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinVoiceRecordViewModel$onReady$2$1", f = "BulletinVoiceRecordViewModel.kt", l = {}, m = "invokeSuspend")
public final class DraftRestoreContinuation extends _03X7 implements Function2 {
    public final DraftRestoreResult draft;
    // Despite its name, this is the callback that is told whether the draft was applied, not the
    // view model.
    public final Function1<Boolean, Unit> viewModel;
    // The view model the draft is written into.
    public final BulletinVoiceRecordViewModel onReady;

    public DraftRestoreContinuation(DraftRestoreResult draftRestoreResult, BulletinVoiceRecordViewModel bulletinVoiceRecordViewModel, Function1<? super Boolean, Unit> function1, _03X3<? super DraftRestoreContinuation> continuation) {
        super(2, (_03X3) continuation);
        this.draft = draftRestoreResult;
        this.onReady = bulletinVoiceRecordViewModel;
        this.viewModel = (Function1<Boolean, Unit>) function1;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Makes a fresh instance bound to the given continuation and runs its body with Unit.
        return ((a) create(obj, (_03X3) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final _03X3<Unit> create(Object obj, _03X3<?> continuation) {
        // Carries the same draft, view model and callback into the new instance, so each run works
        // on the captured values.
        return (_03X3) new DraftRestoreContinuation(this.draft, this.onReady, this.viewModel, (_03X3) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BulletinVoiceRecordViewModel@b0e5.onReady$2$1");
        _03Y4.LJFF();
        _03aS.LIZIZ(obj);
        DraftRestoreResult draftRestoreResult = this.draft;
        // For example, a view model already RECORDING, or no draft at all, leaves everything
        // untouched and only reports false.
        if (draftRestoreResult == null || this.onReady.recordState.getValue() != RecordState.INITIAL) {
            this.viewModel.invoke(Boolean.FALSE);
        } else {
            ImLogger.info(StringBuilderPool.release(StringBuilderPool.obtain().append("VoiceRecordVM: draft restored fakeId=").append(draftRestoreResult.fakeId)
                    .append(" duration=").append(draftRestoreResult.durationMs).append("ms waveSize=").append(draftRestoreResult.waveform.size())));
            BulletinVoiceRecordViewModel bulletinVoiceRecordViewModel = this.onReady;
            DraftRestoreResult restored = this.draft;
            bulletinVoiceRecordViewModel.currentFakeId = restored.fakeId;
            bulletinVoiceRecordViewModel.recordedFile = restored.recordedFile;
            VoiceTrackingSession voiceTrackingSession = bulletinVoiceRecordViewModel.trackingSession;
            voiceTrackingSession.enterMethod = "draft";
            voiceTrackingSession.durationMs = restored.durationMs;
            WaveformBuffer waveformBuffer = bulletinVoiceRecordViewModel.waveformBuffer;
            // Current and pending samples are both cleared before the draft's samples are added,
            // and all of it happens under the samples lock as one step.
            List<Float> waveform = restored.waveform;
            // Replace the buffered waveform with the restored samples.
            synchronized (waveformBuffer.samples) {
                ((ArrayList) waveformBuffer.samples).clear();
                ((ArrayList) waveformBuffer.pendingSamples).clear();
                ((ArrayList) waveformBuffer.samples).addAll(waveform);
                // The new samples are published to snapshot while the lock is still held.
                waveformBuffer.snapshot.setValue(_038C.LLIIII(waveformBuffer.samples));
            }
            RecordingTimer recordingTimer = this.onReady.recordingTimer;
            long durationMs = this.draft.durationMs;
            // The timer keeps nanoseconds but elapsedMs holds milliseconds, so a 12000 ms draft
            // gives 12,000,000,000 accumulated nanos and an elapsedMs of 12000.
            recordingTimer.accumulatedNanos = 1000000L * durationMs;
            recordingTimer.elapsedMs.setValue(durationMs);
            // Returns lastTickSecond to -1, the same value the field starts with and reset() sets.
            recordingTimer.lastTickSecond = -1;
            // A draft at or past the configured maximum turns playbackActive on; for example, a
            // 60000 ms maximum with a 60000 ms draft qualifies.
            if (this.draft.durationMs >= RecordingConfig.get().maxRecordingDurationMs) {
                this.onReady.playbackActive.setValue(Boolean.TRUE);
            }
            // The state becomes PAUSED before the callback runs, so the callback already sees the
            // restored state.
            this.onReady.updateRecordState(RecordState.PAUSED);
            this.viewModel.invoke(Boolean.TRUE);
        }
        Unit unit = Unit.INSTANCE;
        // The trace ends on both branches, pairing with the begin call at the top.
        TraceLogger.end("BulletinVoiceRecordViewModel@b0e5.onReady$2$1");
        return unit;
    }
}
