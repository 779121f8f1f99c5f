/*
 * Applies two scene-keyed checks to a ranking text message. The first is a frequency limit for
 * scenes in frequencyControlSceneList. The second is a Music Spotlight switch for scenes in
 * musicSpotlightSceneList. The message answers true when it arrives within
 * frequencyControlLimitInSeconds of the last shown message of a controlled scene, or when its
 * scene is a Music Spotlight scene and that feature is disabled. The last display time is kept as
 * a string in RankEventBus.rankTextLastDisplayTime and is updated only when a controlled message
 * passes.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.rank.LiveMusicSpotlightSetting;
import com.bytedance.android.livesdk.livesetting.rank.LiveRankingPublicScreenMessageConfig;
import com.bytedance.android.livesdk.model.message.RankTextMessage;
import com.ss.ugc.live.sdk.message.data.IMessage;

import java.util.List;

public final class RankTextMessageFilter implements MessageFilter {
    @Override
    public final boolean shouldFilter(IMessage iMessage, CapsuleContext capsuleContext) {
        RankTextMessage content = (RankTextMessage) iMessage;
        int i = content.scene;
        Logger.info("RankTextMessageFilter", StringBuilderUtils.release(StringBuilderUtils.obtain().append("Check if RankTextMessage needs to be filtered, message scene: ").append(i)));
        LiveRankingPublicScreenMessageConfig liveRankingPublicScreenMessageConfig = LiveRankingPublicScreenMessageConfig.INSTANCE;
        List<Integer> list = liveRankingPublicScreenMessageConfig.getValue().frequencyControlSceneList;
        int i2 = liveRankingPublicScreenMessageConfig.getValue().frequencyControlLimitInSeconds;
        if (!list.contains(Integer.valueOf(i))) {
            Logger.info("RankTextMessageFilter", "The message scene doesn't have any frequency control");
        } else {
            long currentTimeMillis = System.currentTimeMillis();
            // This is the lower bound of the window: with a 60 s limit and now at 1000000000000 ms
            // it is "999999940000".
            String valueOf = String.valueOf(currentTimeMillis - i2 * 1000L);
            Preference<String> preference = RankEventBus.rankTextLastDisplayTime;
            String str = preference.get();
            // With no stored time, "0" is used, so the first controlled message passes.
            if (str == null) {
                str = "0";
            }
            // The values are compared as strings, which follows numeric order for timestamps with
            // the same number of digits. A stored "999999950000" is at or above the bound
            // "999999940000", so the message answers true.
            if (valueOf.compareTo(str) <= 0) {
                Logger.info("RankTextMessageFilter", StringBuilderUtils.release(StringBuilderUtils.obtain().append("The message is filtered by frequency control, currentTimestamp: ").append(currentTimeMillis).append(", frequencyControlLimitInSeconds: ").append(i2).append(", lastMessageDisplayTimestampLowerLimitStr: ").append(valueOf).append(", lastMessageDisplayTimestampStr: ").append(str)));
                return true;
            }
            // The time is recorded before the Music Spotlight check, so a controlled message
            // dropped there still starts a new window.
            preference.set(String.valueOf(currentTimeMillis));
            Logger.info("RankTextMessageFilter", "The message is NOT filtered by frequency control.");
        }
        int i3 = content.scene;
        if (!liveRankingPublicScreenMessageConfig.getValue().musicSpotlightSceneList.contains(Integer.valueOf(i3))) {
            Logger.info("RankTextMessageFilter", "The message scene is not related to Music Spotlight.");
        } else if (!LiveMusicSpotlightSetting.INSTANCE.isMusicSpotlightEnabled()) {
            Logger.info("RankTextMessageFilter", "The message scene is filtered by Music Spotlight setting.");
            return true;
        } else {
            Logger.info("RankTextMessageFilter", "The message scene is NOT filtered by Music Spotlight setting.");
        }
        return false;
    }
}
