/*
 * Paging adapter for FeedItem lists that builds item holders from a map of factories, one per view
 * type, and exposes FilterSubject streams for clicks, loading and other events. Subclasses supply
 * view types through layoutForType, and a null item maps to -8888, the same value the base adapter
 * returns for positions past the data. In the constructor, item clicks are subscribed to a
 * DispatchConsumer bound to this adapter.
 */
package app.ui;

import Y.DispatchConsumer;
import Y.LiveFeedConsumer;

import android.util.Pair;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.model.FeedItem;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class FeedDrawerAdapter extends PagingFeedAdapter<FeedItem> {
    public boolean feedInitTracked;
    public final FilterSubject<Object> eventSubject = new FilterSubject<>();
    public final FilterSubject<Object> otherEventSubject = new FilterSubject<>();
    public final FilterSubject<Object> extraEventSubject = new FilterSubject<>();
    /**
     * Passed unchanged to each factory's create call, and stays null if it is never assigned.
     */
    public Object[] extras;
    public final AtomicBoolean initialized = new AtomicBoolean();
    public final FilterSubject<FeedItem> itemClickSubject = new FilterSubject<>();
    public final FilterSubject<Pair<Boolean, String>> loadingSubject = new FilterSubject<>();
    public boolean loadingEnabled = true;
    /**
     * Keyed by the view type from getItemType; a type with no factory gets an EmptyItemViewHolder
     * instead of an error.
     */
    public final Map<Integer, FeedViewFactory> holderFactories;

    public abstract int layoutForType(int i);

    public FeedDrawerAdapter(Map<Integer, FeedViewFactory> map) {
        super(new NoChangeDiffCallback(0));
        this.holderFactories = map;
        this.itemClickSubject.subscribe(new DispatchConsumer(this, 28),
                new LiveFeedConsumer(2));
    }

    /**
     * The flag is stored before emitting, so loadingSubject subscribers already see the new
     * loadingEnabled; the pair carries the flag first and the message second.
     */
    public final void notifyLoading(String str, boolean z) {
        loadingEnabled = z;
        this.loadingSubject.onNext(new Pair(Boolean.valueOf(z), str));
    }

    @Override
    public final PagingViewHolder createItemHolder(int i, ViewGroup viewGroup) {
        FeedViewFactory factory = this.holderFactories.get(i);
        if (factory == null) {
            return new EmptyItemViewHolder(viewGroup);
        }
        return factory.create(viewGroup, this.extras);
    }

    @Override
    public final int getItemType(Object obj) {
        FeedItem feedItem = (FeedItem) obj;
        if (feedItem == null) {
            return -8888;
        }
        return layoutForType(feedItem.type);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        super.onViewAttachedToWindow(viewHolder);
        // The init event fires on each attach while feedInitTracked is false; its payload holds
        // only the attached holder's class name, under the viewholder key.
        if (!this.feedInitTracked) {
            FeedEvent feedEvent = FeedEvent.LiveFeedInit;
            String obj = viewHolder.getClass().toString();
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("viewholder", obj);
            LegacyDrawerTelemetry.track(feedEvent, hashMap);
        }
    }
}
