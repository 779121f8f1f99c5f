/*
 * Carries awemes together with two separate lists of outer keys as one read-only value.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

data class ExtractedDetailItems(
    val awemes: List<Aweme>,
    val outerAnchorKeys: List<String>,
    val repostShellOuterKeys: List<String>,
)
