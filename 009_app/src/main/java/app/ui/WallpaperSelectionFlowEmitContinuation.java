/*
 * Resumes an emit of the SelectionCollector for the wallpaper bottom sheet. The value passed to
 * invokeSuspend is saved in result and label gets its top bit. collector.emit is then re-entered
 * with null and this continuation, and its result is returned as is.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.im.customize.wallpaper.ui.assem.WallpaperBottomSheetAssem$observeSelection$1$invokeSuspend$$inlined$map$1$2", f = "WallpaperBottomSheetAssem.kt", l = 223, m = "emit")
public final class WallpaperSelectionFlowEmitContinuation extends _03X5 {
    public Object result;
    public int label;
    public final SelectionCollector collector;

    public WallpaperSelectionFlowEmitContinuation(SelectionCollector collector, _03X3 completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Begin and end use the same tag string; changing one without the other leaves the trace
        // span unpaired.
        TraceLogger.begin("WallpaperBottomSheetAssem@f57e.observeSelection$1$invokeSuspend$$inlined$map$1$2$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object retval = this.collector.emit(null, this);
        TraceLogger.end("WallpaperBottomSheetAssem@f57e.observeSelection$1$invokeSuspend$$inlined$map$1$2$1");
        return retval;
    }
}
