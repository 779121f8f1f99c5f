/*
 * Holds one fixed CommentPollPublishConfig and exposes it through a lazy that yields that same
 * default.
 */
package app.ui

import com.ss.android.ugc.aweme.comment.experiment.CommentPollPublishConfig

object CommentPollConfigs {
    val defaultConfig: CommentPollPublishConfig = CommentPollPublishConfig(false, 100, 25, 5, 7)

    val config: Lazy<CommentPollPublishConfig> = lazy { defaultConfig }
}
