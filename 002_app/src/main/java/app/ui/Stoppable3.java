package app.ui;

/** Something that can be stopped. */
public interface Stoppable3 {
    /**
     * VideoFrameHelper implements this to end frame capture.
     */
    void stop();
}
