/*
 * Receives gift recommendation IM messages through the async listener type, tagged
 * RecommendExclusiveGift, and passes each message's map of recommendation infos to
 * GiftRecommendManager.updateRecommendInfos.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.model.GiftRecommendInfo;
import com.bytedance.android.livesdk.model.message.GiftRecommendationMessage;
import com.ss.ugc.live.sdk.message.data.IMessage;
import com.ss.ugc.live.sdk.message.interfaces.IMListenerType;
import com.ss.ugc.live.sdk.message.interfaces.OnIMMessageListener;

import java.util.Map;

/**
 * IM 消息: GiftRecommendationMessage
 * 礼物推荐消息，服务端通过 IM 下发推荐信息
 */
public final class GiftRecommendationListener implements OnIMMessageListener {

    @Override
    public String messageListenerBizTag() {
        return "RecommendExclusiveGift";
    }

    @Override
    public IMListenerType messageListenerType() {
        return IMListenerType.ASYNC;
    }

    @Override
    public void onMessage(IMessage iMessage) {
        // Other message types are ignored, and the map is passed on as it arrives, with no check
        // for null or empty.
        if (iMessage instanceof GiftRecommendationMessage) {
            GiftRecommendManager recommendManager = GiftRecommendManager.INSTANCE;
            Map<Long, GiftRecommendInfo> infos = ((GiftRecommendationMessage) iMessage).recommendInfos;
            recommendManager.getClass();
            GiftRecommendManager.updateRecommendInfos(infos);
        }
    }
}
