/*
 * Listens synchronously for gift dynamic restriction IM messages. It stores each message's
 * restriction in the filter manager's per-room map, keyed by the room id carried in the message.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager;
import com.bytedance.android.livesdk.gift.model.DynamicRestriction;
import com.bytedance.android.livesdk.model.message.GiftDynamicRestrictionMessage;
import com.ss.ugc.live.sdk.message.data.IMessage;
import com.ss.ugc.live.sdk.message.interfaces.IMListenerType;
import com.ss.ugc.live.sdk.message.interfaces.OnIMMessageListener;

/**
 * IM 消息: GiftDynamicRestrictionMessage
 * 礼物动态限制消息，按房间保存下发的限制配置
 */
public final class GiftRestrictionListener implements OnIMMessageListener {

    @Override
    public String messageListenerBizTag() {
        return "GiftRestriction";
    }

    @Override
    public IMListenerType messageListenerType() {
        return IMListenerType.SYNC;
    }

    @Override
    public void onMessage(IMessage iMessage) {
        if (iMessage instanceof GiftDynamicRestrictionMessage) {
            GiftFilterManager filterManager = GiftManager.Companion.getInstance().getFilterManager();
            DynamicRestriction restriction =
                    ((GiftDynamicRestrictionMessage) iMessage).dynamicRestriction;
            // The room id comes from the message's base message, so the map can hold restrictions
            // for several rooms at once.
            long roomId = ((GiftDynamicRestrictionMessage) iMessage).baseMessage.roomId;
            filterManager.getClass();
            // A null restriction leaves any stored entry untouched. A non-null one replaces the
            // room's entry, so the latest message for each room wins.
            if (restriction != null) {
                LiveLogger.debug("GiftFilterManager",
                        "applyOrUpdateInfoFromIM:" + roomId + ' ' + GiftFilterManager.describe(restriction));
                filterManager.restrictionsByRoom.put(roomId, restriction);
            }
        }
    }
}
