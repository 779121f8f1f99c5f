/*
 * Start and end hooks that AnimationPlayer calls from its animator's listener methods.
 */
package app.ui;

public interface AnimationCallback {
    void onStart();

    void onEnd();
}
