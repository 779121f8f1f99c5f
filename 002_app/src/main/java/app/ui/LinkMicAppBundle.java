/*
 * Contract for a bundle that reports readiness and state, takes a callback and can be released.
 */
package app.ui;

public interface LinkMicAppBundle {
    boolean isReady();

    void registerCallback(LinkMicCallback linkMicCallback);

    void release();

    int getState();
}
