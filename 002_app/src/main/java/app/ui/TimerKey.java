/*
 * Wraps a TimerType; with no equals override, keys match only by instance identity.
 */
package app.ui;

public final class TimerKey {
    public final TimerType task;

    public TimerKey(TimerType timerType) {
        this.task = timerType;
    }
}
