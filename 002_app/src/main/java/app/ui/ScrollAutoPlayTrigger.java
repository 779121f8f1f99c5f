/*
 * Template component that registers a scroll listener on a RecyclerView and exposes an event
 * channel. attach and detach are guarded by the attached flag, so repeated calls do nothing and
 * the listener is added at most once. Each fresh attach also resets lastScrollTime to zero.
 */
package app.ui;

import Y.ScrollListenerStub;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollAutoPlayTrigger implements TemplateComponent {
    public final EventChannel channel;
    public final int capacity;
    public final int threshold;
    public final EventChannel events;
    public final ScrollListenerStub scrollListener;
    public boolean attached;
    public long lastScrollTime;
    public int lastFirstPosition;
    public int lastLastPosition;
    public final RecyclerView recyclerView;

    @Override
    public final void attach() {
        if (this.attached) {
            return;
        }
        this.attached = true;
        this.lastScrollTime = 0L;
        RecyclerView listView = this.recyclerView;
        listView.addOnScrollListener(this.scrollListener);
    }

    @Override
    public final void detach() {
        if (!this.attached) {
            return;
        }
        this.attached = false;
        RecyclerView listView = this.recyclerView;
        listView.removeOnScrollListener(this.scrollListener);
    }

    @Override
    public final EventChannel getEvents() {
        return this.events;
    }

    public ScrollAutoPlayTrigger(PowerListView recyclerView) {
        // capacity is read from the lazily computed LazyIntHolder value once, at construction.
        int configuredCapacity = ((Number) LazyIntHolder.clipOps.getValue()).intValue();
        this.recyclerView = recyclerView;
        this.capacity = configuredCapacity;
        this.threshold = 50;
        // DROP_OLDEST means that a full buffer discards its oldest event instead of making the
        // sender wait.
        this.channel = ChannelFactory2.create(0, 8, BufferOverflow.DROP_OLDEST);
        this.events = this.channel;
        // One listener instance is kept in a field so that detach removes exactly the listener
        // that attach added.
        this.scrollListener = new ScrollListenerStub(this, 19);
    }
}
