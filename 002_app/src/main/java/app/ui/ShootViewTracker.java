/*
 * Logs play events for a shoot session. video_play, video_play_finish and play_time all start from
 * buildPlayParams and add is_social_expression_post "1"; play_time also adds a duration.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public final class ShootViewTracker {
    public static final ShootViewTracker instance = new ShootViewTracker();

    public static void trackPlayTime(ShootSession shootSession, long playTimeMs) {
        Map playParams = buildPlayParams(shootSession);
        Pair[] pairs = new Pair[]{
                new Pair("duration", Long.valueOf(playTimeMs < 0L ? 0L : playTimeMs)),
                new Pair("is_social_expression_post", "1")};
        // Merges the base params with the duration and the flag into one event map.
        EventLogger.log("play_time", MapExtensions.merge(playParams, MapExtensions.mapOf(pairs)));
    }

    public static void reportVideoPlay(ShootSession shootSession) {
        EventLogger.log("video_play", MapExtensions.plusEntry(buildPlayParams(shootSession), new Pair("is_social_expression_post", "1")));
    }

    public static void reportVideoPlayFinish(ShootSession shootSession) {
        EventLogger.log("video_play_finish", MapExtensions.plusEntry(buildPlayParams(shootSession), new Pair("is_social_expression_post", "1")));
    }

    /**
     * Null author and thought ids become "". The thought id fills both thought_id and group_id,
     * and request and follow fields pass through unchanged. Values are mixed types: aweme_type is
     * the string "250", while is_note and is_new_thought are the integer 1.
     */
    public static Map buildPlayParams(ShootSession shootSession) {
        Pair[] pairs = new Pair[]{
                new Pair("enter_from", shootSession.enterFrom),
                new Pair("enter_position", shootSession.enterPosition),
                new Pair("previous_page", shootSession.previousPage),

                new Pair("aweme_type", "250"),
                new Pair("is_note", 1),
                new Pair("is_new_thought", 1),

                new Pair("story_type", "post"),
                new Pair("request_id", shootSession.requestId),
                new Pair("follow_status", shootSession.followStatus),
                new Pair("follow_status_relation", shootSession.followStatusRelation),
                new Pair("author_id", shootSession.authorId == null ? "" : shootSession.authorId),
                new Pair("thought_id", shootSession.thoughtId == null ? "" : shootSession.thoughtId),
                new Pair("group_id", shootSession.thoughtId == null ? "" : shootSession.thoughtId),
                new Pair("is_mention", 0)};
        // Builds the map from the pairs in the order listed.
        return MapExtensions.mapOf(pairs);
    }
}
