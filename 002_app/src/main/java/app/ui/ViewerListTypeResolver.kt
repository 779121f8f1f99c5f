/*
 * Picks the list an aweme gets and the display resources for it. Stories get the story viewer
 * list. Other awemes get the post viewer list only when StoryFetcher is enabled and the user's
 * "video_view_history" setting is 1. Every other case gets the post like list.
 */
package app.ui

import com.ss.android.ugc.aweme.compliance.api.services.privacy.IPrivacyService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import online.lihon.tiktok.R

object ViewerListTypeResolver {
    fun resolveType(aweme: Aweme?): ViewerListType {
        if (AwemeFilter.isStory(aweme)) {
            return ViewerListType.STORY_VIEWER_LIST
        }

        // A null aweme, a missing privacy service, or a missing setting all fall through to
        // POST_LIKE_LIST.
        if (aweme != null && !AwemeFilter.isStory(aweme) && StoryFetcher.INSTANCE.isEnabled()) {
            val privacyService = pluggableSpi(IPrivacyService::class.java)
            val privacyUserSetting = privacyService?.LJIIJ()
            val viewabilityLevel = privacyUserSetting?.LIZ("video_view_history")
            if (viewabilityLevel != null && viewabilityLevel.toInt() == 1) {
                return ViewerListType.POST_VIEWER_LIST
            }
        }

        return ViewerListType.POST_LIKE_LIST
    }

    fun displayConfig(aweme: Aweme?): ViewerListDisplayConfig {
        val listType = resolveType(aweme)
        return when (listType) {
            // Only the like list gets its own anchor, icon, title and colors; both viewer lists
            // use the default config.
            ViewerListType.POST_LIKE_LIST -> ViewerListDisplayConfig(
                anchor = R.attr.age,
                likeIcon = R.drawable.cmu_light,
                title = R.string.lq5,
                disabledColor = R.color.cai,
                unlockIcon = R.color.ab0,
            )
            else -> ViewerListDisplayConfig()
        }
    }
}
