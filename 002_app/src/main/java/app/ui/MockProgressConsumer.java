/*
 * Turns each tick of the mock progress task into a progress update on the wallpaper view model.
 * Once the tick value reaches the configured create timeout, it launches the timeout notification
 * on the main dispatcher and stops the task.
 */
package app.ui;

import androidx.lifecycle.ViewModelKt;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.viewmodel.BaseAigcWallpaperViewModel;
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestAigcWallpaperConfigSetting;

public final class MockProgressConsumer<T> implements Consumer {
    public final BaseAigcWallpaperViewModel model;

    public MockProgressConsumer(BaseAigcWallpaperViewModel baseAigcWallpaperViewModel) {
        this.model = baseAigcWallpaperViewModel;
    }

    @Override
    public final void accept(Object value) {
        TraceLogger.begin("BaseAigcWallpaperViewModel@14b7.startMockProgressTask$1");
        Long progress = (Long) value;
        if (progress.longValue() >= MultiGuestAigcWallpaperConfigSetting.INSTANCE.getCreateTimeout()) {
            CoroutineLauncher.launch$default(ViewModelKt.getViewModelScope(this.model), MainDispatcherHolder.DISPATCHER, null, new NotifyWallpaperResultTimeoutSuspendLambda(this.model, null), 2);
            this.model.stopProgressTask();
        } else {
            // Progress grows by 10 per tick and is capped at 99: tick 3 gives 30, tick 9 gives 90,
            // and tick 10 or later gives 99.
            this.model.updateProgress(null, progress.longValue() < 10 ? progress.longValue() * 10 : 99L, null);
        }
        TraceLogger.end("BaseAigcWallpaperViewModel@14b7.startMockProgressTask$1");
    }
}
