/*
 * Callback that receives a chunk container once it is ready.
 */
package app.ui;

public interface ContainerCallback2 {
    void onContainerReady(ChunkContainer container);
}
