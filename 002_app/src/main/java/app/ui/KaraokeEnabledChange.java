/*
 * Karaoke event carrying one enabled flag; without an equals override it compares by identity.
 */
package app.ui;

public final class KaraokeEnabledChange extends KaraokeEvent {
    public final boolean enabled;

    public KaraokeEnabledChange(boolean enabled) {
        this.enabled = enabled;
    }
}
