/*
 * Three boolean status queries: recording, ready and done.
 */
package app.ui;

public interface RecorderConditions {
    boolean isRecording();

    boolean isReady();

    boolean isDone();
}
