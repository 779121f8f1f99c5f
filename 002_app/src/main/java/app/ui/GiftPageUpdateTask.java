/*
 * Kotlin no-argument function holding the arguments for one gift page refresh. invoke wraps them
 * in a GiftPageProcessingRunnable and returns Unit after either posting it or running it.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.model.GiftPage;
import com.bytedance.bpea.transmit.hook.HandlerHook;

import java.util.LinkedList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Refreshes a gift page: the first time the host's first-load flag is set the
 * refresh is posted to the recycler view, otherwise it runs immediately.
 */
public final class GiftPageUpdateTask extends LambdaBase implements Function0
{
    public final GiftPanelLeaf host;
    public final GiftPage page;
    public final LinkedList<GiftListItem<? extends GiftData>> items;
    public final boolean gameActive;
    public final long gameId;

    @Override
    public Object invoke()
    {
        GiftPanelLeaf leaf;
        GiftPageProcessingRunnable runnable = new GiftPageProcessingRunnable(leaf = host, page, items, gameActive, gameId);
        if (leaf.firstLoad)
        {
            // The flag is cleared before posting, so only the first invoke defers. If the recycler
            // view is null on that call, the refresh does not run at all. Later calls take the
            // immediate branch unless the flag is set again.
            leaf.firstLoad = false;
            GiftRecyclerView recyclerView = leaf.recyclerView;
            if (recyclerView != null)
            {
                HandlerHook.viewPost(recyclerView, runnable);
            }
        }
        else
        {
            runnable.run();
        }
        return Unit.INSTANCE;
    }

    public GiftPageUpdateTask(GiftPanelLeaf host, GiftPage page, LinkedList<GiftListItem<? extends GiftData>> items,
                              boolean gameActive, long gameId)
    {
        super(0);
        this.host = host;
        this.page = page;
        this.items = items;
        this.gameActive = gameActive;
        this.gameId = gameId;
    }
}
