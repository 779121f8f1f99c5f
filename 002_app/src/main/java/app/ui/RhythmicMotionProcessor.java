/*
 * Camera algorithm processor for rhythmic motion. stop and process only post coded tasks to the
 * given handler, so the work runs on that handler's thread. getResult is always null. It registers
 * with its base class under code 1.
 */
package app.ui;

import runnables.TargetArgRunnable;
import runnables.TargetRunnable;

import android.os.Handler;

import com.ss.android.ttvecamera.TECameraCapture;

import org.json.JSONObject;

public final class RhythmicMotionProcessor extends RecordWithCode {


    public final Handler handler;

    @Override
    public final void stop() {
        ViewUtils.post(handler, new TargetRunnable(this, 126));
    }

    @Override
    public final boolean accepts(OneKeyParams params) {
        return (Object) params instanceof RhythmicMotionParams;
    }

    @Override
    public final void process(OneKeyParams params) {
        // The params object is captured by the posted task and used later, on the handler thread.
        ViewUtils.post(handler, new TargetArgRunnable(this, params, 55));
    }

    @Override
    public final JSONObject getResult() {
        return null;
    }

    public final TECameraCapture camera;

    public RhythmicMotionProcessor(TECameraCapture capture,
                                   Handler handler,
                                   ProcessListener listener) {
        super(1, "LiveRhythmicMotion", listener);
        this.camera = capture;
        this.handler = handler;
    }
}
