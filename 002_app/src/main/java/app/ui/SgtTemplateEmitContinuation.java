/*
 * Resume frame for one emit call of a mapping flow collector. When resumed, it stores the result,
 * flags the label, and calls emit on the stored collector again with itself as the continuation,
 * inside a trace section.
 */
package app.ui;

import Y.AssemEmitter;

@CoroutineDebugInfo(c = "com.ss.android.ugc.gamora.editor.mixediting.resource.utils.downloader.SGTAssetDownloader$sgtTemplateDownloadWithMusic$$inlined$map$1$2", f = "SGTAssetDownloader.kt", l = {223}, m = "emit")
public final class SgtTemplateEmitContinuation extends SuspendFrame {
    public SgtTemplateEmitContinuation(final AssemEmitter collector, final SuspendContinuation continuation) {
        this.collector = collector;
        super(continuation);
    }

    public Object result;
    public int label;
    public final AssemEmitter collector;

    @Override
    public final Object invokeSuspend(final Object result) {
        TraceLogger.beginSection("SGTAssetDownloader@5d0a.sgtTemplateDownloadWithMusic$$inlined$map$1$2$1");
        this.result = result;
        // The sign bit marks this frame as resumed, so emit continues from its saved state instead
        // of starting a new call.
        this.label |= Integer.MIN_VALUE;
        final Object emit = this.collector.emit(null, this);
        TraceLogger.endSection("SGTAssetDownloader@5d0a.sgtTemplateDownloadWithMusic$$inlined$map$1$2$1");
        return emit;
    }
}
