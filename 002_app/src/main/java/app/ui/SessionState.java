/*
 * Process-wide static session counters and an enabled flag; any code can write the public fields
 * directly.
 */
package app.ui;

public final class SessionState {
    public static long sessionStart;
    public static long lastTimestamp;
    public static long sessionCount;
    public static boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }
}
