/*
 * Relays user-block events to registered series listeners. The constructor subscribes the instance
 * to the event bus, and each BlockUserSuccessEvent, delivered on the main thread, is passed to
 * every listener currently in the set.
 */
package com.ss.android.ugc.aweme.series.seriesdetail.serviceimpl;

import app.ui.Subscribe;
import common.EventBusUtils;
import common.BlockUserSuccessEvent;
import common.BlockSeriesListener;

import com.ss.android.ugc.aweme.service.IPaidSeriesBlockService;

import java.util.concurrent.CopyOnWriteArraySet;

import org.greenrobot.eventbus.ThreadMode;

public final class SeriesBlockServiceImpl implements IPaidSeriesBlockService {
    /**
     * The set is copy-on-write, so the dispatch loop walks a snapshot, and a listener added or
     * removed during dispatch does not change the running loop; adding the same listener twice
     * keeps one entry.
     */
    public final CopyOnWriteArraySet<BlockSeriesListener> listeners = new CopyOnWriteArraySet<>();

    public SeriesBlockServiceImpl() {
        EventBusUtils.register(this);
    }

    @Override
    public final void removeListener(BlockSeriesListener blockSeriesListener) {
        this.listeners.remove(blockSeriesListener);
    }

    @Override
    public final void addListener(BlockSeriesListener blockSeriesListener) {
        this.listeners.add(blockSeriesListener);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onBlockUserSuccessEvent(BlockUserSuccessEvent blockUserSuccessEvent) {
        for (BlockSeriesListener blockSeriesListener : this.listeners) {
            blockSeriesListener.onUserBlocked(blockUserSuccessEvent.value);
        }
    }
}
