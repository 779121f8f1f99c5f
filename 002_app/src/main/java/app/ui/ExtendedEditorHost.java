/*
 * Full editor host contract, combining the read-side EditorHost3 with ApiComponent. It re-declares
 * every inherited method and adds write access to state the parent only reads: timeline state,
 * media config, playback callback, render and preview settings, and the ready, prepared,
 * initialized and released flags. It also adds members found only here: a handler thread, release,
 * a marker, current position and asynchronous loading from a path. Code holding only an
 * EditorHost3 can read these values; setting them needs this wider interface.
 */
package app.ui;

import android.os.Handler;
import android.os.HandlerThread;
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

public interface ExtendedEditorHost extends EditorHost3, ApiComponent {
    @Override
    void setAutoPlay(boolean enabled);

    @Override
    PreviewSettings getPreviewSettings();

    /**
     * Setter paired with the inherited getTimelineState.
     */
    void setTimelineState(TimelineState state);

    @Override
    TimelineState getTimelineState();

    @Override
    boolean isReady();

    @Override
    NLETrack getMainTrackOf(NLEModel model);

    /**
     * Setter paired with the inherited getMediaConfig.
     */
    void setMediaConfig(NLEMediaConfig config);

    @Override
    NLETrack getSelectedTrack();

    @Override
    INLEMediaSession getMediaSession();

    @Override
    boolean isPlaying();

    @Override
    Handler getHandler();

    @Override
    void setPlaybackMode(PlaybackMode mode);

    @Override
    CanvasState getCanvasState();

    @Override
    void setMuted(boolean muted);

    @Override
    SurfaceView getSurfaceView();

    @Override
    PlaybackCallback getPlaybackCallback();

    @Override
    NLETrackSlot getSelectedSlot();

    @Override
    boolean isReleased();

    /**
     * Setter paired with the inherited getPlaybackCallback.
     */
    void setPlaybackCallback(PlaybackCallback callback);

    void setRenderSettings(RenderSettings settings);

    @Override
    List<NLEEditorListener> getEditorListeners();

    @Override
    RenderSettings getRenderSettings();

    @Override
    PlaybackMode getPlaybackMode();

    /**
     * The four lifecycle flags (ready, prepared, released, initialized) are set through separate
     * setters and read through the inherited is methods.
     */
    void setReady(boolean ready);

    @Override
    boolean addEditorListener(NLEEditorListener listener);

    @Override
    void setCanvasState(CanvasState state);

    /**
     * Exposed next to the inherited getHandler; this interface alone does not tie the two
     * together.
     */
    HandlerThread getHandlerThread();

    void setPrepared(boolean prepared);

    /**
     * A release method found only here; the parent interface offers just the isReleased query.
     */
    void release();

    @Override
    void setSeekPoints(long[] points);

    void setReleased(boolean released);

    EditorMarker getMarker();

    @Override
    Pair<Integer, Integer> getCanvasSize();

    @Override
    EditorConfig getConfig();

    @Override
    EditorPlayer getPlayer();

    @Override
    LiveData<PlayState> getPlayStateLiveData();

    @Override
    boolean isPrepared();

    @Override
    NLETrack getMainTrack();

    /**
     * Returns nothing; the outcome of loading the path, and of a reload when requested, reaches
     * the caller through the callback.
     */
    void load(String path, boolean reload, LoadCallback callback);

    @Override
    void init(NLEEditor editor, String workspace, SurfaceView surfaceView, INLEMediaSession session, NLEModel model);

    /**
     * Current position as a long, offered next to the inherited seekTo.
     */
    long getCurrentPosition();

    void setInitialized(boolean initialized);

    @Override
    void setCanvasSize(int width, int height);

    @Override
    void seekTo(long time);

    @Override
    boolean removeEditorListener(NLEEditorListener listener);

    void setPreviewSettings(PreviewSettings settings);

    @Override
    boolean isInitialized();

    @Override
    NLEMediaConfig getMediaConfig();

    @Override
    boolean isExporting();
}
