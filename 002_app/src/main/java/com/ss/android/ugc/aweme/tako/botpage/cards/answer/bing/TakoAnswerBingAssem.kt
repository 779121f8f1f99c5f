/*
 * Shows a Bing answer card on the shared answer base. The header and body are looked up in the
 * inflated layout on every access, and the bubble is the container view. After the base view
 * setup, the card is bound through AssemUtils.bindCard with a callback that does nothing.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.answer.bing

import android.view.View
import app.ui.AssemStateHolder
import app.ui.AssemUtils
import shared.AvatarView
import shared.BingAnswerData
import shared.CheckableView
import com.ss.android.ugc.aweme.tako.botpage.cards.base.TakoAnswerBaseAssem
import online.lihon.tiktok.R

class TakoAnswerBingAssem : TakoAnswerBaseAssem<BingAnswerData>() {
    override val headerView: AvatarView
        get() = requireView().findViewById(R.id.blf)
    override val bodyView: CheckableView
        get() = requireView().findViewById(R.id.vqp)

    override val layoutId = R.layout.ftk
    override val bubbleView: AssemStateHolder?
        get() = containerView


    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        AssemUtils.bindCard(this, null) {
            Unit
        }

    }
}
