/*
 * Initialization states, each paired with a fixed raw integer from 0 to 3 that getRaw returns.
 */
package app.ui;

public enum InitState {
    UNINITIALIZED(0),
    INITIALIZING(1),
    INITIALIZED(2),
    DOWNGRADED(3);

    public final int rawValue;

    InitState(int value) {
        this.rawValue = value;
    }

    public final int getRaw() {
        return this.rawValue;
    }
}
