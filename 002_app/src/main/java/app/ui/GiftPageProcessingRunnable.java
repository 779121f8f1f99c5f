/*
 * Runnable that carries one gift page refresh (the page, its item list and game state) and
 * performs it on the host inside a trace section, filtering failures through ExceptionFilter.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.model.GiftPage;

import java.util.LinkedList;

/**
 * Runnable that refreshes a gift page of the host.
 */
public final class GiftPageProcessingRunnable implements Runnable
{
    public final GiftPanelLeaf host;
    public final GiftPage page;
    public final LinkedList<GiftListItem<? extends GiftData>> items;
    public final boolean gameActive;
    public final long gameId;

    @Override
    public void run()
    {
        TraceLogger.begin("GiftPanelLeafV2@f893.processPage$2$runnable$1");
        try
        {
            GiftPanelLeaf leaf = this.host;
            // lastUpdateTime is read from the host when run executes, not captured in the
            // constructor, so a deferred run sees any later update.
            leaf.refreshGiftPage(this.page, this.items, leaf.lastUpdateTime, this.gameActive, this.gameId);
        }
        catch (Throwable th2)
        {
            // Ignorable throwables are dropped and run carries on; any other throwable propagates
            // out of run.
            if (!ExceptionFilter.isIgnorable(th2))
            {
                throw th2;
            }
        }
        TraceLogger.end("GiftPanelLeafV2@f893.processPage$2$runnable$1");
    }

    public GiftPageProcessingRunnable(GiftPanelLeaf host, GiftPage page, LinkedList<GiftListItem<? extends GiftData>> items,
                                      boolean gameActive, long gameId)
    {
        this.host = host;
        this.page = page;
        this.items = items;
        this.gameActive = gameActive;
        this.gameId = gameId;
    }
}
