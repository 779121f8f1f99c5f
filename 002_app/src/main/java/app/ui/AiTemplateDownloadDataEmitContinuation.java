/*
 * Resume frame for one emit call of a mapping flow collector. When resumed, it stores the
 * delivered result, flags the label, and calls emit on the stored collector again with itself as
 * the continuation, all inside a named trace section.
 */
package app.ui;

import Y.AssemEmitter;

@CoroutineDebugInfo(c = "com.ss.android.ugc.gamora.editor.mixediting.resource.utils.downloader.AITemplateAssetDownloader$downloadData$$inlined$map$1$2", f = "AITemplateAssetDownloader.kt", l = {223}, m = "emit")
public final class AiTemplateDownloadDataEmitContinuation extends SuspendFrame {
    public AiTemplateDownloadDataEmitContinuation(final AssemEmitter collector, final SuspendContinuation continuation) {
        this.collector = collector;
        super(continuation);
    }

    public Object result;
    public int label;
    public final AssemEmitter collector;

    @Override
    public final Object invokeSuspend(final Object result) {
        TraceLogger.beginSection("AITemplateAssetDownloader@2497.downloadData$$inlined$map$1$2$1");
        this.result = result;
        // Setting the sign bit marks this frame as resumed, so emit continues from its saved state
        // instead of starting over.
        this.label |= Integer.MIN_VALUE;
        final Object emit = this.collector.emit(null, this);
        TraceLogger.endSection("AITemplateAssetDownloader@2497.downloadData$$inlined$map$1$2$1");
        return emit;
    }
}
