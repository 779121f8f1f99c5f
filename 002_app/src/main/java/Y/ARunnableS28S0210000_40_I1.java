/*
 * Runs one of three deferred tasks chosen by taskType: applying a SurfaceHolder to a
 * VideoEngineAsync, resetting pinch-gesture state, or attaching a new Surface to the owner's
 * NLEPlayer and restoring its frame. The three generic fields mean different things per task, so
 * the constructor used must match the task type. Tasks 1 and 2 swallow errors that ExceptionFilter
 * judges recoverable and rethrow any others.
 */
package Y;

import X.ExceptionFilter;
import X.PinchGestureHost;
import X.PinchMode;
import X.PinchResetHelper;
import X.PlayerApi;
import X.TraceLogger;
import X.VideoEngineAsync;

import android.view.Surface;
import android.view.SurfaceHolder;

import com.bytedance.ies.nle.editor_jni.INLEListenerSurfaceStatus;
import com.bytedance.ies.nle.editor_jni.LogLevel;
import com.bytedance.ies.nle.editor_jni.NLELoggerListener;
import com.bytedance.ies.nle.editor_jni.NLEMediaPublicJniJNI;
import com.bytedance.ies.nle.editor_jni.NLEPlayer;
import com.bytedance.ies.nle.editor_jni.NLEPlayerState;
import com.bytedance.ies.nle.editor_jni.NLESeekFlag;
import com.bytedance.ies.nleeditor.NLE;

public class ARunnableS28S0210000_40_I1 implements Runnable {
    // Selects which task run() performs.
    public final int taskType;
    /**
     * Cast per task: VideoEngineAsync for task 0, PinchGestureHost for task 1, PlayerApi for task
     * 2.
     */
    public Object owner;
    /**
     * Holds a SurfaceHolder for task 0, a PinchMode for task 1 and a Surface for task 2.
     */
    public Object surface;
    /**
     * Task 0 passes it to applySurfaceHolder, task 1 uses it to decide whether the reset helper
     * runs, and task 2 passes it to setAndroidSurface.
     */
    public boolean keepSurface;

    /**
     * Each step fetches the player from the owner again and is skipped when it is null. A STOPPED
     * player is prepared and sought back to the owner's currentSeekTime, a PREPARED player only
     * redraws its current frame, and any other state just receives the surface. The surface status
     * listener is told last, whichever state the player was in.
     */
    public final void onSurfaceCreated() {
        NLELoggerListener logger = NLE.INSTANCE.getLogger();
        if (logger != null) {
            logger.onLog(LogLevel.LEVEL_INFO, "NLEVEPublic2: surfaceCreated");
        }
        NLEPlayer player = ((PlayerApi) this.owner).getNlePlayer();
        if (player != null) {
            player.setAndroidSurface((Surface) this.surface, this.keepSurface);
        }
        PlayerApi playerApi2 = (PlayerApi) this.owner;
        NLEPlayer nlePlayer = playerApi2.getNlePlayer();
        NLEPlayerState state = nlePlayer != null ? nlePlayer.state() : null;
        if (state == NLEPlayerState.STOPPED) {
            NLEPlayer player2 = ((PlayerApi) this.owner).getNlePlayer();
            if (player2 != null) {
                player2.prepare();
            }
            if (NLEMediaPublicJniJNI.NLEConfigUtil_enableSeekDoneAndRenderCallbackOpt()) {
                NLEPlayer player3 = ((PlayerApi) this.owner).getNlePlayer();
                if (player3 != null) {
                    PlayerApi playerApi = (PlayerApi) this.owner;
                    // The counter is post-incremented: if seekCounter is 5, this seek carries 5
                    // and the field becomes 6, so successive seeks get distinct ids.
                    player3.seekTime(playerApi.currentSeekTime, NLESeekFlag.EDITOR_SEEK_FLAG_LastSeek, playerApi.seekCounter++);
                }
            } else {
                NLEPlayer player3 = ((PlayerApi) this.owner).getNlePlayer();
                if (player3 != null) {
                    player3.seekTime(((PlayerApi) this.owner).currentSeekTime, NLESeekFlag.EDITOR_SEEK_FLAG_LastSeek);
                }
            }
        } else if (state == NLEPlayerState.PREPARED) {
            NLEPlayer player2 = ((PlayerApi) this.owner).getNlePlayer();
            if (player2 != null) {
                player2.refreshCurrentFrame(0);
            }
        }
        INLEListenerSurfaceStatus status = ((PlayerApi) this.owner).surfaceStatusListener;
        if (status != null) {
            status.onSurfaceCreatedDone();
        }
    }

    /**
     * When an error is rethrown, TraceLogger.end is not reached; the span closes only after
     * success or a swallowed error.
     */
    public static final void runResetPinch(ARunnableS28S0210000_40_I1 task) {
        TraceLogger.begin("LandScapePinchGestureListener@5ea8.resetInternal$1");
        try {
            if (task.keepSurface) {
                ((PinchResetHelper) ((PinchGestureHost) task.owner).resetHelper.getValue()).reset();
            }
            PinchMode mode = (PinchMode) task.surface;
            // PinchMode.OTHER leaves the gesture handler unchanged.
            if (mode != PinchMode.OTHER) {
                ((PinchGestureHost) task.owner).gestureHandler.applyMode(mode);
            }
        } catch (Throwable error) {
            if (!ExceptionFilter.isRecoverable(error)) {
                throw error;
            }
        }
        TraceLogger.end("LandScapePinchGestureListener@5ea8.resetInternal$1");
    }

    public static final void runSurfaceCreated(ARunnableS28S0210000_40_I1 task) {
        TraceLogger.begin("NLEPlayerPublic@86c4.surfaceCreated$$inlined$surfaceCreated$1");
        try {
            task.onSurfaceCreated();
        } catch (Throwable error) {
            if (!ExceptionFilter.isRecoverable(error)) {
                throw error;
            }
        }
        TraceLogger.end("NLEPlayerPublic@86c4.surfaceCreated$$inlined$surfaceCreated$1");
    }

    /**
     * keepSurface is fixed to false, so applySurfaceHolder receives false for tasks built with
     * this constructor.
     */
    public ARunnableS28S0210000_40_I1(VideoEngineAsync owner, SurfaceHolder surface, int taskType) {
        this.taskType = taskType;
        this.owner = owner;
        this.surface = surface;
        this.keepSurface = false;
    }

    public ARunnableS28S0210000_40_I1(Object owner, Object surface, boolean keepSurface, int taskType) {
        this.taskType = taskType;
        this.owner = owner;
        this.surface = surface;
        this.keepSurface = keepSurface;
    }

    public static final void runApplySurfaceHolder(ARunnableS28S0210000_40_I1 task) {
        VideoEngineAsync.applySurfaceHolder((VideoEngineAsync) task.owner, (SurfaceHolder) task.surface, task.keepSurface);
    }

    public @Override
    final void run() {
        // Unknown task types do nothing.
        switch (this.taskType) {
            case 0:
                runApplySurfaceHolder(this);
                return;
            case 1:
                runResetPinch(this);
                return;
            case 2:
                runSurfaceCreated(this);
                return;
            default:
                return;
        }
    }

    public @Override
    String toString() {
        // Prefixes the task type, so a task-2 instance prints as "2_" followed by the default
        // Object string.
        return String.valueOf(this.taskType) + "_" + super.toString();
    }

}
