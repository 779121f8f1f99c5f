/*
 * Builds, once at class load, a fixed map from entrance key strings to a pair of icons from
 * IconRegistry. Only the ai_remix_reuse_entrance pair depends on runtime state. It is chosen while
 * the class is being initialized, from the theater service's settings, and does not change
 * afterwards while the class stays loaded.
 */
package app.ui;

import com.ss.android.ugc.aweme.theater.service.IAITheaterFeatureService;

import java.util.Map;

import kotlin.Pair;

public final class EntranceRegistry {
    public static final EntranceRegistry INSTANCE = new EntranceRegistry();
    /**
     * The 17 keys are all distinct, so no entry overrides another. Several keys share icons:
     * viewer_history and profile_view_history use the same pair, and both activity_status keys use
     * personDotFill in both slots.
     */
    public static final Map<String, Pair<TextIconSource, TextIconSource>> entrances;

    static {
        // A null service, or null settings, falls back to the aiRemix icons instead of throwing,
        // so initialization does not depend on the service being present.
        IAITheaterFeatureService service = TheaterServiceProvider.get();
        TheaterFeatureSettings settings;
        // The AI remix entrance shows other icons when the theater feature is enabled
        Pair<TextIconSource, TextIconSource> aiRemixIcons = service != null && (settings = service.getSettings()) != null && settings.isEnabled() ? new Pair<>(IconRegistry.cast, IconRegistry.castFill) : new Pair<>(IconRegistry.aiRemix, IconRegistry.aiRemixFill);
        // The display_profile pair mixes displayProfile with linkFill, and comment_entrance pairs
        // the right and left ellipsis bubbles. Adding an entrance means adding a pair to this
        // array.
        entrances = MapUtils2.mapOf(new kotlin.Pair[]{new kotlin.Pair("private_account_entrance", new Pair(IconRegistry.lockSmall, IconRegistry.lockFill)), new kotlin.Pair("blocked_accounts_entrance", new Pair(IconRegistry.block, IconRegistry.blockFill)), new kotlin.Pair("comment_entrance", new Pair(IconRegistry.bubbleEllipsisRight, IconRegistry.bubbleEllipsisLeft)), new kotlin.Pair("mention_entrance", new Pair(IconRegistry.at, IconRegistry.atFill)), new kotlin.Pair("direct_message_entrance", new Pair(IconRegistry.paperplane, IconRegistry.paperplaneFill)), new kotlin.Pair("content_reuse_entrance", new Pair(IconRegistry.playlist2, IconRegistry.playlist2Fill)), new kotlin.Pair("ai_remix_reuse_entrance", aiRemixIcons), new kotlin.Pair("display_profile_entrance", new Pair(IconRegistry.displayProfile, IconRegistry.linkFill)), new kotlin.Pair("download_entrance", new Pair(IconRegistry.arrowDownToLine, IconRegistry.downloadFill)), new kotlin.Pair("following_list_permission_entrance", new Pair(IconRegistry.twoPerson, IconRegistry.tabBottomFriendsFill)), new kotlin.Pair("liked_videos_permission_entrance", new Pair(IconRegistry.like, IconRegistry.likeFill)), new kotlin.Pair("favorite_music_entrance", new Pair(IconRegistry.bookmark, IconRegistry.bookmarkFill)), new kotlin.Pair("viewer_history_entrance", new Pair(IconRegistry.viewerHistory, IconRegistry.viewerHistoryFill)), new kotlin.Pair("video_view_history_entrance", new Pair(IconRegistry.playSmall, IconRegistry.playFill)), new kotlin.Pair("profile_view_history_entrance", new Pair(IconRegistry.viewerHistory, IconRegistry.viewerHistoryFill)), new kotlin.Pair("activity_status_entrance", new Pair(IconRegistry.personDotFill, IconRegistry.personDotFill)), new kotlin.Pair("activity_status_v2_entrance", new Pair(IconRegistry.personDotFill, IconRegistry.personDotFill))});
    }
}
