/*
 * Per-kind thread setting: every instance is enabled with priority -19, so only the kind varies.
 */
package app.ui;

public final class ThreadConfig {
    public final ThreadKind threadType;
    public final int priority;
    public final boolean enabled = true;
    public ThreadConfig(ThreadKind kind) {
        this.threadType = kind;
        this.priority = -19;
    }
}
