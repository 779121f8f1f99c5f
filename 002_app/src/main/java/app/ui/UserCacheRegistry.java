/*
 * Holds two shared static caches keyed by long ids, which WeakCacheStore changes under roomCache's
 * lock. Also turns the current user id into a string.
 */
package app.ui;

import com.bytedance.android.livesdk.userservice.UserService;

import java.util.LinkedHashMap;

public final class UserCacheRegistry {
   public static final LinkedHashMap<Long, RoomSceneCache> roomCache = new LinkedHashMap<>();
   public static final LinkedHashMap<Long, CacheEntry9> entryCache = new LinkedHashMap<>();

   public static String getCurrentUserIdString() {
      Long userId = UserService.getInstance().user().getCurrentUserId();
      String result;
      // Ids of zero or below give null; for example, 42 gives "42".
      if (userId.longValue() <= 0L) {
         result = null;
         if (0 == 0) {
            return result;
         }
      }

      result = userId.toString();
      return result;
   }
}
