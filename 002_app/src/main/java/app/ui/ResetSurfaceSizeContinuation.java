/*
 * Holds the suspended state of one resetSurfaceSize call on a MainChangeCameraSpecComponent. On
 * resume, invokeSuspend stores the incoming result and sets the label's top bit. It then re-enters
 * resetSurfaceSize with null, null, false and this frame, returning that call's value unchanged,
 * all inside a trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.cameraspec.MainChangeCameraSpecComponent;

@CoroutineDebugInfo(
    c = "com.ss.android.ugc.aweme.shortvideo.cameraspec.MainChangeCameraSpecComponent",
    f = "MainChangeCameraSpecComponent.kt",
    l = 55,
    m = "resetSurfaceSize")
public final class ResetSurfaceSizeContinuation extends CoroutineFrame {
    public Object savedState;
    public Object result;
    /**
     * OR-ing in Integer.MIN_VALUE sets only bit 31 and keeps the low bits, e.g. label 2 becomes
     * -2147483646.
     */
    public int label;
    /**
     * Fixed at construction; it is the object whose resetSurfaceSize is re-entered on each resume.
     */
    public final MainChangeCameraSpecComponent component;

    public ResetSurfaceSizeContinuation(
            MainChangeCameraSpecComponent component,
            CoroutineCallback<? super ResetSurfaceSizeContinuation> completion) {
        super((CoroutineCallback) completion);
        this.component = component;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // The begin and end calls bracket the re-entered call, so the trace covers just that work.
        TraceLogger.beginSection("MainChangeCameraSpecComponent@95db.resetSurfaceSize$1");
        this.result = $result;
        // Marks the frame as resumed so the suspend function continues from its saved label.
        this.label |= Integer.MIN_VALUE;
        Object resetSurfaceSize = component.resetSurfaceSize(null, null, false, this);
        TraceLogger.endSection("MainChangeCameraSpecComponent@95db.resetSurfaceSize$1");
        return resetSurfaceSize;
    }
}
