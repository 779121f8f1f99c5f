/*
 * Resume object used by EnterEventReporter. When resumed it stores the value in tempResult, sets
 * the sign bit of resultFlags and calls saveEnterEvent again with nine null, zero or false
 * arguments plus itself, returning that call's result. The other public fields are not touched
 * here.
 */
package app.ui;

import unnamed.ChunkContext;

@SuspendMetadata(c = "com.ss.android.ugc.aweme.tako.base.internal.utils.TakoSugPreloadNetwork", f = "TakoSugPreloadNetwork.kt", l = {112, 129}, m = "preload")
public final class PreloadContinuation5 extends ContinuationImpl {
    public Object state;
    public Object sug;
    public Object result;
    public Object sugList;
    public ChunkContext message;
    // This conversationId is a long, not the String id used elsewhere in this package.
    public long conversationId;
    public boolean isPreloaded;
    public Object tempResult;
    public int resultFlags;
    public final EnterEventReporter network;

    public PreloadContinuation5(EnterEventReporter b, Continuation<? super PreloadContinuation5> continuation) {
        super(continuation);
        this.network = b;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("TakoSugPreloadNetwork@e7e8.preload$1");
        this.tempResult = value;
        this.resultFlags |= Integer.MIN_VALUE;
        Object preloadResult = this.network.saveEnterEvent(
                null,
                null,
                null,
                null,
                0L,
                null,
                null,
                false,
                null,
                this
        );
        TraceLogger.end("TakoSugPreloadNetwork@e7e8.preload$1");
        return preloadResult;
    }
}
