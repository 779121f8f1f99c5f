/*
 * Immutable value holding a color int, its index and a display label; none of them is validated.
 */
package app.ui;

public final class ColorOption {
    public final int value;
    public final int index;
    public final String label;

    public ColorOption(int value, int index, String label) {
        this.value = value;
        this.index = index;
        this.label = label;
    }
}
