/*
 * Immutable pair of an enabled flag and a reason; the one-argument constructor uses an empty
 * reason.
 */
package app.ui;

public final class VoiceChatFlag {
    public final boolean enabled;
    public final String reason;

    public VoiceChatFlag(boolean enabled) {
        this(enabled, "");
    }

    public VoiceChatFlag(boolean enabled, String reason) {
        this.enabled = enabled;
        this.reason = reason;
    }
}
