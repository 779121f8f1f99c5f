/*
 * Mutable holder that pairs a presenter with a reference count starting at zero.
 */
package app.ui;

public final class ListenerRef {
    public int refCount;
    public FeedPresenter2 listener;

    public ListenerRef(FeedPresenter2 feedPresenter2) {
        this.listener = feedPresenter2;
    }
}
