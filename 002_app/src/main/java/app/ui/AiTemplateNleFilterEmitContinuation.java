/*
 * Resume frame for one emit call of a filtering flow collector. When resumed, it records the
 * result, flags the label, and calls emit on the stored collector with itself as the continuation,
 * wrapped in a trace section.
 */
package app.ui;

import Y.AssemEmitter;

@CoroutineDebugInfo(c = "com.ss.android.ugc.gamora.editor.mixediting.resource.utils.downloader.AITemplateAssetDownloader$requestNLEModelExt$$inlined$filter$1$2", f = "AITemplateAssetDownloader.kt", l = {223}, m = "emit")
public final class AiTemplateNleFilterEmitContinuation extends SuspendFrame {
    public final AssemEmitter collector;
    public AiTemplateNleFilterEmitContinuation(final AssemEmitter collector, final SuspendContinuation continuation) {
        this.collector = collector;
        super(continuation);
    }

    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(final Object result) {
        TraceLogger.beginSection("AITemplateAssetDownloader@2497.requestNLEModelExt$$inlined$filter$1$2$1");
        this.result = result;
        // The sign bit tells emit that this frame is a resumption, so it picks up from its saved
        // label rather than starting a new call.
        this.label |= Integer.MIN_VALUE;
        final Object emit = this.collector.emit(null, this);
        TraceLogger.endSection("AITemplateAssetDownloader@2497.requestNLEModelExt$$inlined$filter$1$2$1");
        return emit;
    }
}
