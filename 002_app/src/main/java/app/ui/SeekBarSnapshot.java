/*
 * Declares no fields or methods; only the empty constructor exists.
 */
package app.ui;

public final class SeekBarSnapshot {
    public SeekBarSnapshot() {
    }
}
