/*
 * Session contract for the track editing area, built on ApiComponent. It exposes the renderer, the
 * timeline handler registry, selection handling and listener hooks, and position and completion
 * LiveData.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

import kotlin.Unit;

public interface EditorSessionApi extends ApiComponent {
    void release();
    void refresh();
    BottomBar getRenderer();
    void setPlaybackConfig(BottomBarListener config);
    PanelHandlerRegistryApi getTimeline();
    TrackSelectHandler getSession();
    PanelView getEditorState();
    /**
     * A single call that updates a slot on a track, with flags for selecting, seeking, notifying
     * listeners and marking the change as user-driven.
     */
    void updateSlot(NLETrack track, NLETrackSlot slot, ItemFilter2 filter, boolean select, boolean seek, boolean notifyChange, boolean fromUser);
    void addCallback(TrackActionListener callback);
    void setListener(TrackNameListener listener);
    LiveData<Long> getPositionLiveData();
    LiveData<Unit> getCompleteLiveData();
}
