/*
 * Single-method callback that settle and fling operations call with a boolean outcome.
 */
package app.ui;

public interface ResultCallback33 {
    public void onResult(boolean b);
}
