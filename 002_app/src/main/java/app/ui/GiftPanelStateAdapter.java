/*
 * Implements GiftPanelState5 over one GiftPanelLeaf. Most methods forward to host fields or calls,
 * and the viewer-wish check reads the data channel. showGiftPages applies new items, then
 * refreshes the type-1 page directly when that is the current page type.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.competition.service.ILiveCompetitionExternalService;
import com.bytedance.android.livesdk.gift.model.GiftPage;
import com.bytedance.android.livesdk.gift.viewerwishes.datachannel.ViewerWishesStatus;
import com.bytedance.android.livesdk.widgets.giftwidget.viewmodel.GiftLeafRootViewModel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.LinkedList;
import java.util.List;

/**
 * Exposes the gift panel host's state and actions to collaborators.
 */
public final class GiftPanelStateAdapter implements GiftPanelState5
{

    public final GiftPanelLeaf host;

    public GiftPanelStateAdapter(GiftPanelLeaf host)
    {
        this.host = host;
    }

    @Override
    public int getPageType()
    {
        return host.getCurrentPageType();
    }

    @Override
    public GiftRecyclerView getRecyclerView()
    {
        return host.recyclerView;
    }

    @Override
    public boolean isViewerWishAudience()
    {

        // Each missing link (view model, channel, status value or creator info) yields null, and
        // that null goes to ViewUtils4.isTrue to decide the result.
        GiftLeafRootViewModel vm = host.getGiftRootViewModel();
        DataChannel channel = vm != null ? vm.dataChannel : null;
        ViewerWishesData data = channel != null
                ? (ViewerWishesData) channel.get(ViewerWishesStatus.class)
                : null;
        ViewerWishesCreatorInfo ci = data != null ? data.creatorInfo : null;
        Boolean isAudience = ci != null ? ci.isViewerWishAudience() : null;
        return ViewUtils4.isTrue(isAudience);
    }

    @Override
    public boolean isCompetitionActive()
    {

        ILiveCompetitionExternalService svc = ServiceLocator7.getService(ILiveCompetitionExternalService.class);
        return svc.isCatchBeanMode();
    }

    @Override
    public boolean isSelectionEnabled()
    {

        return host.keepPreviousSelection;
    }

    @Override
    public void scrollToGift(long targetId)
    {

        // A scrollable host resets its scroll helper and any other host rebuilds its grid layout;
        // in both cases scrollToGift runs afterwards.
        if (host.isScrollable())
        {
            host.getScrollHelper().reset();
        }
        else
        {
            host.refreshGridLayout();
        }
        host.scrollToGift(targetId);
    }

    @Override
    public void showGiftPages(long targetId, LinkedList<GiftListItem<? extends GiftData>> items,
                              List<Integer> dryrunFlags)
    {

        // Apply the data with panel state 2, then restore the previous state.
        int original = host.panelState;
        // changeData runs while panelState is 2, and the previous value is written back right
        // after. The false argument and dryrunFlags pass straight through.
        host.panelState = 2;
        host.changeData(targetId, items, false, dryrunFlags);
        host.panelState = original;

        GiftPage wishPage = null;
        // Takes the first page whose type is 1; any later page of that type is ignored.
        for (GiftPage page : host.giftPages)
        {
            if (page.pageType == 1)
            {
                wishPage = page;
                break;
            }
        }

        // Both conditions must hold. Game values default to false and 0 when the view model or its
        // channel is missing, and the view model is fetched again for the second read.
        if (host.getCurrentPageType() == 1 && wishPage != null)
        {
            long lastUpdate = host.lastUpdateTime;
            boolean gameActive = false;
            GiftLeafRootViewModel vm = host.getGiftRootViewModel();
            if (vm != null && vm.dataChannel != null)
            {
                gameActive = GameGiftStateKt.isGameGiftStarted(vm.dataChannel);
            }
            long gameId = 0L;
            vm = host.getGiftRootViewModel();
            if (vm != null && vm.dataChannel != null)
            {
                gameId = MinuteGameUtils.getMinuteGameId(vm.dataChannel);
            }
            host.refreshGiftPage(wishPage, items, lastUpdate, gameActive, gameId);
        }
    }
}
