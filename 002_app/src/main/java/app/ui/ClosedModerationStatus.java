/*
 * Singleton moderation status labelled closed, for banner events.
 */
package app.ui;

public final class ClosedModerationStatus extends ModerationStatus {
    public static final ClosedModerationStatus INSTANCE = new ClosedModerationStatus();

    public ClosedModerationStatus() {
        super("closed");
    }
}
