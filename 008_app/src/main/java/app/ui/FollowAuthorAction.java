/*
 * Agent command that cancels the follow on the author of the video currently shown in the feed
 * pager and logs a follow_cancel event. It needs the feed avatar ability, a current video, an
 * author and a known follow status, returning a failure ActionCommandPayload naming the first
 * thing missing; only a followed author triggers cancelFollow, the event and a success payload.
 */
package app.ui;

import com.ss.android.ugc.aweme.agent.tools.business.ActionCommandPayload;
import com.ss.android.ugc.aweme.agent.tools.business.PlaybackAgentToolImpl;
import com.ss.android.ugc.aweme.feed.assem.avatar.FeedDefaultAvatarAbility;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.tako.mob.TakoAIVideoMobFiller;
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility;

import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function0;

public final class FollowAuthorAction extends Lambda implements Function0<ActionCommandPayload> {
    public final PlaybackAgentToolImpl tool;
    public final Map<String, ? extends Object> params;

    public FollowAuthorAction(PlaybackAgentToolImpl playbackAgentToolImpl, Map<String, ? extends Object> map) {
        this.tool = playbackAgentToolImpl;
        this.params = map;
        super(0);
    }

    @Override
    public final ActionCommandPayload invoke() {
        Aweme aweme;
        AbilityOwner abilityOwner = this.tool.getAbilityOwner();
        // No ability owner, or an owner lacking FeedDefaultAvatarAbility, gives the "service
        // error" payload before the video is looked at.
        FeedDefaultAvatarAbility avatarAbility = abilityOwner != null
                ? (FeedDefaultAvatarAbility) AbilityLocator.find(abilityOwner, FeedDefaultAvatarAbility.class, null)
                : null;
        if (avatarAbility != null) {
            IViewPagerComponentAbility viewPagerAbility = this.tool.viewPagerAbilityRef.get();
            if (!(viewPagerAbility == null || (aweme = viewPagerAbility.getCurrentAweme()) == null)) {
                User author = aweme.getAuthor();
                if (author == null) {
                    return new ActionCommandPayload(false, "current video author not found");
                }
                int followStatus = author.getFollowStatus();
                // 0 means not followed, 1, 2 and 4 mean followed, anything else is unknown
                Boolean bool = null;
                // Statuses outside 0, 1, 2 and 4, such as 3, leave bool null and end in the
                // unknown-status payload.
                if (followStatus != 0) {
                    if (followStatus == 1 || followStatus == 2 || followStatus == 4) {
                        bool = true;
                    }
                } else {
                    bool = false;
                }
                if (bool != null) {
                    if (!bool.booleanValue()) {
                        return new ActionCommandPayload(false, "current video author is not followed");
                    }
                    avatarAbility.cancelFollow(PlaybackAgentToolImpl.getEnterFrom(this.params));
                    // String.valueOf turns a null enter value into the text "null" rather than
                    // failing.
                    String enterFrom = String.valueOf(PlaybackAgentToolImpl.getEnterFrom(this.params));
                    String enterMethod = String.valueOf(PlaybackAgentToolImpl.getEnterFrom(this.params));
                    // Mob context fields are turned into a map here and copied into the event
                    // below as extra params; each key and value is cast to String, so a non-String
                    // entry would throw ClassCastException.
                    Map mobParams = TakoAIVideoMobFiller.toParams(this.tool.getMobContext());
                    EventParamsBuilder builder = new EventParamsBuilder();
                    builder.appendParam("enter_from", enterFrom);
                    builder.appendParam("enter_method", enterMethod);
                    builder.appendParam("group_id", aweme.getAid());
                    builder.appendParam("log_pb", LogPbManager.INSTANCE.getLogPb(aweme.getRequestId()));
                    builder.appendParam("to_user_id", AwemeExtKt.getAuthorUid(aweme));
                    builder.appendParam("author_id", AwemeExtKt.getAuthorUid(aweme));
                    builder.appendParam("author_id", AwemeExtKt.getAuthorUid(aweme));
                    // is_private is 1 only when the author exists and is secret, otherwise 0; this
                    // and cancel_type re-read the author after cancelFollow has returned.
                    builder.appendIntParam(aweme.getAuthor() != null && aweme.getAuthor().isSecret() ? 1 : 0,
                            "is_private");
                    // cancel_type is 0 only when the author's follow status is 4; a status of 1 or
                    // 2, or no author, gives 1.
                    builder.appendIntParam(aweme.getAuthor() == null || aweme.getAuthor().getFollowStatus() != 4 ? 1
                            : 0, "cancel_type");
                    for (Map.Entry entry : (Set<Map.Entry>) mobParams.entrySet()) {
                        builder.appendExtraParam((String) entry.getKey(), (String) entry.getValue());
                    }
                    // Success is returned once the event is sent; nothing here waits on or checks
                    // the result of cancelFollow.
                    MobEventReporter.onEvent("follow_cancel", builder.params);
                    return new ActionCommandPayload(true, null);
                }
                return new ActionCommandPayload(false, "current video author follow status is unknown");
            }
            return new ActionCommandPayload(false, "current video not found");
        }
        return new ActionCommandPayload(false, "service error");
    }
}
