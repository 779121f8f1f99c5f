/*
 * Combines setting flags into three repost permission checks. isRepostEnabled needs both the live
 * setting and the host's permission, and the other two checks start from it, so a false there
 * turns both off. Note creation also needs the create-note and note-optimize settings; production
 * needs the produce config flag. Because && short-circuits, later settings and the host service
 * are not queried once an earlier part is false.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.roomfunction.LiveCanCreateRepostNoteSetting;
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveRepostEnabledSetting;
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveRepostNoteOptimizeSetting;
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveRepostProduceConfig;
import com.bytedance.android.livesdkapi.host.IHostSetting;

public final class RepostSettingsGate {

  public static boolean isRepostEnabled() {
    return LiveRepostEnabledSetting.INSTANCE.getValue()
        && ServiceLocator7.getService(IHostSetting.class).isRepostAllowed();
  }

  public static boolean canCreateRepostNote() {
    return isRepostEnabled()
        && LiveCanCreateRepostNoteSetting.INSTANCE.getValue()
        && LiveRepostNoteOptimizeSetting.INSTANCE.enable();
  }

  public static boolean canProduceRepost() {
    return isRepostEnabled()
        && LiveRepostProduceConfig.INSTANCE.config().repostProduceEnable;
  }
}
