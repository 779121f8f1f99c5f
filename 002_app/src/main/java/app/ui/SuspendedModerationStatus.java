/*
 * Singleton moderation status whose label, suspended, is sent as moderation_status in banner
 * events.
 */
package app.ui;

public final class SuspendedModerationStatus extends ModerationStatus {
    public static final SuspendedModerationStatus INSTANCE = new SuspendedModerationStatus();

    public SuspendedModerationStatus() {
        super("suspended");
    }
}
