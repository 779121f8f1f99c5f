/*
 * Contract for the editor host that the editing UI talks to. It exposes playback state and control
 * (auto-play, play mode, mute, seek, play-state LiveData), the current selection (selected track
 * and slot, main track), canvas state and size, render and preview settings, and the lifecycle
 * flags ready, prepared, initialized, released and exporting. Callers such as AiExtendLauncher
 * read the selected slot through it. Most members are getters; the setters cover only playback,
 * canvas and seek-point state.
 */
package app.ui;

import android.os.Handler;
import android.view.SurfaceView;

import androidx.lifecycle.LiveData;

import com.bytedance.ies.nle.editor_jni.INLEMediaSession;
import com.bytedance.ies.nle.editor_jni.NLEEditor;
import com.bytedance.ies.nle.editor_jni.NLEEditorListener;
import com.bytedance.ies.nle.editor_jni.NLEMediaConfig;
import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

import java.util.List;

import kotlin.Pair;

public interface EditorHost3 {
    void setAutoPlay(boolean enabled);

    PreviewSettings getPreviewSettings();

    TimelineState getTimelineState();

    boolean isReady();

    NLETrack getMainTrackOf(NLEModel model);

    NLETrack getSelectedTrack();

    INLEMediaSession getMediaSession();

    boolean isPlaying();

    Handler getHandler();

    void setPlaybackMode(PlaybackMode mode);

    CanvasState getCanvasState();

    void setMuted(boolean muted);

    SurfaceView getSurfaceView();

    PlaybackCallback getPlaybackCallback();

    NLETrackSlot getSelectedSlot();

    boolean isReleased();

    List<NLEEditorListener> getEditorListeners();

    RenderSettings getRenderSettings();

    PlaybackMode getPlaybackMode();

    /**
     * The boolean result reports whether the listener list changed; what counts as a change is up
     * to the implementation.
     */
    boolean addEditorListener(NLEEditorListener listener);

    void setCanvasState(CanvasState state);

    void setSeekPoints(long[] points);

    Pair<Integer, Integer> getCanvasSize();

    EditorConfig getConfig();

    EditorPlayer getPlayer();

    LiveData<PlayState> getPlayStateLiveData();

    boolean isPrepared();

    NLETrack getMainTrack();

    /**
     * Hands the host its NLE editor, workspace path, preview surface, media session and starting
     * model in one call.
     */
    void init(NLEEditor editor, String workspace, SurfaceView surfaceView, INLEMediaSession session, NLEModel model);

    void setCanvasSize(int width, int height);

    void seekTo(long time);

    boolean removeEditorListener(NLEEditorListener listener);

    boolean isInitialized();

    NLEMediaConfig getMediaConfig();

    boolean isExporting();
}
