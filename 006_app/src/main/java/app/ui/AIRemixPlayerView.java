/*
 * Player-side contract of a chat feature. It exposes streams of playback state, thumbnails,
 * preview paths, progress, completion, clip and frame selections and edit state, each as an
 * Observable2. It also offers commands to seek, pause, reset, release and manage clips per integer
 * position. Callers install callbacks that receive an integer together with a TextureView,
 * preview, error or list of playback targets.
 */
package app.ui;

import android.view.TextureView;

import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public interface AIRemixPlayerView extends MessageFeatureBase {

    /**
     * Each playback-state value carries a String, an Integer and a Boolean together.
     */
    Observable2<ValueTriple<String, Integer, Boolean>> getPlaybackState();

    Observable2<Pair<String, Integer>> getThumbnail();

    Observable2<Pair<String, Integer>> getPreviewPath();

    Observable2<Float> getProgress();

    Observable2<Unit> getPlaybackDone();

    Observable2<Pair<StageCarouselItem, Integer>> getSelectedClip();

    Observable2<Pair<StageCarouselItem, Integer>> getCurrentFrame();

    Observable2<Pair<StageCarouselItem, Integer>> getNextClip();

    Observable2<Pair<StageCarouselItem, Integer>> getFirstFrame();

    Observable2<InputPanelStateEvent> getEditState();

    void pauseAt(int position);

    void reset();

    void release();

    void seekTo(int position);

    void setClips(
        List<StageCarouselItem> list,
        Set<String> set
    );

    void setClip(
        int position,
        StageCarouselItem item,
        boolean message
    );

    void removeClips(List<StageCarouselItem> list);

    void setLooping(boolean enabled);

    void setMuted(
        int position,
        boolean message
    );

    void setPlaying(
        int position,
        boolean message
    );

    void setVisible(
        int position,
        boolean message
    );

    void setFrameCallback(Function2<? super Integer, ? super TextureView, Unit> fn);

    void setGuard(Function0<Boolean> fn);

    void updateSegments(
        int position,
        List<String> list
    );

    /**
     * Installs three callbacks at once: one taking an integer, a TextureView and a string; one
     * taking an integer and an InputPreview; and one taking an integer and an ActivationError.
     */
    void setListeners(
        Callback3<? super Integer, ? super TextureView, ? super String, Unit> fn,
        Function2<? super Integer, ? super InputPreview, Unit> fn2,
        Function2<? super Integer, ? super ActivationError, Unit> fn3
    );

    void setSegmentCallback(Function2<? super Integer, ? super List<StagePlaybackTarget>, Unit> fn);

}
