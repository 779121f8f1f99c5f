/*
 * Handles the not-interested tap on an AI remix creation card. It reports the dislike through the
 * entrance mob service with the feed event type, item id, first gid and game play. It then posts a
 * DislikeEvent for the same item on the event bus. Clicks go through the debounced base, which is
 * constructed with 300L.
 */
package app.ui;

import android.view.View;

import com.bytedance.assem.arch.reused.ReusedAssem;
import com.ss.android.ugc.airemix.api.service.IAIRemixEntranceMobService;
import com.ss.android.ugc.airemix.impl.creationcard.CreationAIRemixCardComponent;
import com.ss.android.ugc.aweme.feed.model.AIRemixInfo;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

public final class NotInterestedClickListener extends DebouncedClickListener {
    public final CreationAIRemixCardComponent component;

    public final void onSingleClick(View view) {
        // A null view makes the click a no-op, so nothing is reported or posted.
        if (view != null) {
            CreationAIRemixCardComponent creationAIRemixCardComponent = component;
            IAIRemixEntranceMobService mobService = AIRemixEntranceMobServiceProvider.get();
            RepoHolder2 repoHolder2 = ((ReusedAssem) creationAIRemixCardComponent).contentHolder;
            // The event type is taken from the VideoItemParams held by the card's contentHolder.
            String str = ((VideoItemParams) (repoHolder2 != null ? ((ParamsHolder) (Object) repoHolder2).params : null)).mEventType;
            String aid = creationAIRemixCardComponent.getAweme().getAid();
            String str2 = null;
            AIRemixInfo aIRemixInfo = creationAIRemixCardComponent.getAweme().aiRemixInfo;
            // firstGid and the game play stay null when the item has no aiRemixInfo, and both are
            // still reported.
            String firstGid = aIRemixInfo != null ? aIRemixInfo.getFirstGid() : null;
            AIRemixInfo aIRemixInfo2 = creationAIRemixCardComponent.getAweme().aiRemixInfo;
            if (aIRemixInfo2 != null) {
                str2 = aIRemixInfo2.getGamePlay();
            }
            creationAIRemixCardComponent.getAweme().getAwemeType();
            // The report is sent before the event is posted, so it always goes out first.
            mobService.reportNotInterested(creationAIRemixCardComponent.getAweme(), str, aid, firstGid, str2);
            RepoHolder2 repoHolder22 = ((ReusedAssem) creationAIRemixCardComponent).contentHolder;
            // The event carries fixed source strings and the Aweme read from the contentHolder's
            // params, not the one from getAweme().
            EventBus4.post(new DislikeEvent("homepage_hot", "FUNCTION_FROM_DEFAULT", "ai_remix_not_interested", ((VideoItemParams) (repoHolder22 != null ? ((ParamsHolder) (Object) repoHolder22).params : null)).getAweme()));
        }
    }

    public NotInterestedClickListener(CreationAIRemixCardComponent creationAIRemixCardComponent) {
        super(300L);
        this.component = creationAIRemixCardComponent;
    }
}
