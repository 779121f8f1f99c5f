/*
 * Callback pair receiving either a RawFrame or an Exception from a frame source.
 */
package app.ui;

public interface FrameReaderListener {
    void onError(Exception exc);

    void onFrame(RawFrame rawFrame);
}
