/*
 * Marks gifts shown in a panel leaf as locked when notified with an id, then refreshes the
 * affected rows. onLockChanged reads the item list from the leaf's view model, edits each matching
 * Gift, records it in the team rank manager reached through GiftManager, and asks the leaf's
 * adapter to redraw that row. Nothing happens when the view model, its LiveData or the list value
 * is null.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import com.bytedance.android.livesdk.gift.base.platform.business.panel.portrait.leaf.GiftPanelLeafViewModel;
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager;
import com.bytedance.android.livesdk.gift.model.GiftsInfo;
import com.bytedance.android.livesdk.model.Gift;
import com.bytedance.android.livesdk.model.GiftLockInfo;
import com.bytedance.android.livesdk.model.GiftPanelBanner;

import java.util.AbstractSequentialList;
import java.util.LinkedHashMap;

public final class GiftLockUpdater implements GiftLockListener {
  public final GiftPanelLeaf host;

  @Override
  public final void onLockChanged(long giftId) {
    GiftPanelLeafViewModel giftPanelLeafViewModel = this.host.getGiftPanelViewModel();
    if (giftPanelLeafViewModel != null) {
      LiveData liveData = giftPanelLeafViewModel.itemsLiveData;
      if (liveData != null) {
        // The LiveData value must be an AbstractSequentialList such as LinkedList, or this cast
        // throws.
        AbstractSequentialList list = (AbstractSequentialList) liveData.getValue();
        if (list != null) {
          int index = 0;
          GiftPanelLeaf leaf = this.host;
          // index counts every element, nulls included, so it matches the adapter row; the loop
          // continues after a match, so every item with this sort key is handled.
          for (Object element : list) {
            int index2 = index + 1;
            GiftItem2 giftItem = (GiftItem2) element;
            if (giftItem != null) {
              // Items are matched by getSortKey, not by the gift's own id.
              if (giftItem.getSortKey() == giftId) {
                Object content = giftItem.content;
                Gift gift = content instanceof Gift ? (Gift) content : null;
                if (gift != null) {
                  // Creates the sub-info on demand so the lock flag can be set even on a gift that
                  // had none.
                  if (gift.giftSubInfo == null) {
                    gift.giftSubInfo = new GiftLockInfo();
                  }
                  GiftLockInfo giftLockInfo = gift.giftSubInfo;
                  if (giftLockInfo != null) {
                    giftLockInfo.mLock = true;
                    giftLockInfo.mLockType = 6;
                  }
                  TeamRankManager teamRankManager = GiftManager.Companion.getInstance().getTeamRankManager();
                  long j = gift.id;
                  // A reward entry for this gift id, if present, supplies the banner; a missing
                  // entry or null banner leaves the gift's current banner.
                  LinkedHashMap linkedHashMap = (LinkedHashMap) teamRankManager.rewardGiftInfos;
                  Object obj = linkedHashMap.get(Long.valueOf(j));
                  GiftsInfo.LimitedTimeRewardGiftInfo giftInfo = (GiftsInfo.LimitedTimeRewardGiftInfo) obj;
                  if (giftInfo != null) {
                    GiftPanelBanner giftPanelBanner = giftInfo.giftPanelBanner;
                    if (giftPanelBanner != null) {
                      gift.giftPanelBanner = giftPanelBanner;
                    }
                  }
                  TeamRankManager rankManager = GiftManager.Companion.getInstance().getTeamRankManager();
                  // Stores the edited gift by id in the manager's gift map, replacing any earlier
                  // entry for that id.
                  rankManager.giftMap.put(Long.valueOf(gift.id), gift);
                }
                // The row is refreshed even when the item's content is not a Gift.
                GiftPanelAdapter2 adapter = leaf.adapter;
                if (adapter != null) {
                  adapter.refreshItem(leaf.recyclerView, index);
                }
                // When the leaf's getPanelRoomId equals the notified id, the item is also passed
                // to onItemClicked.
                if (leaf.getPanelRoomId() == giftId) leaf.onItemClicked(giftItem);
              }
            }
            index = index2;
          }
          return;
        }
      }
    }
  }

  public GiftLockUpdater(GiftPanelLeaf giftPanelLeaf) {
    this.host = giftPanelLeaf;
  }
}
