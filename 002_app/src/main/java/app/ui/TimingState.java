/*
 * Mutable timing record for TimedSlotWidget. It starts with destroyed true and startTimeMillis
 * zero.
 */
package app.ui;

public final class TimingState {

    public long startTimeMillis;
    public boolean destroyed = true;
}
