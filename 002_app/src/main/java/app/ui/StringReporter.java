package app.ui;

/** Receives a string message. */
public interface StringReporter {
    /**
     * FrameCaptureState.frameListener holds a reporter of this type.
     */
    void report(String message);
}
