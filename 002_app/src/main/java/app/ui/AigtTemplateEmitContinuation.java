/*
 * Resume frame for one emit call of a mapping flow collector. On resume, it saves the delivered
 * result, flags the label, and calls emit on the stored collector again with itself as the
 * continuation, traced by name.
 */
package app.ui;

import Y.AssemEmitter;

@CoroutineDebugInfo(c = "com.ss.android.ugc.gamora.editor.mixediting.resource.utils.downloader.AIGTAssetDownloader$aigtTemplateDownloadWithMusic$$inlined$map$1$2", f = "AIGTAssetDownloader.kt", l = {223}, m = "emit")
public final class AigtTemplateEmitContinuation extends SuspendFrame {
    public AigtTemplateEmitContinuation(final AssemEmitter collector, final SuspendContinuation continuation) {
        this.collector = collector;
        super(continuation);
    }

    public Object result;
    public int label;
    public final AssemEmitter collector;

    @Override
    public final Object invokeSuspend(final Object result) {
        TraceLogger.beginSection("AIGTAssetDownloader@3849.aigtTemplateDownloadWithMusic$$inlined$map$1$2$1");
        this.result = result;
        // With the sign bit set, emit treats this frame as being resumed and continues from its
        // saved state rather than beginning again.
        this.label |= Integer.MIN_VALUE;
        final Object emit = this.collector.emit(null, this);
        TraceLogger.endSection("AIGTAssetDownloader@3849.aigtTemplateDownloadWithMusic$$inlined$map$1$2$1");
        return emit;
    }
}
