/*
 * Shows a tip over a feed item that explains why it is restricted. The cases are: the item is
 * taken down, is not visible as a shared story, is an invisible comment post, or passes isOwnAweme
 * while being unavailable or prohibited. onBind picks the text in that order of precedence and
 * passes it to setTipText. setTipText resolves the title view lazily, makes it visible and sizes
 * it to a share of the screen width. shouldShowTip applies a matching set of checks to decide
 * whether the tip is used at all.
 */
package com.ss.android.ugc.aweme.feed.assem.story

import android.view.View
import android.widget.TextView
import app.ui.AwemeAuthorCheck
import app.ui.AwemeUnavailableChecker
import app.ui.CoverVisibilityHelper
import app.ui.LazyFactory
import app.ui.ScreenUtils
import app.ui.ViewVisibility
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.isCommentPostInvisible
import com.ss.android.ugc.aweme.feed.model.isProhibited
import com.ss.android.ugc.aweme.feed.model.isSharedStoryVisible
import com.ss.android.ugc.aweme.feed.model.videoDetailNotice
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent
import online.lihon.tiktok.R

class SocialProhibitedTipComponent : BaseCellSlotComponent() {
    /**
     * Finds the title TextView in the content view on first use, so the content view must exist
     * before setTipText runs.
     */
    @JvmField
    val tipLazy = LazyFactory.create { getContentView().findViewById<TextView>(R.id.title) }

    override fun getLayoutId(): Int = R.layout.b_d

    override fun bindContent() {
        try {
            ViewVisibility.gone(getContentView())
        } catch (e: Exception) {
        }
    }

    override fun onBind(data: Any) {
        val videoItemParams = data as VideoItemParams
        val aweme = videoItemParams.aweme
        // Takedown takes precedence over every other case and shows the item's takedown
        // description.
        if (CoverVisibilityHelper.isTakenDown(aweme)) {
            setTipText(aweme.takeDownDesc)
            return
        }
        if (!aweme.isSharedStoryVisible() || aweme.isCommentPostInvisible() ||
            (AwemeAuthorCheck.isOwnAweme(videoItemParams.aweme) && AwemeUnavailableChecker.isUnavailable(videoItemParams.aweme))
        ) {
            // An own item with a non-empty detail notice shows that notice. Every other item falls
            // back to a generic string, chosen by isCommentPostVideo.
            if (AwemeAuthorCheck.isOwnAweme(aweme) && aweme.videoDetailNotice.isNotEmpty()) {
                setTipText(aweme.videoDetailNotice)
            } else {
                setTipText(getContext()?.getString((if (aweme.isCommentPostVideo) R.string.fzc else R.string.f25)))
            }
        } else {
            if (AwemeAuthorCheck.isOwnAweme(aweme) && aweme.isProhibited) {
                // An empty notice falls back to the czq string. With no context the text becomes
                // null.
                val tipText = aweme.videoDetailNotice.ifEmpty {
                    getContext()?.getString(R.string.czq)
                }
                setTipText(tipText)
            } else {
                setTipText(null)
            }
        }
    }

    fun setTipText(text: String?) {
        if (text.isNullOrEmpty()) {
            val contentView = tipLazy.value as View?
            contentView?.let { ViewVisibility.gone(it) }
        }
        val contentView = tipLazy.value as View?
        contentView?.let { ViewVisibility.visible(it) }
        (tipLazy.value as TextView?)?.setWidth(((getContext()?.let { ScreenUtils.getScreenWidth(it) } ?: 0) * 0.56f).toInt())
        (tipLazy.value as TextView?)?.setText(text)
    }

    /**
     * Returns true for any item that is not visible as a shared story or whose comment post is
     * invisible. Otherwise it returns true only for own prohibited items, own unavailable items
     * and taken-down items.
     */
    override fun shouldShowTip(videoItemParams: VideoItemParams): Boolean {
        if (videoItemParams.aweme.isSharedStoryVisible() && !videoItemParams.aweme.isCommentPostInvisible()) {
            if (AwemeAuthorCheck.isOwnAweme(videoItemParams.aweme) && videoItemParams.aweme?.isProhibited == true) {
                return true
            }
            if (AwemeAuthorCheck.isOwnAweme(videoItemParams.aweme) && AwemeUnavailableChecker.isUnavailable(
                    videoItemParams.aweme
                )
            ) {
                return true
            }
            if (CoverVisibilityHelper.isTakenDown(videoItemParams.aweme)) {
                return true
            }
            return false
        }
        return true
    }
}
