/*
 * Resume frame for one emit call of a mapping flow collector. Resuming records the result, flags
 * the label, and calls emit on the stored collector again with this frame as the continuation,
 * within a named trace section.
 */
package app.ui;

import Y.AssemEmitter;

@CoroutineDebugInfo(c = "com.ss.android.ugc.gamora.editor.mixediting.resource.utils.downloader.CCTemplateAssetDownloader$ccTemplateDownloadWithMusic$$inlined$map$1$2", f = "CCTemplateAssetDownloader.kt", l = {223}, m = "emit")
public final class CcTemplateEmitContinuation extends SuspendFrame {
    public CcTemplateEmitContinuation(final AssemEmitter collector, final SuspendContinuation continuation) {
        this.collector = collector;
        super(continuation);
    }

    public Object result;
    public int label;
    public final AssemEmitter collector;

    @Override
    public final Object invokeSuspend(final Object result) {
        TraceLogger.beginSection("CCTemplateAssetDownloader@85b6.ccTemplateDownloadWithMusic$$inlined$map$1$2$1");
        this.result = result;
        // Setting the sign bit marks the frame as resumed, so emit continues where it left off
        // rather than starting a new call.
        this.label |= Integer.MIN_VALUE;
        final Object emit = this.collector.emit(null, this);
        TraceLogger.endSection("CCTemplateAssetDownloader@85b6.ccTemplateDownloadWithMusic$$inlined$map$1$2$1");
        return emit;
    }
}
