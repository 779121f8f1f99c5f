/*
 * Click handler for the remix button. It reads VideoItemParams from its first argument, ignores
 * the other two, and always returns SuspendResult(null). With the theater switch off, it logs an
 * entrance click and then an entrance enter event for the original remix page. With the switch on,
 * it hands the aweme and event type to the theater detail entrance.
 */
package app.ui;

import com.ss.android.ugc.airemix.api.service.IAIRemixEntranceMobService;
import com.ss.android.ugc.aweme.airemix.AIRemixFcpButtonConfigProvider;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.theater.service.IAITheaterFcpDetailPageEntrance;

public final class FcpButtonClickTask implements ThreeArgFunction, SuspendMarker {
    public final AIRemixFcpButtonConfigProvider provider;

    public FcpButtonClickTask(AIRemixFcpButtonConfigProvider provider) {
        this.provider = provider;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object continuation) {
        VideoItemParams params = (VideoItemParams) p1;
        // A null params or aweme returns at once, with no logging and no entry.
        if (params == null) return new SuspendResult(null);
        Aweme aweme = params.getAweme();
        if (aweme == null) return new SuspendResult(null);
        String eventType = params.mEventType;
        // A missing event type is logged as an empty string.
        if (eventType == null) eventType = "";

        if (!AIRemixTheaterSwitch.isEnabled()) {
            provider.getClass();
            boolean isAIRemixVideo = AwemeAIRemixUtils.isAIRemix(aweme);
            IAIRemixEntranceMobService.Companion.getClass();
            IAIRemixEntranceMobService mobService = EntranceMobServiceHolder.getService();
            // Both events use the REMIX_ORIGINAL_PAGE mob name whether or not the video is an AI
            // remix; that fact travels separately as isAIRemixVideo.
            RemixPageType pageType = RemixPageType.REMIX_ORIGINAL_PAGE;
            String mobName = pageType.getMobName();
            String aid = aweme.getAid();
            // firstGid and gamePlay are null when the aweme has no aiRemixInfo.
            String firstGid = aweme.aiRemixInfo != null ? aweme.aiRemixInfo.getFirstGid() : null;
            String gamePlay = aweme.aiRemixInfo != null ? aweme.aiRemixInfo.getGamePlay() : null;
            aweme.getAwemeType();
            mobService.logEntranceClick(eventType, isAIRemixVideo, mobName, aid, firstGid, gamePlay, aweme);
            String mobName2 = pageType.getMobName();
            String aid2 = aweme.getAid();
            String firstGid2 = aweme.aiRemixInfo != null ? aweme.aiRemixInfo.getFirstGid() : null;
            String gamePlay2 = aweme.aiRemixInfo != null ? aweme.aiRemixInfo.getGamePlay() : null;
            aweme.getAwemeType();
            mobService.logEntranceEnter(eventType, isAIRemixVideo, mobName2, aid2, firstGid2, gamePlay2, aweme);
        } else {
            IAITheaterFcpDetailPageEntrance.Companion.getClass();
            IAITheaterFcpDetailPageEntrance entrance = PluggableExtentionKt.pluggableSpiForReal(IAITheaterFcpDetailPageEntrance.class);
            // The theater entrance must resolve; a null lookup throws IllegalStateException before
            // any entry is made.
            if (entrance == null) {
                throw new IllegalStateException("Required value was null.");
            }
            entrance.enter(aweme, eventType);
        }
        return new SuspendResult(null);
    }
}
