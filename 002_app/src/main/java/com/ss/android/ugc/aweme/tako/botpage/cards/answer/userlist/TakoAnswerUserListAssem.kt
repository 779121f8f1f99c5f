/*
 * Supplies the user-list answer card on layout ftk, with the container as bubble, view blf as
 * avatar content and checkbox vqp as footer. Apart from filling the avatar from each model's
 * imAvatar, all behaviour comes from the base class.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.answer.userlist

import android.view.View
import app.ui.AvatarView
import app.ui.CardBinder
import app.ui.CardView
import app.ui.CheckBoxView
import app.ui.UserListModel
import com.ss.android.ugc.aweme.tako.botpage.cards.base.TakoAnswerBaseAssem
import online.lihon.tiktok.R

class TakoAnswerUserListAssem : TakoAnswerBaseAssem<UserListModel>() {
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
