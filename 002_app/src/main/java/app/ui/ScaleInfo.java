/*
 * Immutable pairing of a double scale with an integer level.
 */
package app.ui;

public final class ScaleInfo {
    public final double scale;
    public final int level;

    public ScaleInfo(double scale, int level) {
        this.scale = scale;
        this.level = level;
    }
}
