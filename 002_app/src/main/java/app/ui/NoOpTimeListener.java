/*
 * A time listener that ignores every time value it receives.
 */
package app.ui;

public final class NoOpTimeListener implements TimeListener {

    @Override
    public final void onTime(long time) {
        // no-op
    }
}
