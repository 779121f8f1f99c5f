/*
 * Binds feed-answer data into a base answer card, supplying its guide bar, guide view, layout and
 * bubble container to the base class. After the base bind, it logs a guide-bar show event for each
 * bind that carries a readable server message.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.answer.feedguide

import common.AnswerFeedData
import app.ui.AssemStateHolder
import app.ui.AssemUtils
import app.ui.AvatarView3
import app.ui.BoolUtils2
import app.ui.CheckableView2
import app.ui.MessageExtractor2

import android.view.View

import com.ss.android.ugc.aweme.tako.botpage.cards.base.TakoAnswerBaseAssem

import kotlin.jvm.internal.AwS429S0200000_33_I1
import kotlin.jvm.internal.AwS567S0100000_33_I1

import online.lihon.tiktok.R

class TakoAnswerFeedEntranceGuideAssem :
    TakoAnswerBaseAssem<AnswerFeedData>() {

    override val guideBarView: AvatarView3
        get() = view4.findViewById(R.id.blf)

    override val guideView: CheckableView2
        get() = view4.findViewById(R.id.vqp)

    override val layoutId: Int
        get() = R.layout.ftk

    override val bubbleView: AssemStateHolder
        get() = containerView

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        AssemUtils.attach(this, null, AwS567S0100000_33_I1(this, 780))
    }

    override fun onBind(cwv: AnswerFeedData) {
        super.onBind(cwv)
        // A null server message or a failed extraction ends the bind quietly, so no show event is
        // logged.
        val cw = cwv.serverMessage ?: return
        val message = MessageExtractor2.extract(cw) ?: return
        val showCallback = AwS429S0200000_33_I1(cwv, this, 21)
        // The event is keyed by the extracted message's uuid, and its callback carries both the
        // bound data and this card.
        BoolUtils2.logEvent("message:${message.uuid}", "tikbot_guide_bar_show", showCallback)
    }

}
