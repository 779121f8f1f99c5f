/*
 * Declares the single callback that reach-bottom handlers such as ReachBottomCacheTrigger
 * implement.
 */
package app.ui;

public interface ReachBottomTrigger {
    void trigger();
}
