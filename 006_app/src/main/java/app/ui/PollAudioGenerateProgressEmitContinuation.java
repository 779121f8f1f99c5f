/*
 * Resumes handleAudioProgress on the AudioProgressCollector that gathers audio progress inside
 * pollAudioGenerateProgress. invokeSuspend keeps the resume value, marks label as resuming and
 * re-enters the collector method, which then continues from whichever of its three recorded
 * suspension points it stopped at.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.theater.profile.repository.AITheaterProfileRepositoryImpl$pollAudioGenerateProgress$2", f = "AITheaterProfileRepositoryImpl.kt", l = {241, 248, 255}, m = "emit")
public final class PollAudioGenerateProgressEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    // The collector whose suspended handling this object continues.
    public final AudioProgressCollector collector;

    public PollAudioGenerateProgressEmitContinuation(AudioProgressCollector audioProgressCollector, Continuation continuation) {
        super(continuation);
        this.collector = audioProgressCollector;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        TraceLogger.beginTrace("AITheaterProfileRepositoryImpl@41f8.pollAudioGenerateProgress$2$emit$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object handleAudioProgress = this.collector.handleAudioProgress(null, this);
        TraceLogger.endTrace("AITheaterProfileRepositoryImpl@41f8.pollAudioGenerateProgress$2$emit$1");
        return handleAudioProgress;
    }
}
