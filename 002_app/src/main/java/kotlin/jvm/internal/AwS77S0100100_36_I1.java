/*
 * Wraps a target object and a millisecond time in a Function0, with actionIndex choosing the body.
 * Index 0 treats the target as a PlaybackHolder and sends a progress snapshot to each of its
 * listeners. Index 1 treats it as a LivePhotoPreviewPresenter and posts a delayed preview task
 * only while the presenter's ready flag is false. The index must match the constructor's target
 * type or the cast fails.
 */
package kotlin.jvm.internal;

import app.LambdaBase;
import app.ui.LivePhotoPreviewPresenter;
import app.PlaybackHolder;
import app.ui.PlaybackListener3;
import app.ui.PlaybackProgress;

import runnables.PreviewRunnable;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoPreviewMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AwS77S0100100_36_I1 extends LambdaBase implements Function0 {
    public final int actionIndex;

    public Object target;
    public long timeMs;

    public AwS77S0100100_36_I1(LivePhotoPreviewPresenter presenter, long timeMs, int actionIndex) {
        super(0);
        this.actionIndex = actionIndex;
        this.target = presenter;
        this.timeMs = timeMs;
    }

    public AwS77S0100100_36_I1(PlaybackHolder holder, long timeMs, int actionIndex) {
        super(0);
        this.actionIndex = actionIndex;
        this.target = holder;
        this.timeMs = timeMs;
    }

    @Override
    public final Object invoke() {
        switch (actionIndex) {
            case 0: return notifyProgress(this);
            case 1: return schedulePlayback(this);
        }
        return null;
    }

    public static final Object notifyProgress(AwS77S0100100_36_I1 that) {
        PlaybackProgress progress = new PlaybackProgress();
        // Integer division truncates to whole seconds, so timeMs 2500 gives position 2. Duration
        // is the player's duration divided by 1000 in the same way, and every listener receives
        // the same PlaybackProgress object.
        progress.position = that.timeMs / 1000;
        progress.duration = ((PlaybackHolder) that.target).player.getDuration() / 1000;
        for (PlaybackListener3 listener : ((PlaybackHolder) that.target).listeners) {
            listener.onProgress(progress);
        }
        return Unit.INSTANCE;
    }

    public static final Object schedulePlayback(AwS77S0100100_36_I1 that) {
        LivePhotoPreviewPresenter presenter = (LivePhotoPreviewPresenter) that.target;
        // Scheduling requires live-photo mode for the presenter's current image index and a
        // non-negative time.
        if (presenter.getPreviewMode(presenter.getEditModel(), ((LivePhotoPreviewPresenter) that.target).imageIndex) == LivePhotoPreviewMode.LIVE_PHOTO
                && that.timeMs >= 0) {
            LivePhotoPreviewPresenter p = (LivePhotoPreviewPresenter) that.target;
            // Any previously posted task is removed before a new PreviewRunnable is posted on the
            // host view with a 500L delay. ready is then set, so later calls skip this block while
            // it stays true.
            if (!p.ready) {
                if (p.pendingTask != null) {
                    HandlerHook.viewRemoveCallbacks(p.host.mView, p.pendingTask);
                }

                ((LivePhotoPreviewPresenter) that.target).pendingTask = new PreviewRunnable(p, 89);
                HandlerHook.viewPostDelay(((LivePhotoPreviewPresenter) that.target).host.mView,
                        ((LivePhotoPreviewPresenter) that.target).pendingTask, 500L);
                ((LivePhotoPreviewPresenter) that.target).ready = true;
            }
        }
        return Unit.INSTANCE;
    }
}
