/*
 * Gives static access to the LiveHostCrossRoomEventHelper held in that class's lazyInstance,
 * through one getter.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multihost.event.LiveHostCrossRoomEventHelper;

/** 返回 LiveHostCrossRoomEventHelper 的延迟单例。 */
public final class CrossRoomHelperHolder {
    public static LiveHostCrossRoomEventHelper getHelper() {
        return LiveHostCrossRoomEventHelper.lazyInstance.getValue();
    }
}
