/*
 * Keeps the margins of one disclaimer view at fixed values. The adjustment runs from an observer
 * registered when the view is created, and again on every bind, so a reused view always gets the
 * same margins back.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.answer.imagedisclaimer

import android.view.View
import app.ui.AssemUtils
import common.CardBindInfo
import app.ui.RtlUtils
import com.ss.android.ugc.aweme.tako.botpage.cards.base.TakoLocalAnswerBaseAssem
import online.lihon.tiktok.R

class TakoAnswerImageDisclaimerAssem : TakoLocalAnswerBaseAssem() {

    override fun getLayoutId(): Int = R.layout.ftk

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        AssemUtils.observe(this, null) { updateDisclaimerBackground() }
    }

    override fun onBind(item: CardBindInfo) {
        updateDisclaimerBackground()
    }

    override fun onBind(data: Any?) {
        updateDisclaimerBackground()
    }

    /**
     * Looks up the disclaimer child in the container and resets its relative margins. It does
     * nothing when the layout has no view with that id.
     */
    fun updateDisclaimerBackground() {
        getContainerView().findViewById<View>(R.id.irb)?.let {
            RtlUtils.updateMarginsRelative(it, null, null, null, 0, 23)
        }
    }
}
