/*
 * Supplies the enhanced video answer card on layout ftk, with the container as bubble, view blf as
 * avatar content and checkbox vqp as footer. All lifecycle and binding come from the base class,
 * except copying each model's imAvatar into the avatar.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.answer.videoenhanced

import android.view.View
import app.ui.AvatarView
import app.ui.CardBinder
import app.ui.CardView
import app.ui.CheckBoxView
import app.ui.VideoEnhancedModel
import com.ss.android.ugc.aweme.tako.botpage.cards.base.TakoAnswerBaseAssem
import online.lihon.tiktok.R

/**
 * 回答卡片VideoEnhanced视图
 */
class TakoAnswerVideoEnhancedAssem : TakoAnswerBaseAssem<VideoEnhancedModel>() {
    override fun getBubbleView(): CardView? = containerView
    override fun getContentView(): AvatarView? = requireRootView().findViewById(R.id.blf)
    override fun getFooterView(): CheckBoxView? = requireRootView().findViewById(R.id.vqp)

    override fun getLayoutId() = R.layout.ftk

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        CardBinder.bind(this, null) {
            getContentView()?.avatarData = it.imAvatar
        }
    }
}
