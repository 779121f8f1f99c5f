/*
 * Base for moderation states; each subclass fixes the label sent as moderation_status in banner
 * events.
 */
package app.ui;

public abstract class ModerationStatus {
    public final String label;

    public ModerationStatus(String label) {
        this.label = label;
    }
}
