/*
 * Suspension frame for the pinch hint collector's emit. On resume it saves the result in value,
 * flags itself as resumed in label and calls the collector's emit again with itself. Trace begin
 * and end calls bracket that call.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.customize.wallpaper.vm.WallpaperSettingsViewModel$observePinchHintTrigger$1$invokeSuspend$$inlined$map$1$2", f = "WallpaperSettingsViewModel.kt", l = {
      223 }, m = "emit")
public final class PinchHintContinuation extends ContinuationImpl {

    public Object value;

    public int label;

    public final PinchHintCollector collector;

    public PinchHintContinuation(PinchHintCollector collector, Continuation x) {
        super(x);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("WallpaperSettingsViewModel@1604.observePinchHintTrigger$1$invokeSuspend$$inlined$map$1$2$1");
        this.value = result;
        // By Kotlin coroutine convention, the sign bit of label marks this frame as resumed, so
        // emit continues from it instead of starting over.
        this.label = label | 0x80000000;
        // No new element is passed; the frame carries the state emit resumes from.
        Object emitResult = collector.emit(null, this);
        TraceLogger.end("WallpaperSettingsViewModel@1604.observePinchHintTrigger$1$invokeSuspend$$inlined$map$1$2$1");
        return emitResult;
    }
}
