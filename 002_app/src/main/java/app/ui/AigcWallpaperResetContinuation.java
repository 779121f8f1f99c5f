/*
 * Holds the resume point for the view model's suspending wallpaper-mode reset. When the awaited
 * work completes, invokeSuspend stores the outcome and calls resetAigcWallpaperMode again with
 * this object, so the method continues where it left off instead of starting over.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.viewmodel.AigcWallpaperAnchorViewModel;

@DebugMetadata(c = "com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.viewmodel.AigcWallpaperAnchorViewModel", f = "AigcWallpaperAnchorViewModel.kt", l = 639, m = "resetAigcWallpaperMode")
public final class AigcWallpaperResetContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final AigcWallpaperAnchorViewModel model;

    public AigcWallpaperResetContinuation(AigcWallpaperAnchorViewModel aigcWallpaperAnchorViewModel, Continuation<? super AigcWallpaperResetContinuation> continuation) {
        super((Continuation) continuation);
        this.model = aigcWallpaperAnchorViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("AigcWallpaperAnchorViewModel@1228.resetAigcWallpaperMode$1");
        // This is stored before re-entry because the resumed method reads its awaited value from
        // this field.
        this.result = result;
        // sign bit marks the continuation as resumed for the suspend function's state machine
        this.label |= Integer.MIN_VALUE;
        // The returned value is either the final result or a suspension marker, and it is passed
        // straight back to the caller.
        Object resetAigcWallpaperMode = this.model.resetAigcWallpaperMode(null, 0L, 0L, this);
        TraceLogger.end("AigcWallpaperAnchorViewModel@1228.resetAigcWallpaperMode$1");
        return resetAigcWallpaperMode;
    }
}
