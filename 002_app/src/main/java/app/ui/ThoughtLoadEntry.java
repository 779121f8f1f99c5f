/*
 * Registry entry holding a thought's creation time, its launched job and a session.
 */
package app.ui;

public final class ThoughtLoadEntry {
    public final long createdAtMillis;
    public CoroutineJob job;
    public ShootSession session;

    public ThoughtLoadEntry(long createdAtMillis) {
        this.createdAtMillis = createdAtMillis;
    }
}
