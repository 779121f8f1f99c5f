/*
 * Supplies the landing-story answer card, with the StoryCardView f4a as bubble and view blf as
 * avatar. Every bind, not only the first, also records in LandingStoryStore that the current user
 * has seen the story.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.answer.userlanding

import android.view.View
import app.ui.AccountServiceHolder
import app.ui.AvatarView
import app.ui.CardBinder
import app.ui.CardView
import app.ui.CheckBoxView
import app.ui.LandingStoryStore
import app.ui.StoryCardView
import app.ui.StringBuilderUtils
import app.ui.UserInfoProvider
import app.ui.UserLandingStoryModel
import com.ss.android.ugc.aweme.tako.botpage.cards.base.TakoAnswerBaseAssem
import online.lihon.tiktok.R

class TakoUserLandingStoryAssem : TakoAnswerBaseAssem<UserLandingStoryModel>() {
    override fun getBubbleView(): CardView? {
        // The safe cast yields null when f4a is not a StoryCardView, so the card then reports no
        // bubble view.
        return requireRootView().findViewById<View>(R.id.f4a) as? StoryCardView
    }

    override fun getContentView(): AvatarView? {
        return requireRootView().findViewById(R.id.blf)
    }

    override fun getFooterView(): CheckBoxView? {
        return requireRootView().findViewById(R.id.vqp)
    }

    override fun getLayoutId(): Int = R.layout.fux

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        CardBinder.bind(this, null) {
            getContentView()?.avatarData = it.imAvatar
        }
    }

    override fun onBind(model: UserLandingStoryModel) {
        // After the base bind, the key is built from the fixed prefix followed directly by the
        // current user id. User 42, for example, gets has_showed_user_landing_story42, so each
        // account keeps its own flag.
        super.onBind(model)
        // 按当前用户记录落地页故事已展示
        LandingStoryStore.getStore()
            .storeBoolean(
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("has_showed_user_landing_story")
                        .append((AccountServiceHolder.getUserService() as UserInfoProvider).curUserId)
                ),
                true
            )
    }
}
