/*
 * Agent command that acts on the favorite state of the video currently shown in the feed pager and
 * reports the outcome as an ActionCommandPayload. Checks run in a fixed order, each with its own
 * failure message: favorite ability first, then current video, then collected state; only a
 * collected video reaches setFavoriteText and a success payload.
 */
package app.ui;

import com.ss.android.ugc.aweme.agent.tools.business.ActionCommandPayload;
import com.ss.android.ugc.aweme.agent.tools.business.PlaybackAgentToolImpl;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.feed.platform.cell.ability.VideoFavoriteAssemAbility;
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class FavoriteVideoAction extends Lambda implements Function0<ActionCommandPayload> {
    public final PlaybackAgentToolImpl tool;
    public final Map<String, ? extends Object> params;

    public FavoriteVideoAction(PlaybackAgentToolImpl playbackAgentToolImpl, Map<String, ? extends Object> map) {
        this.tool = playbackAgentToolImpl;
        this.params = map;
        super(0);
    }

    @Override
    public final ActionCommandPayload invoke() {
        Aweme aweme;
        AbilityOwner abilityOwner = this.tool.getAbilityOwner();
        // A missing ability owner and an owner without a VideoFavoriteAssemAbility both end in the
        // "service error" payload.
        VideoFavoriteAssemAbility favoriteAbility = abilityOwner != null
                ? (VideoFavoriteAssemAbility) AbilityLocator.find(abilityOwner, VideoFavoriteAssemAbility.class, null)
                : null;
        if (favoriteAbility != null) {
            IViewPagerComponentAbility viewPagerAbility = this.tool.viewPagerAbilityRef.get();
            // A null pager ability or a pager with no current video both yield "current video not
            // found".
            if (!(viewPagerAbility == null || (aweme = viewPagerAbility.getCurrentAweme()) == null)) {
                if (!AwemeExtKt.isCollected(aweme)) {
                    return new ActionCommandPayload(false, "current video is not collected");
                }
                // The value PlaybackAgentToolImpl.getEnterFrom reads from the command params is
                // passed in as the favorite text.
                favoriteAbility.setFavoriteText(PlaybackAgentToolImpl.getEnterFrom(this.params));
                return new ActionCommandPayload(true, null);
            }
            return new ActionCommandPayload(false, "current video not found");
        }
        return new ActionCommandPayload(false, "service error");
    }
}
