/*
 * Seeks to the emitted position with the ongoing flag; emitted values must be Long or the cast
 * fails.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.ss.android.vesdk.VEEditor;

public final class LongSeekObserver<T> implements Observer<T> {
    public final VideoTrimScene viewModel;

    public LongSeekObserver(VideoTrimScene videoTrimScene) {
        this.viewModel = videoTrimScene;
    }

    @Override
    public final void onChanged(T t) {
        Long l = (Long) t;
        // A null emission is skipped, so no seek happens until an actual position arrives.
        if (l != null) {
            ((Video2StickerBottomBarActions) this.viewModel.getActions()).seekHandler.invoke(new PlaybackRequest2(l.longValue(), VEEditor.SEEK_MODE.EDITOR_SEEK_FLAG_OnGoing, null));
        }
    }
}
