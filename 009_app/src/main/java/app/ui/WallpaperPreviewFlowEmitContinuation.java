/*
 * Resumes an emit of the RenderStateCollector used by the wallpaper message preview. invokeSuspend
 * keeps the delivered value in result and sets the sign bit of label. It then calls collector.emit
 * again with a null item and this continuation, inside a trace span.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.im.customize.wallpaper.ui.assem.WallpaperMessagePreviewAssem$observeRenderState$5$invokeSuspend$$inlined$map$1$2", f = "WallpaperMessagePreviewAssem.kt", l = 223, m = "emit")
public final class WallpaperPreviewFlowEmitContinuation extends _03X5 {
    public Object result;
    public int label;
    public final RenderStateCollector collector;

    public WallpaperPreviewFlowEmitContinuation(RenderStateCollector collector, _03X3 completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("WallpaperMessagePreviewAssem@b3cb.observeRenderState$5$invokeSuspend$$inlined$map$1$2$1");
        this.result = obj;
        // The OR leaves the lower bits of label intact, and repeating it changes nothing.
        this.label |= Integer.MIN_VALUE;
        Object retval = this.collector.emit(null, this);
        TraceLogger.end("WallpaperMessagePreviewAssem@b3cb.observeRenderState$5$invokeSuspend$$inlined$map$1$2$1");
        return retval;
    }
}
