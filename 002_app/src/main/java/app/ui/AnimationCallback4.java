/*
 * Three lifecycle hooks an animation owner receives: start, failure and cancellation.
 */
package app.ui;

public interface AnimationCallback4 {
    void onStart();
    void onFail();
    void onCancel();
}
