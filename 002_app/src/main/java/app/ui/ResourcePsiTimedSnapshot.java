/*
 * Pairs a ResourcePsiWindow with a timestamp; both fields are final and set only by the
 * constructor.
 */
package app.ui;

public final class ResourcePsiTimedSnapshot {
    public final ResourcePsiWindow window;
    public final long timestampNs;

    public ResourcePsiTimedSnapshot(ResourcePsiWindow window, long timestampNs) {
        this.window = window;
        this.timestampNs = timestampNs;
    }
}
