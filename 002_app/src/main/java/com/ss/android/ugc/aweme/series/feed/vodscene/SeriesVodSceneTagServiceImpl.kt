/*
 * Derives scene labels for series playback from a feed item. getSceneTag returns a single label
 * based on the paid-content category. getSceneExtras builds an underscore-joined tag string from
 * tracking params, playlist info and login state, but only for items entered from homepage_series.
 * Both methods return null for a null item.
 */
package com.ss.android.ugc.aweme.series.feed.vodscene

import app.ui.ServiceLocator
import app.ui.UserService
import com.ss.android.ugc.aweme.feed.model.Aweme

class SeriesVodSceneTagServiceImpl : ISeriesVodSceneTagService {

    override fun getSceneTag(aweme: Aweme?): String? {
        if (aweme == null) return null
        // Category 1 maps to drama and category 0 maps to series. A non-paid item, or any other
        // category, falls through to null.
        if (aweme.isPaidContent && aweme.mPaidContentInfo?.category == 1L) {
            return "pgc_drama"
        }
        if (aweme.isPaidContent && aweme.mPaidContentInfo?.category == 0L) {
            return "pgc_series"
        }
        return null
    }

    override fun getSceneExtras(aweme: Aweme?): String? {
        if (aweme == null) return null
        
        // Only enhance for series feeds entering from homepage_series
        if (aweme.mobParams?.get("enter_from") != "homepage_series") return null

        val tags = mutableListOf<String>()

        if (aweme.mobParams?.get("is_series_continuation_play") == "1") {
            tags.add("pgc_homepage_series_continue")
        }
        
        // A playlist counts only when playlist info exists and its mixId is non-empty.
        if (aweme.playlist_info != null && !aweme.playlist_info?.mixId.isNullOrEmpty()) {
            tags.add("pgc_homepage_series_playlist")
        }
        
        if (aweme.mobParams?.get("pgc_first_video") == "1") {
            tags.add("pgc_first_video")
        }
        
        if (aweme.mobParams?.get("pgc_preload") == "1") {
            tags.add("pgc_preload")
        }
        
        // The login tag is appended on every path that passes the enter_from check, so the list is
        // never empty here. For example, continuation "1" plus a logged-in user gives
        // "pgc_homepage_series_continue_user_logined".
        tags.add(if ((ServiceLocator.get() as UserService).isLogin) "user_logined" else "user_unlogined")
        
        return if (tags.isNotEmpty()) tags.joinToString("_") else null
    }
}
