/*
 * Contract: reset, check activity, and compute a delay from a float factor.
 */
package app.ui;

public interface ThrottledTask {
    void reset();

    long computeDelay(float factor);

    boolean isActive();
}
