/*
 * Supplies an answer card built on the shared base: layout ftk, the container as bubble, view blf
 * as avatar content and checkbox vqp as footer, with the avatar filled from each model's imAvatar.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.answer.user

import android.view.View
import app.ui.AvatarView
import app.ui.CardBinder
import app.ui.CardView
import app.ui.CheckBoxView
import app.ui.UserAnswerModel
import app.ui.ViewVisibilityUtils
import com.ss.android.ugc.aweme.tako.botpage.cards.base.TakoAnswerBaseAssem
import online.lihon.tiktok.R

class TakoAnswerUserAssem : TakoAnswerBaseAssem<UserAnswerModel>() {

    override fun updateBubbleMargins() {
        super.updateBubbleMargins()
        // After the base margin update runs, view f3y is hidden, so every margin pass leaves it
        // gone.
        ViewVisibilityUtils.trySetGone(requireRootView().findViewById<View>(R.id.f3y))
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
