/*
 * Callback for changes to a single gift and to the whole list of gift ids.
 */
package app.ui;

import java.util.List;

public interface GiftIdListener {
   void onGiftUpdated(GiftUpdate update);

   void onGiftIdsUpdated(List<Long> giftIds);
}
