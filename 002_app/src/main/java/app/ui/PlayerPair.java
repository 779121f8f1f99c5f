/*
 * Immutable holder pairing a player session with its play settings, both stored as given.
 */
package app.ui;

public final class PlayerPair {
    public final PlayerSession primary;
    public final PlaySettings settings;

    public PlayerPair(final PlayerParams primary, final PlaySettings settings) {
        this.primary = primary;
        this.settings = settings;
    }
}
