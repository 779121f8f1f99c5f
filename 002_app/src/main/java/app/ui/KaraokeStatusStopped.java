package app.ui;

/**
 * Carrier singleton emitted when a karaoke switch message reports status 0.
 */
public final class KaraokeStatusStopped extends CarrierMessage {
    /**
     * Single shared instance with no state, so receivers can compare it by identity.
     */
    public static final KaraokeStatusStopped INSTANCE = new KaraokeStatusStopped();
}
