/*
 * Keeps the suspended state of the remote sticker search fetch. invokeSuspend saves the resumed
 * value in result and sets the top bit of resultState. It then re-enters the source's fetch with
 * this object and returns its result.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sticker.df.ui.views.gifsearch.giphy.StickerSearchRemoteSource", f = "GiphyModule.kt", l = {60}, m = "fetch")
public final class StickerSearchFetchContinuation extends ContinuationImpl {
    public int resultState;
    public final StickerSearchRemoteSource source;

    public StickerSearchFetchContinuation(StickerSearchRemoteSource stickerSearchRemoteSource, Continuation<? super StickerSearchFetchContinuation> continuation) {
        super(continuation);
        source = stickerSearchRemoteSource;
    }

    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("StickerSearchRemoteSource@d8b7.fetch$1");
        this.result = result;
        this.resultState |= 0x80000000;
        // On re-entry the int argument is 0.
        Object returnValue = source.fetch(0, this);
        TraceLogger.end("StickerSearchRemoteSource@d8b7.fetch$1");
        return returnValue;
    }
}
