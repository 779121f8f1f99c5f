/*
 * Coroutine continuation used when the downloader's mapped flow suspends inside emit. On resume,
 * invokeSuspend stores the result and re-enters collector.emit with itself, wrapping the call in
 * trace begin and end markers.
 */
package app.ui;

import Y.AssemEmitter;

@ContinuationMetadata(c = "com.ss.android.ugc.gamora.editor.mixediting.resource.utils.downloader.AutoPickTemplateAssetDownloader$downloadData$$inlined$map$1$2", f = "AutoPickTemplateAssetDownloader.kt", l = 223, m = "emit")
public final class DownloadDataEmitContinuation extends BaseSuspendContinuation {
    public int label;
    public Object result;
    public final AssemEmitter collector;

    public DownloadDataEmitContinuation(AssemEmitter assemEmitter, CoroutineContinuation continuation) {
        super(continuation);
        this.collector = assemEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AutoPickTemplateAssetDownloader@c432.downloadData$$inlined$map$1$2$1");
        this.result = obj;
        // Setting the sign bit of label tells emit that it is being resumed with this
        // continuation, not called fresh.
        this.label |= Integer.MIN_VALUE;
        Object emitResult = this.collector.emit(null, this);
        TraceLogger.end("AutoPickTemplateAssetDownloader@c432.downloadData$$inlined$map$1$2$1");
        return emitResult;
    }
}
