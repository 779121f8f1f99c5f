/*
 * Maps a task and an error code to an int outcome.
 */
package app.ui;

public interface ResultResolver2 {
    int resolve(AICreateTaskInfo taskInfo, int errorCode);
}
