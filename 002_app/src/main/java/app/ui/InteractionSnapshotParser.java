/*
 * Turns the model's string values into an InteractionSnapshot. Each of seven session_* keys is
 * looked up and parsed as an integer, falling back to 0 when the key is absent or IntParser
 * returns null. InteractionTrigger passes the same map that carried the model score, and
 * RoutingComponentReporter sends the counters under these key names.
 */
package app.ui;

import java.util.Map;

/* Builds an interaction snapshot from the session counters in the model values; missing or invalid values count as 0. */
public final class InteractionSnapshotParser {
    public static InteractionSnapshot snapshot(Map<String, String> params) {
        String s2;
        s2 = params.get("session_comment_cnt");
        // The null check keeps an absent key away from IntParser; a map holding only
        // session_like_cnt=12 yields likeCount 12 and every other counter 0.
        final Integer commentCount = s2 != null ? IntParser.parseIntOrNull(s2) : null;

        String s3 = params.get("session_watch_duration");
        final Integer watchDuration = s3 != null ? IntParser.parseIntOrNull(s3) : null;

        String s4 = params.get("session_host_profile_picture_click_cnt");
        final Integer hostProfileClickCount = s4 != null ? IntParser.parseIntOrNull(s4) : null;

        String s5 = params.get("session_share_cnt");
        final Integer shareCount = s5 != null ? IntParser.parseIntOrNull(s5) : null;

        String s6 = params.get("session_follow_anchor_cnt");
        final Integer followAnchorCount = s6 != null ? IntParser.parseIntOrNull(s6) : null;

        String s7 = params.get("session_like_cnt");
        final Integer likeCount = s7 != null ? IntParser.parseIntOrNull(s7) : null;

        String s8 = params.get("session_send_gift_cnt");
        final Integer sendGiftCount = s8 != null ? IntParser.parseIntOrNull(s8) : null;

        // Arguments follow the constructor order (comment, watch duration, host profile clicks,
        // share, follow, like, gift), not the field declaration order.
        return new InteractionSnapshot((!(commentCount == null)) ? commentCount : 0, (!(watchDuration == null)) ? watchDuration : 0, (!(hostProfileClickCount == null)) ? hostProfileClickCount : 0, (!(shareCount == null)) ? shareCount : 0, (!(followAnchorCount == null)) ? followAnchorCount : 0, (!(likeCount == null)) ? likeCount : 0, (!(sendGiftCount == null)) ? sendGiftCount : 0);
    }
}
