/*
 * Resume frame for one emit call of a mapping collector built on EditSessionCollector. Resuming
 * stores the result, flags the label, and re-enters the collector's emit with this frame as the
 * continuation, inside a trace section.
 */
package app.ui;

import Y.EditSessionCollector;

@CoroutineDebugInfo(c = "com.ss.android.ugc.gamora.editor.mixediting.resource.utils.downloader.AIGTAssetDownloader$aigtTemplateDownloadWithMusic$lambda$3$$inlined$map$1$2", f = "AIGTAssetDownloader.kt", l = {223}, m = "emit")
public final class AigtDownloadEmitContinuation extends SuspendFrame {
    public AigtDownloadEmitContinuation(final EditSessionCollector collector, final SuspendContinuation continuation) {
        this.collector = collector;
        super(continuation);
    }

    public Object result;
    public int label;
    public final EditSessionCollector collector;

    @Override
    public final Object invokeSuspend(final Object result) {
        TraceLogger.beginSection("AIGTAssetDownloader@3849.aigtTemplateDownloadWithMusic$lambda$3$$inlined$map$1$2$1");
        this.result = result;
        // Flagging the sign bit lets emit recognise this frame as resumed and continue from its
        // saved state instead of starting fresh.
        this.label |= Integer.MIN_VALUE;
        final Object emit = this.collector.emit(null, this);
        TraceLogger.endSection("AIGTAssetDownloader@3849.aigtTemplateDownloadWithMusic$lambda$3$$inlined$map$1$2$1");
        return emit;
    }
}
