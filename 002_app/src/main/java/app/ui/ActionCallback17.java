/*
 * Callback contract with a single no-argument, no-result onComplete hook.
 */
package app.ui;

public interface ActionCallback17 {
    void onComplete();
}
