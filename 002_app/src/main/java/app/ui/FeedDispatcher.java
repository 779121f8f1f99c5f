/*
 * Passes feed data on to bound FeedView objects and keeps a reference count for a presenter under
 * the single key "live". loadFeed hands its arguments to each registered view in order. start sets
 * a one-time started flag and emits true on startedSubject. attach adds one to the count and
 * isAttached takes one away, and the entry is dropped when the count reaches zero. Callbacks go
 * into a list that ignores null and duplicate entries.
 */
package app.ui;

import X._03C9;

import com.bytedance.android.live.base.model.feed.FeedExtra;
import com.bytedance.android.livesdk.model.FeedItem;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FeedDispatcher implements FeedDataSource2 {
    public final Map<String, ListenerRef> entries = new ConcurrentHashMap();

    public boolean started;

    public final _03C9<Boolean> startedSubject = _03C9.LJLZ(Boolean.FALSE);

    public final List<FeedView> views = new LinkedList();
    
    public final UniqueCallbackList callbacks = new UniqueCallbackList();

    @Override
    public final void loadFeed(final String s, final List<FeedItem> list, final FeedExtra feedExtra, final boolean b) {
        if (!ListUtils5.isNotEmpty(this.views)) {
            return;
        }
        for (final FeedView feedView : this.views) {
            feedView.loadFeed(s, list, feedExtra, b);
        }
    }

    @Override
    public final void start() {
        // A second call neither resets the flag nor emits again.
        if (this.started) {
            return;
        }
        this.started = true;
        this.startedSubject.onNext(true);
    }

    @Override
    public final void removeCallback(final DefaultFeedCallback defaultFeedCallback) {
        this.callbacks.remove(defaultFeedCallback);
    }

    @Override
    public final void attach(final FeedPresenter2 feedPresenter2) {
        if (feedPresenter2 != null) {
            ListenerRef listenerRef = this.entries.get("live");
            if (listenerRef == null) {
                listenerRef = new ListenerRef(feedPresenter2);
                this.entries.put("live", listenerRef);
            }
            // A later attach with a different presenter replaces the stored listener but keeps the
            // running count; for example, attaching A and then B leaves listener B with refCount
            // 2.
            if (listenerRef.listener != feedPresenter2) {
                listenerRef.listener = feedPresenter2;
            }
            ++listenerRef.refCount;
        }
    }

    @Override
    public final void addListener(final FeedCallback3 feedCallback3) {
        this.callbacks.add(feedCallback3);
    }

    @Override
    public final void bindView(final FeedView feedView) {
        this.views.add(feedView);
    }
    
    @Override
    public final boolean isAttached(final FeedPresenter2 feedPresenter2) {
        if (feedPresenter2 == null) {
            return false;
        }
        final ListenerRef listenerRef = this.entries.get("live");
        if (listenerRef != null) {
            // Each call takes one reference away. After two attach calls, the first call here
            // leaves refCount 1 and returns false, and the second reaches 0, removes the entry and
            // returns true. With no entry at all it returns true.
            if (--listenerRef.refCount <= 0) {
                this.entries.remove("live");
            }
            return listenerRef.refCount == 0;
        }
        return true;
    }
    
    @Override
    public final void unbindView(final FeedView feedView) {
        this.views.remove(feedView);
    }
}
