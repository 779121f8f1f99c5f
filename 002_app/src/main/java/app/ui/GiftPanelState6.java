/*
 * Read-mostly view of a gift panel's state: its items, layout, paging, recommendations, lock data,
 * loading and error status, and its data channel.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public interface GiftPanelState6 {
    int getColumnCount();

    long getLastUpdateTime();

    void setCount(int count);

    LinkedList<GiftItem2<? extends PanelItemModel>> getGiftItems();

    String getRequestId();

    String getTitle();

    boolean isEnabled();

    long getTimestamp();

    boolean isVisible();

    /**
     * Maps a gift id to its position in the panel's item list.
     */
    int getPositionForGift(long giftId);

    GiftPageMetadata getPageData();

    RecommendInfoCache getBannerState();

    GiftPanelState7 getPanelConfig();

    boolean isLoading();

    String getSubtitle();

    String getLanguage();

    /**
     * Returns three separate lists of recommended gift ids.
     */
    Triplet<List<Long>, List<Long>, List<Long>> getRecommendIds();

    boolean isEmpty();

    int getCount();

    /**
     * Lock entries keyed by gift id.
     */
    Map<Long, GiftLockEntry> getGiftLockInfos();

    int getMaxCount();

    String getErrorMessage();

    int getSelectedIndex();

    DataChannel getDataChannel();
}
