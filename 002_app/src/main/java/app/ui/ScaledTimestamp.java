/*
 * Immutable pair of a float scale and a long timestamp.
 */
package app.ui;

public final class ScaledTimestamp {
    public final float scale;
    public final long timestamp;

    public ScaledTimestamp(float f, long j) {
        this.scale = f;
        this.timestamp = j;
    }
}
