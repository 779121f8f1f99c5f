/*
 * Continuation object for a suspending SubtitleTapHandler.invoke call: resuming it stores the
 * resume value and re-enters the handler with itself as continuation.
 */
package app.ui;

@CoroutineDebugMetadata(c = "com.tiktok.kmp.live.hangout.ui.HangoutBannerContainerKt$HangoutBannerContent$2$1", f = "HangoutBannerContainer.kt", l = {183}, m = "invoke")
public final class HangoutBannerContinuation
extends ContinuationImpl {
    public int label;
    public Object result;
    public BooleanRef ref;
    public final SubtitleTapHandler handler;

    public HangoutBannerContinuation(SubtitleTapHandler subtitleTapHandler, Continuation<? super HangoutBannerContinuation> continuation) {
        super((Continuation)continuation);
        this.handler = subtitleTapHandler;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        TraceLogger.begin("HangoutBannerContainerKt@fdb3.HangoutBannerContent$2$1$invoke$1");
        this.result = object;
        // The sign bit in label marks this object as being resumed, following Kotlin's suspend
        // convention, so the re-entered call can tell a resume from a fresh start.
        this.label |= Integer.MIN_VALUE;
        // The scope argument is null here; whatever invoke returns, suspended marker included, is
        // passed straight up.
        object = this.handler.invoke((PointerInputScope2)null, this);
        TraceLogger.end("HangoutBannerContainerKt@fdb3.HangoutBannerContent$2$1$invoke$1");
        return object;
    }
}
