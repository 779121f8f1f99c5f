/*
 * Static helpers that read two settings singletons; the layout setting only counts when rollback
 * is enabled.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCohostAllowQuickCohostPreferenceMatchLayoutSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCohostAllowQuickCohostPreferenceMatchRollbackKeySetting;

public final class QuickCohostPreferences {
  public static boolean isRollbackEnabled() {
    return LiveCohostAllowQuickCohostPreferenceMatchRollbackKeySetting.INSTANCE.isRollbackEnabled();
  }

  public static boolean isMatchLayoutEnabled() {
    // Because && short-circuits, the layout setting is not read at all when rollback is off; both
    // must be true for a true result.
    return isRollbackEnabled() && LiveCohostAllowQuickCohostPreferenceMatchLayoutSetting.INSTANCE.getValue();
  }
}
