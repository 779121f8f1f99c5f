/*
 * A single shared time listener that ignores every time value passed to it.
 */
package app.ui;

public final class NoOpTimeListenerHolder implements TimeListener {

    public static final NoOpTimeListenerHolder instance = new NoOpTimeListenerHolder();

    @Override
    public final void onTime(long time) {
        // no-op
    }
}
