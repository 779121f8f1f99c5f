/*
 * Provides a constant default config and a cached settings lookup that runs on the first
 * lazyConfig access.
 */
package app.ui

import com.ss.android.ugc.aweme.experiment.CommentIntentionControlConfig

object CommentIntentionControlHolder {
    val default: CommentIntentionControlConfig = CommentIntentionControlConfig(1, 3, 7)
    val lazyConfig = lazy { SettingsReader.get(CommentIntentionControlConfig::class.java, default) }
}
