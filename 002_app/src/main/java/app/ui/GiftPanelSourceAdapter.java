/*
 * Exposes a GiftMviHost's panel through GiftPanelState6 by reading current values from host.panel,
 * its view models or the host on every call, with no caching. Each getter returns whatever panel
 * member its body reads, which its name does not always describe. onScrolled is the only method
 * that writes state: it stamps GiftCounter.lastScrollTime and updates the view model's
 * pendingRefresh flag.
 */
package app.ui;

import X._059h;

import android.os.SystemClock;

import androidx.lifecycle.LiveData;

import com.bytedance.android.livesdk.gift.base.platform.business.panel.portrait.leaf.GiftPanelLeafViewModel;
import com.bytedance.android.livesdk.widgets.giftwidget.viewmodel.GiftLeafRootViewModel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Exposes the state of the host's gift panel through GiftPanelState6.
 */
public final class GiftPanelSourceAdapter implements GiftPanelState6 {
    /**
     * Every getter reads through this host, so results follow the panel's live state.
     */
    public final GiftMviHost host;

    /**
     * Returns the panel's current page type.
     */
    @Override
    public final int getCount() {
        return this.host.panel.getCurrentPageType();
    }

    @Override
    public final long getRoomId() {
        return this.host.panel.getPanelRoomId();
    }

    @Override
    public final LinkedList<GiftListItem<? extends GiftData>> getItems() {
        // This is the same list GiftPanelRenderer stores in itemsLiveData; null is returned when
        // the view model or its live data is missing.
        GiftPanelLeafViewModel giftPanelViewModel = this.host.panel.getGiftPanelViewModel();
        if (giftPanelViewModel != null) {
            LiveData<LinkedList<GiftListItem<? extends GiftData>>> itemsLiveData = giftPanelViewModel.itemsLiveData;
            if (itemsLiveData != null) {
                return itemsLiveData.getValue();
            }
        }
        return null;
    }

    @Override
    public final String getTitle() {
        return GiftConfigHolder2.INSTANCE.title;
    }

    @Override
    public final String getSubtitle() {
        GiftPanelLeafViewModel giftPanelViewModel = this.host.panel.getGiftPanelViewModel();
        GiftData giftData = null;
        if (giftPanelViewModel != null) {
            LiveData<LinkedList<GiftListItem<? extends GiftData>>> itemsLiveData = giftPanelViewModel.itemsLiveData;
            if (itemsLiveData != null) {
                LinkedList<GiftListItem<? extends GiftData>> listItemList = itemsLiveData.getValue();
                if (listItemList != null) {
                    GiftListItem<? extends GiftData> giftListItem = ListUtils2.firstOrNull(listItemList);
                    if (giftListItem != null) {
                        giftData = giftListItem.data;
                    }
                }
            }
        }
        // The first item's area state picks the label: FavoriteArea gives "featured_area" and
        // GiftIdsState gives "frequently_used_area". An empty-list state, a missing or empty list,
        // or a first item that is not an ActionItem3 gives "none". A null or other state throws
        // NoWhenBranchError.
        if (giftData instanceof ActionItem3) {
            AreaState state = ((ActionItem3) giftData).state;
            if (!(state instanceof EmptyGiftListState)) {
                if (state instanceof FavoriteArea) {
                    return "featured_area";
                }
                if (!(state instanceof GiftIdsState)) {
                    throw new NoWhenBranchError();
                }
                return "frequently_used_area";
            }
        }
        return "none";
    }

    @Override
    public final boolean isEnabled() {
        // Returns the panel's isBusy result.
        return this.host.panel.isBusy();
    }

    @Override
    public final long getTimestamp() {
        return this.host.panel.lastSwitchTime;
    }

    @Override
    public final boolean isVisible() {
        // active is set true by GiftPanelRenderer whenever it renders with metadata.
        return this.host.panel.active;
    }

