/*
 * Passes a repost's Aweme, optional cell and true to PlayTimeInfo.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

data class Repost(
    val repostAweme: Aweme,
    val repostVH: PlayCell?
) : PlayTimeInfo(repostAweme,true, repostVH)
