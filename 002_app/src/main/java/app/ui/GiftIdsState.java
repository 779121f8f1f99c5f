/*
 * Gift-list state that holds the current gift id list.
 */
package app.ui;

import java.util.List;

public final class GiftIdsState extends GiftListState {
   public final List<Long> giftIds;

   public GiftIdsState(List<Long> giftIds) {
      this.giftIds = giftIds;
   }
}
