/*
 * Static helpers for anchor feed items. One decides whether every shown anchor has an
 * e-commerce-allowed type while more anchors exist in total. The other picks an anchor type name
 * from the immersive and friends-feed experiments and the story check.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.service.IECommerceAnchorService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.util.ArrayList;
import java.util.List;

public final class AnchorUtils3 {
    public static final boolean isAllEligible(AnchorFeedItem AnchorFeedItem) {
        List<AnchorCard> anchors = AnchorFeedItem.getAnchors();
        List filter = new ArrayList();
        for (Object obj : anchors) {
            // The e-commerce service and its allowed types are fetched again for each card.
            if (ServiceManager.get().getService(IECommerceAnchorService.class).getAllowedTypes().contains(((AnchorCard) obj).type())) {
                filter.add(obj);
            }
        }
        // For three anchors, all allowed, and a total of 5, the count difference is 2, so the
        // result is true. With a total of 3 the result is false. An empty anchor list passes
        // whenever the total is positive.
        boolean z = filter.size() == AnchorFeedItem.getAnchors().size() && AnchorFeedItem.getTotalCount() - AnchorFeedItem.getAnchors().size() > 0;
        return z;
    }

    public static final String getAnchorTypeName(AnchorParams AnchorParams) {
        String str;
        // The immersive setting is checked before friends feed. Within each, the story variant is
        // chosen first. If neither applies, the result is an empty name.
        if (ExperimentManager.INSTANCE.getImmersiveSettings().isImmersiveEnabled(AnchorParams.feedId) && AwemeUtils.isStoryAnchor(AnchorParams.aweme)) {
            str = "story_immersive_anchor";
        } else if (ExperimentManager.INSTANCE.getImmersiveSettings().isImmersiveEnabled(AnchorParams.feedId)) {
            str = "post_immersive_anchor";
        } else if (FeedPersonalizationManager.INSTANCE.isFriendsFeed(AnchorParams.feedId) && AwemeUtils.isStoryAnchor(AnchorParams.aweme)) {
            str = "story_friends_feed_anchor";
        } else {
            str = FeedPersonalizationManager.INSTANCE.isFriendsFeed(AnchorParams.feedId) ? "post_friends_feed_anchor" : "";
        }
        return str;
    }
}
