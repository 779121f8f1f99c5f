/*
 * Answers whether the live preview comment box is on and in which style, from a fixed default
 * config; isHomepageFeed adds a page check on top of isEnabled.
 */
package app.ui

import android.text.TextUtils
import com.ss.android.ugc.aweme.feed.adapter.widget.realtimecomment.ab.LivePreviewCommentBoxConfig

object CommentBoxConfigHolder {

    val defaultConfig = LivePreviewCommentBoxConfig(false, 0, 3000L, 10000L, 1000L, 5, 3, 7, 1)
    val configLazy = LazyFactory.lazy { defaultConfig }

    fun getConfig(): LivePreviewCommentBoxConfig = configLazy.value

    fun isEnabled(): Boolean {
        val config = getConfig()
        // Style 0 counts as off even when enable is true; style 1 is the compact style.
        return config.enable && config.style != 0
    }

    fun isCompactStyle(): Boolean {
        return getConfig().style == 1
    }

    fun isHomepageFeed(awemeContext: AwemeContext2?): Boolean {
        if (!isEnabled()) return false
        if (awemeContext == null) return false
        // Only the homepage_follow and homepage_hot page tags qualify; a null context counts as
        // no.
        return TextUtils.equals(awemeContext.pageTag, "homepage_follow") || TextUtils.equals(awemeContext.pageTag, "homepage_hot")
    }
}
