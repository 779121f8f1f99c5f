/*
 * Mutable int holder; the no-argument constructor starts the value at -1.
 */
package app.ui;

public final class RecognizeState {
    public int value;

    public RecognizeState() {
        this(-1);
    }

    public RecognizeState(int i) {
        this.value = i;
    }
}
