/*
 * Runnable that attaches the card's layout manager and adapter to its recycler view and refreshes
 * the adapter. It then registers a VideoPreDrawListener that finishes binding once items exist.
 * Each step skips itself when the recycler view or adapter is null.
 */
package app.ui;

import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.video.detailpage.VideoFeedCard;

public final class VideoBindTask implements Runnable {
    public final VideoFeedCard card;
    public final GridLayoutManager layoutManager;

    public VideoBindTask(VideoFeedCard card, GridLayoutManager gridLayoutManager) {
        this.card = card;
        this.layoutManager = gridLayoutManager;
    }

    public final void bindVideos() {
        RecyclerView recyclerView = card.recyclerView;
        if (recyclerView != null) {
            // The layout manager goes on before the adapter, because a RecyclerView with no layout
            // manager skips layout.
            recyclerView.setLayoutManager(layoutManager);
        }

        VideoFeedCard vfc = card;
        RecyclerView recyclerView2 = vfc.recyclerView;
        if (recyclerView2 != null) {
            recyclerView2.setAdapter(vfc.adapter);
        }

        BaseListAdapter adapter = vfc.adapter;
        if (adapter != null) {
            // notifyDataSetChanged forces a full rebind, even when this adapter was already
            // attached.
            adapter.notifyDataSetChanged();
        }

        vfc = card;
        RecyclerView videoRv = vfc.recyclerView;
        if (videoRv != null) {
            ViewTreeObserver observer = videoRv.getViewTreeObserver();
            // Adding a listener to a ViewTreeObserver that is no longer alive throws
            // IllegalStateException, hence the isAlive check.
            if (observer != null && observer.isAlive()) {
                VideoPreDrawListener predrawListener = new VideoPreDrawListener(vfc, observer);
                observer.addOnPreDrawListener(predrawListener);
                // The same listener is also recorded with ListenerRegistry under this observer and
                // the OnPreDrawListener type.
                ListenerRegistry.register(observer, predrawListener, ViewTreeObserver.OnPreDrawListener.class);
            }
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("VideoFeedCard@7810.bindVideoData$2");
        try {
            bindVideos();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("VideoFeedCard@7810.bindVideoData$2");
    }
}
