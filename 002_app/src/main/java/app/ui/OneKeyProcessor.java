/*
 * Camera processor for one-key processing. Like the rhythmic one, it posts coded tasks to its
 * handler. Its two-count latch is counted down once by IsoCallback and once by IsoArrayCallback,
 * so a waiter sees both results. getResult returns the same JSONObject every time.
 */
package app.ui;

import runnables.TargetArgRunnable;
import runnables.TargetRunnable;

import android.os.Handler;

import com.ss.android.ttvecamera.TECameraCapture;

import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

public final class OneKeyProcessor extends RecordWithCode {
    public final CountDownLatch latch;
    public final TECameraCapture camera;
    public final JSONObject result;
    public final Handler handler;

    @Override
    public final void stop() {
        ViewUtils.post(handler, new TargetRunnable(this, 125));
    }

    @Override
    public final boolean accepts(OneKeyParams params) {
        return true;
    }


    @Override
    public final void process(OneKeyParams params) {
        ViewUtils.post(handler, new TargetArgRunnable(this, params, 54));
    }

    @Override
    public final JSONObject getResult() {
        return this.result;
    }

    public OneKeyProcessor(TECameraCapture capture, Handler handler, ProcessListener listener) {
        super(2, "LiveOneKeyProcess", listener);
        this.camera = capture;
        this.handler = handler;
        // A CountDownLatch is one-shot: once both callbacks have fired, it stays open.
        this.latch = new CountDownLatch(2);
        this.result = new JSONObject();
    }
}
