/*
 * Passes a post's Aweme, optional cell and true to PlayTimeInfo.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

data class Post(
    val postAweme: Aweme,
    val postVH: PlayCell?
) : PlayTimeInfo(postAweme, true, postVH)
