/*
 * Base for timestamped points records. The constructor ignores its arguments, so subclasses store
 * them.
 */
package app.ui;

public abstract class GiftPointsEntry {
    public GiftPointsEntry(long timestamp, int points) {}

    public abstract int points();

    public abstract long timestamp();
}
