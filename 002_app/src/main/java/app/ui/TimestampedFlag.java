package app.ui;

/**
 * Holds a fixed timestamp together with a volatile flag and a volatile value.
 */
public final class TimestampedFlag {
    public volatile boolean active;
    public volatile Long lastSeen;
    public final long timestamp;

    /**
     * The parameter sets timestamp, not the flag. active starts false and lastSeen starts null.
     */
    public TimestampedFlag(final long active) {
        this.timestamp = active;
    }
}
