/*
 * Builds a string map that identifies a thought and its author for analytics. The author id comes
 * from the user when that uid is non-empty, otherwise from the thought.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.social.thought.api.model.ThoughtInfo;

import java.util.Map;

public final class ThoughtAnalyticsParams {
    public static final ThoughtAnalyticsParams instance = new ThoughtAnalyticsParams();

    /**
     * The author id is the user's uid when it is set, else the thought's author uid.
     */
    public static Map getHttpApi(User user, ThoughtInfo thoughtInfo) {
        String thoughtId = null;
        String uid;
        // Trace: a user with uid "u1" gives author "u1" plus the thought id if info exists. A null
        // user or empty uid with info present gives the thought's authorUid and id. With neither
        // present, author_id is "".
        if (user != null && (uid = user.getUid()) != null && uid.length() > 0) {
            if (thoughtInfo != null) {
                thoughtId = thoughtInfo.thoughtId;
            }
        } else if (thoughtInfo == null) {
            uid = null;
        } else {
            uid = thoughtInfo.authorUid;
            thoughtId = thoughtInfo.thoughtId;
        }
        // A missing id is written as "" to thought_id, group_id and from_group_id.
        if (thoughtId == null) {
            thoughtId = "";
        }

        ParamMap paramMap = new ParamMap();
        paramMap.put("aweme_type", "250");
        paramMap.put("story_type", "post");
        paramMap.put("is_note", "1");
        paramMap.put("is_new_thought", "1");
        paramMap.put("is_social_expression_post", "1");
        paramMap.put("author_id", uid != null ? uid : "");
        paramMap.put("thought_id", thoughtId);
        paramMap.put("group_id", thoughtId);
        paramMap.put("from_group_id", thoughtId);
        // Follow status is resolved from the user together with the chosen author id.
        paramMap.put("follow_status", ThoughtReporter.resolveFollowStatus(user, uid));
        // Without a user, the follow_status_relation key is left out of the map.
        if (user != null) {
            paramMap.put("follow_status_relation", String.valueOf(user.getFollowStatusRelation()));
        }

        return MapUtils.toMap(paramMap);
    }
}
