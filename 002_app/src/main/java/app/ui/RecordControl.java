package app.ui;

/**
 * Abstraction over a recording session, providing lifecycle controls for capturing or pausing a recording.
 */
public interface RecordControl {

    /** Indicates whether recording has started. */
    boolean isRecording();

    /** Prepare the recorder. */
    void prepare();

    /** Start recording using the current configuration. */
    void startRecord();

    /** Abort the session without keeping the recorded segment. */
    void abortRecord();

    /** Whether recording is paused. */
    boolean isRecordingPaused();

    /** Pause the ongoing recording. */
    void pauseRecord();

    /** Resume a paused recording. */
    void resumeRecord();

    /** Finish recording and finalize the segment. */
    void endRecord();

    /** Provide a countdown helper. */
    void setCountDown(CountDownType countDownType);

    /** Update zoom. */
    void setZoom(float zoom);
}
