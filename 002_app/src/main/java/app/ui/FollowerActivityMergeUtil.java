/*
 * Reports follower activity merging as on when inbox_follower_activity_merge_version is 1 or
 * higher; for example, 0 gives false and 2 gives true.
 */
package app.ui;

public final class FollowerActivityMergeUtil {
    public static final boolean isFollowerMergeEnabled() {
        int version = SettingsManager.getInstance().getInt(31744, 0, "inbox_follower_activity_merge_version", true);
        if (version >= 1) {
            return true;
        } else {
            return false;
        }
    }
}
