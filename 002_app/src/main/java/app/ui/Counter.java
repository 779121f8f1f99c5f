/*
 * Contract for a mutable int counter that can be set, incremented and reset.
 */
package app.ui;

public interface Counter {
    int getValue();

    void setValue(int value);

    void increment();

    void reset();
}
