/*
 * Listener that forwards each frame and its index to a stored two-argument callback, which is
 * supplied as a TakoFrameCallback. Data and result events are ignored.
 */
package app.ui;

import com.ss.android.ttve.model.VEFrame;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VEFrameListener implements VEListener {

    public final Function2<VEFrame, Integer, Unit> callback;

    public VEFrameListener(TakoFrameCallback frameCallback) {
        this.callback = frameCallback;
    }

    @Override
    public final void onData(int dataType, int length, int[] data) {
    }

    @Override
    public final void onFrame(VEFrame frame, int frameIndex) {
        // The int index is boxed to Integer for the Function2 call.
        callback.invoke(frame, frameIndex);
    }

    @Override
    public final void onResult(int code) {
    }
}
