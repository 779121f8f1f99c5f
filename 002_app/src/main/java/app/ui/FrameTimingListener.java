/*
 * Receives a frame's size and delay in milliseconds; supplies a scale.
 */
package app.ui;

public interface FrameTimingListener {

    void onFrameTiming(int size, long delayInMs);

    public float getScale();

}
