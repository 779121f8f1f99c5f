/*
 * Callbacks for a light animation: start, alpha progress updates, then end.
 */
package app.ui;

public interface LightAnimationCallback {
    void onStart();

    void onProgress(float alpha);

    void onEnd();
}