    @Override
    public final GiftPanelState7 getPanelConfig() {
        GiftPanelLeafViewModel giftPanelViewModel = this.host.panel.getGiftPanelViewModel();
        if (giftPanelViewModel != null) {
            LiveData<GiftPanelState7> sortOrderLiveData = giftPanelViewModel.sortOrderLiveData;
            if (sortOrderLiveData != null) {
                return sortOrderLiveData.getValue();
            }
        }
        return null;
    }

    @Override
    public final RecommendInfoCache getBannerState() {
        return this.host.recommendCache;
    }

    @Override
    public final ExposureConfig2 getPageData() {
        return this.host.exposureConfig();
    }

    @Override
    public final boolean isLoading() {
        return this.host.panel.loading;
    }

    @Override
    public final String getErrorMessage() {
        // Returns the panel's anchorId.
        return this.host.panel.anchorId;
    }

    @Override
    public final String getRequestId() {
        // Returns the panel's hashtagTitle.
        return this.host.panel.hashtagTitle;
    }

    @Override
    public final _059h<List<Long>, List<Long>, List<Long>> getRecommendIds() {
        return this.host.panel.getGiftIdTriple();
    }

    @Override
    public final boolean isEmpty() {
        // True when the panel's hasGifts flag is false.
        return !this.host.panel.hasGifts;
    }

    @Override
    public final int getMaxCount() {
        return this.host.panel.countNormalGifts();
    }

    @Override
    public final Map<Long, GiftPageMetadata> getGiftLockInfos() {
        GiftMviHost mviHost = this.host;
        Map<Long, GiftPageMetadata> lockMap = mviHost.panel.metadataMap;
        // The exposure config's metadata map is used only when the panel is attached, the host is
        // ready and the config exists; otherwise the panel's own map is returned.
        if (mviHost.isPanelAttached() && mviHost.panelReady) {
            ExposureConfig2 pageData = mviHost.exposureConfig();
            if (pageData != null) {
                lockMap = pageData.metadataMap;
            }
        }
        return lockMap;
    }

    @Override
    public final int getSelectedIndex() {
        GiftPanelLeaf giftPanelLeaf = this.host.panel;
        // Looks up the visible index for an id equal to the panel's room id.
        return giftPanelLeaf.getVisibleGiftIndex(giftPanelLeaf.getPanelRoomId());
    }

    @Override
    public final String getLanguage() {
        return this.host.panel.languageCode;
    }

    @Override
    public final int getColumnCount() {
        // Returns the selected tab index.
        return this.host.panel.getSelectedTabIndex();
    }

    @Override
    public final DataChannel getDataChannel() {
        GiftLeafRootViewModel giftRootViewModel = this.host.panel.getGiftRootViewModel();
        if (giftRootViewModel != null) {
            return giftRootViewModel.dataChannel;
        }
        return null;
    }

    public GiftPanelSourceAdapter(GiftMviHost host) {
        this.host = host;
    }

    @Override
    public final void onScrolled(int dy) {
        GiftPanelLeafViewModel giftPanelViewModel = this.host.panel.getGiftPanelViewModel();
        // lastScrollTime is stamped only on a non-zero dy when pendingRefresh was not already set.
        // With dy 5 then 3, only the first call stamps, because it sets the flag. A later dy of 0
        // clears it.
        if (giftPanelViewModel != null && !giftPanelViewModel.pendingRefresh && Math.abs(dy) > 0) {
            GiftCounter.lastScrollTime = SystemClock.uptimeMillis();
        }
        GiftPanelLeafViewModel giftPanelViewModel2 = this.host.panel.getGiftPanelViewModel();
        if (giftPanelViewModel2 != null) {
            // The flag tracks whether the latest scroll moved at all, whatever its sign.
            giftPanelViewModel2.pendingRefresh = Math.abs(dy) > 0;
        }
    }

    @Override
    public final int getPositionForGift(long giftId) {
        return this.host.panel.getVisibleGiftIndex(giftId);
    }
}
