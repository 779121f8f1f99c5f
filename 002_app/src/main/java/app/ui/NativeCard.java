/*
 * Card whose type may be at most 9999: 2 passes, 10000 throws IllegalArgumentException.
 */
package app.ui;

public class NativeCard extends Card {
    public NativeCard(int i) {
        super(i);
        if (9999 < i) {
            throw new IllegalArgumentException("Native type must less equal than 9999");
        }
    }
}
