/*
 * Reacts to a gift being locked: it finds matching panel items, marks each matching Gift as
 * locked, attaches any limited-time reward banner, records the gift in the team-rank manager's
 * locked map and refreshes that row in the adapter.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.base.platform.business.panel.landscape.widget.LiveNewGiftPanelWidget;
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager;
import com.bytedance.android.livesdk.gift.model.GiftsInfo;
import com.bytedance.android.livesdk.model.Gift;
import com.bytedance.android.livesdk.model.GiftLockInfo;
import com.bytedance.android.livesdk.model.GiftPanelBanner;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;

public final class LockGiftUpdater implements GiftLockListener {
   /**
    * This is the live item list; it is read by index on each lock event.
    */
   public final LinkedList<GiftItem2<? extends PanelItemModel>> items;
   public final LiveNewGiftPanelWidget widget;

   @Override
   public final void onLockChanged(long lockedId) {
      // The size is read once, and getOrNull returns null for an index past the end, so a list
      // that shrinks during the loop is skipped rather than throwing.
      int size = this.items.size();

      for (int i = 0; i < size; ++i) {
         GiftItem2 item = (GiftItem2) ListUtils3.getOrNull(i, this.items);
         // Items are matched by sort key against the locked id, and the loop does not stop at the
         // first match, so every duplicate is updated.
         if (item != null && item.getSortKey() == lockedId) {
            PanelItemModel content = item.content;
            if (content instanceof Gift) {
               Gift gift = (Gift) content;
               if (gift != null) {
                  // mark the gift as locked and attach its reward banner, if any
                  if (gift.giftSubInfo == null) {
                     gift.giftSubInfo = new GiftLockInfo();
                  }
                  GiftLockInfo lockInfo = gift.giftSubInfo;
                  if (lockInfo != null) {
                     lockInfo.mLock = true;
                     // 6 is written as the lock type with mLock set to true.
                     lockInfo.mLockType = 6;
                  }
                  GiftManagerAccessor managerAccessor = GiftManager.Companion;
                  TeamRankManager teamRankManager = managerAccessor.getInstance().getTeamRankManager();
                  long id = gift.id;
                  Map<Long, GiftsInfo.LimitedTimeRewardGiftInfo> rewardInfos = teamRankManager.rewardGiftInfos;
                  Long giftId = id;
                  // The reward lookup uses the gift's own id, boxed to Long so that it matches the
                  // map's keys; with no entry or no banner, the current banner is left in place.
                  GiftsInfo.LimitedTimeRewardGiftInfo rewardInfo = (GiftsInfo.LimitedTimeRewardGiftInfo) ((LinkedHashMap) rewardInfos)
                        .get(giftId);
                  if (rewardInfo != null) {
                     GiftPanelBanner giftPanelBanner = rewardInfo.giftPanelBanner;
                     if (giftPanelBanner != null) {
                        gift.giftPanelBanner = giftPanelBanner;
                     }
                  }
                  // The gift is stored under its id, and a second lock of the same id replaces the
                  // earlier entry.
                  managerAccessor.getInstance().getTeamRankManager().lockedGifts.put(gift.id, gift);
               }
               LiveNewGiftPanelWidget panelWidget = this.widget;
               GiftListAdapter adapter = panelWidget.giftAdapter;
               if (adapter != null) {
                  // The row is located by item id in the adapter, not by the loop index, because
                  // the two orderings may differ.
                  int position = adapter.indexOfItemId(lockedId);
                  ItemAdapter itemAdapter = panelWidget.giftAdapter;
                  if (itemAdapter != null) {
                     itemAdapter.notifyItemChanged(position);
                  }
               }
            }
         }
      }

   }

   public LockGiftUpdater(LinkedList<GiftItem2<? extends PanelItemModel>> items, LiveNewGiftPanelWidget widget) {
      this.items = items;
      this.widget = widget;
   }
}
