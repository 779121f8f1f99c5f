package app.ui;

/** Holds feedCache; shared FIFO cache for feed snapshots. */
public final class FeedCacheHolder {
    /**
     * Static, so a single cache is shared by every race manager in the process.
     */
    public static final ItemList<FeedSnapshot> feedCache = new ItemList<>();
}
