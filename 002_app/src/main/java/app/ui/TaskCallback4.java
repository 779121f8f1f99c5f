/*
 * Callback that receives a chunk task once it is ready.
 */
package app.ui;

public interface TaskCallback4 {
    void onTaskReady(ChunkTask task);
}
