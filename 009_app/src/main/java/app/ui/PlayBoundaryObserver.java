/*
 * On each change, applies the timeline's current play boundary. It sets the video in and out
 * points, then seeks to the single playing position with the last-seek flag. Finally it pushes the
 * selected time, the left value as the start time and the right value as the end time to the
 * bottom bar actions.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.ss.android.vesdk.VEEditor;

import kotlin.Pair;

public final class PlayBoundaryObserver<T> implements Observer<T> {
    public final VideoTrimScene viewModel;

    public PlayBoundaryObserver(VideoTrimScene videoTrimScene) {
        this.viewModel = videoTrimScene;
    }

    @Override
    public final void onChanged(T t) {
        ((VideoEditView) this.viewModel.getTimelineView()).getSinglePlayingPosition();
        Long l = (Long) ((VideoEditView) this.viewModel.getTimelineView()).getPlayBoundary().start;
        // A missing boundary start or end falls back to 0. For example, a boundary with a null
        // start and an end of 3000 sets the in and out points to 0 and 3000.
        long longValue = l != null ? l.longValue() : 0;
        Long l2 = (Long) ((VideoEditView) this.viewModel.getTimelineView()).getPlayBoundary().end;
        ((Video2StickerBottomBarActions) this.viewModel.getActions()).videoInOutSetter.invoke(new Pair<>(Long.valueOf(longValue), Long.valueOf(l2 != null ? l2.longValue() : 0)));
        ((Video2StickerBottomBarActions) this.viewModel.getActions()).seekHandler.invoke(new PlaybackRequest2(((VideoEditView) this.viewModel.getTimelineView()).getSinglePlayingPosition(), VEEditor.SEEK_MODE.EDITOR_SEEK_FLAG_LastSeek, null));
        ((Video2StickerBottomBarActions) this.viewModel.getActions()).selectedTimeUpdater.invoke(Long.valueOf(((VideoEditView) this.viewModel.getTimelineView()).getSelectedTime()));
        ((Video2StickerBottomBarActions) this.viewModel.getActions()).startTimeUpdater.invoke(Long.valueOf(((VideoEditView) this.viewModel.getTimelineView()).getLeftSeekingValue()));
        ((Video2StickerBottomBarActions) this.viewModel.getActions()).endTimeUpdater.invoke(Long.valueOf(((VideoEditView) this.viewModel.getTimelineView()).getRightSeekingValue()));
    }
}
