/*
 * Handles a failure of the mock progress task by stopping the task on the wallpaper view model and
 * logging the error with its throwable.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.viewmodel.BaseAigcWallpaperViewModel;

public final class MockProgressErrorConsumer<T> implements Consumer {
    public final BaseAigcWallpaperViewModel model;

    public MockProgressErrorConsumer(BaseAigcWallpaperViewModel baseAigcWallpaperViewModel) {
        this.model = baseAigcWallpaperViewModel;
    }

    @Override
    public final void accept(Object value) {
        TraceLogger.begin("BaseAigcWallpaperViewModel@14b7.startMockProgressTask$2");
        Throwable error = (Throwable) value;
        // The task is stopped first, so progress ends even if logging the error fails.
        this.model.stopProgressTask();
        LiveLogger.error("BaseAigcWallpaperViewModel", "startProgressTask FAILED\uff0c", error);
        TraceLogger.end("BaseAigcWallpaperViewModel@14b7.startMockProgressTask$2");
    }
}
