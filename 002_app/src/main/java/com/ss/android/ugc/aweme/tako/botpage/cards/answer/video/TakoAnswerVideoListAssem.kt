/*
 * Supplies the video list answer card on layout ftk. Margin updates hide view f41, and onBind
 * shows exactly one of f41 and f44 for feed content, chosen by the big-video flag. Whichever of
 * the two runs last decides f41.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.answer.video

import android.view.View
import app.ui.AvatarView
import app.ui.CardBinder
import app.ui.CardView
import app.ui.CheckBoxView
import app.ui.FeedUtils
import app.ui.VideoListModel
import app.ui.ViewVisibilityHelper
import app.ui.ViewVisibilityUtils
import com.ss.android.ugc.aweme.tako.botpage.cards.base.TakoAnswerBaseAssem
import online.lihon.tiktok.R

class TakoAnswerVideoListAssem : TakoAnswerBaseAssem<VideoListModel>() {

    override fun updateBubbleMargins() {
        super.updateBubbleMargins()
        ViewVisibilityUtils.trySetGone(requireRootView().findViewById<View>(R.id.f41))
    }

    override fun onBind(model: VideoListModel) {
        super.onBind(model)

        // Content types that are not feeds leave both views as they were.
        if (FeedUtils.isAwemeFeed(model.childItem.contentType)) {
            // Only a flag of exactly 1 selects f44. A null feed, a null ext or any other value
            // takes this branch: isBigVideo 0, for example, shows f41 and hides f44.
            if (model.feed?.ext?.isBigVideo != 1) {
                ViewVisibilityHelper.tryGone(requireRootView().findViewById<View>(R.id.f44))
                ViewVisibilityHelper.tryVisible(requireRootView().findViewById<View>(R.id.f41))
            } else {
                ViewVisibilityHelper.tryVisible(requireRootView().findViewById<View>(R.id.f44))
                ViewVisibilityHelper.tryGone(requireRootView().findViewById<View>(R.id.f41))
            }
        }
    }

    override fun getBubbleView(): CardView? = containerView
    override fun getContentView() = requireRootView().findViewById<View>(R.id.blf) as? AvatarView

    override fun getFooterView(): CheckBoxView? = requireRootView().findViewById(R.id.vqp)

    override fun getLayoutId() = R.layout.ftk

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        CardBinder.bind(this, null) {
            getContentView()?.avatarData = it.imAvatar
        }
    }
}
