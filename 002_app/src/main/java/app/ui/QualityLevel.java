/*
 * Quality settings, each tied to an int value from -1 for DISABLE up to 2 for HIGH.
 */
package app.ui;

public enum QualityLevel {
    DISABLE(-1),
    DEFAULT(0),
    LOW(1),
    HIGH(2);

    public final int value;

    QualityLevel(int v) {
        this.value = v;
    }
}
