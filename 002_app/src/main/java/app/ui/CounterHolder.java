/*
 * Holds a fixed initial value and a mutable count that starts at one.
 */
package app.ui;

public final class CounterHolder {
    public final int initialValue;
    public int count;

    public CounterHolder(int initialValue) {
        this.initialValue = initialValue;
        this.count = 1;
    }
}
