/*
 * Reads a user's badge level. Badges come from the provider when it returns a list, else from the
 * user's own list; with neither, the result is 0.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.BadgeStruct;
import com.bytedance.android.live.base.model.user.PrivilegeLogExtra;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;

import java.util.List;

import kotlin.Unit;

public final class BadgeLevelUtils {
  public static final int defaultValue = 0;

  public static int getBadgeLevel(User user, BadgeProvider provider) {
    List<BadgeStruct> badges;
    List<BadgeStruct> providedBadges;
    // A non-null provider list is used even when empty, which gives 0. Only the user's list is
    // checked for emptiness.
    if (provider != null && (providedBadges = provider.getBadges(user, null)) != null) {
      badges = providedBadges;
    } else {
      List<BadgeStruct> badgeList;
      if (user != null && (badgeList = user.getBadgeList()) != null && !badgeList.isEmpty()) {
        badges = badgeList;
      } else {
        return 0;
      }
    }
    int intValue = 0;
    // Each scene-8 badge overwrites intValue, so the last one wins: levels "3" then "5" give 5. A
    // missing level resets the value to 0.
    for (BadgeStruct badge : badges) {
      if (badge.badgeScene == 8) {
        try {
          PrivilegeLogExtra logExtra = badge.logExtra;
          String levelStr;
          if (logExtra != null && (levelStr = logExtra.level) != null) {
            intValue = CastIntegerProtector.parseInt(levelStr);
          } else {
            intValue = 0;
          }
          ResultWrapper.constructor_impl(Unit.INSTANCE);
        } catch (Throwable e) {
          ResultWrapper.constructor_impl(new ResultFailure(e));
        }
      }
    }
    return intValue;
  }
}
