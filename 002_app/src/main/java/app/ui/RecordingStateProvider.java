/*
 * Exposes the recorder controller and whether recording is active.
 */
package app.ui;

public interface RecordingStateProvider {
    RecorderController getRecorderController();

    boolean isRecordingActive();
}
