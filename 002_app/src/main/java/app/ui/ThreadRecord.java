/*
 * Names a thread and keeps a mutable timestamp that starts at zero.
 */
package app.ui;

public final class ThreadRecord {
    public long timestamp;
    public final String name;
    public final Thread thread;

    public ThreadRecord(String str, Thread thread) {
        this.name = str;
        this.thread = thread;
        this.timestamp = 0L;
    }
}
