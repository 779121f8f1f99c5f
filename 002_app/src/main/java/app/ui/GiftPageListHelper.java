/*
 * Returns GiftManager's cached gift pages as a mutable list. It returns null when the room id is
 * not positive, when the cache belongs to another room, or when the cached list is empty.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager;

import java.util.ArrayList;
import java.util.List;

public final class GiftPageListHelper {
  public static List getCachedPageList(long roomId) {
    if (roomId <= 0L) {
      return null;
    }
    GiftManager gm = GiftManager.Companion.getInstance();
    List	lst;
    List pages;
    // A cache filled for a different room is never reused; for example, cached room 5 and
    // requested room 7 gives null.
    if (gm.getCachedGiftListRoomId() != roomId) {
      return null;
    }
    pages = lst = ListUtils3.toMutableList(gm.getGiftPageList());
    if (((ArrayList) lst).isEmpty()) {
      return null;
    }
    return pages;
  }
}
