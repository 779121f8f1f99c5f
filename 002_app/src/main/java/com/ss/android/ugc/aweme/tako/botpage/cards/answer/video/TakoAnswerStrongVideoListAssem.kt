/*
 * Supplies the strong video list answer card on layout ftk, reusing the container as bubble, view
 * blf as avatar and checkbox vqp as footer. Its only other behaviour is hiding view f41 whenever
 * the base class updates bubble margins.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.answer.video

import android.view.View
import app.ui.AvatarView
import app.ui.CardBinder
import app.ui.CardView
import app.ui.CheckBoxView
import app.ui.StrongVideoListModel
import app.ui.ViewVisibilityUtils
import com.ss.android.ugc.aweme.tako.botpage.cards.base.TakoAnswerBaseAssem
import online.lihon.tiktok.R

class TakoAnswerStrongVideoListAssem : TakoAnswerBaseAssem<StrongVideoListModel>() {

    override fun updateBubbleMargins() {
        super.updateBubbleMargins()
        ViewVisibilityUtils.trySetGone(requireRootView().findViewById<View>(R.id.f41))
    }

    override fun getBubbleView(): CardView? = containerView
    override fun getContentView(): AvatarView? = requireRootView().findViewById(R.id.blf)

    override fun getFooterView(): CheckBoxView? = requireRootView().findViewById(R.id.vqp)

    override fun getLayoutId() = R.layout.ftk

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // The bind block copies the model's imAvatar into the avatar, and the safe call skips this
        // when the content view is null.
        CardBinder.bind(this, null) {
            getContentView()?.avatarData = it.imAvatar
        }
    }
}
