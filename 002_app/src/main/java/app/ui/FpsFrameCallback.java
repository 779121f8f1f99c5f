/*
 * Choreographer frame callback that, on the next frame, posts the FpsDowngradeHelper barrier again
 * for its stored generation, using the helper's current shared delay.
 */
package app.ui;

import android.view.Choreographer;

public final class FpsFrameCallback implements Choreographer.FrameCallback {

    public final int generation;

    public FpsFrameCallback(int generation) {
        this.generation = generation;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        FpsDowngradeHelper.postBarrier(generation, FpsDowngradeHelper.barrierDelayMs);
    }
}
