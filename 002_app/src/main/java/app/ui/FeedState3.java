/*
 * Immutable wrapper around a LoadStatus10, with shared running and success instances; isRunning
 * compares by identity, which is correct for enum constants.
 */
package app.ui;

public final class FeedState3 {
    public static final FeedState3 RUNNING_STATE = new FeedState3(LoadStatus10.RUNNING);
    public static final FeedState3 SUCCESS_STATE = new FeedState3(LoadStatus10.SUCCESS);
    public final LoadStatus10 status;

    public FeedState3(LoadStatus10 status) {
        this.status = status;
    }

    public final boolean isRunning() {
        return this.status == LoadStatus10.RUNNING;
    }
}
