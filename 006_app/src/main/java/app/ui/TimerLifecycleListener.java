/*
 * Records keyboard state on the SearchElementPanel from lifecycle events. Pause marks the keyboard
 * visible with the current time, and resume marks it hidden, stamps the time and calls
 * onKeyboardHidden. Destroy does nothing.
 */
package app.ui;

public final class TimerLifecycleListener implements LifecycleListener {
    public final SearchElementPanel timer;

    public TimerLifecycleListener(SearchElementPanel timer) { this.timer = timer; }

    @Override
    public final void onDestroy() { }

    @Override
    public final void onPause() {
        timer.keyboardVisible = true;
        timer.lastKeyboardEventTime = System.currentTimeMillis();
    }

    @Override
    public final void onResume() {
        timer.keyboardVisible = false;
        timer.lastKeyboardEventTime = System.currentTimeMillis();
        // The flag and time are written first, so onKeyboardHidden sees the updated state.
        timer.onKeyboardHidden();
    }
}
