/*
 * Loading-state answer card for the agent bot page: it inflates a fixed layout, gives the base
 * class the LoadingView found in that layout, and passes each bound item's data to onBind.
 */
package com.ss.android.ugc.aweme.commercialize.chatagent.botpage.cards.answer.loading

import android.view.View
import app.ui.AssemUtils
import app.ui.LoadingCardData
import app.ui.LoadingView
import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.cards.base.CommerceAgentAnswerBaseAssem
import online.lihon.tiktok.R

class CommerceAgentAnswerLoadingAssem(

) : CommerceAgentAnswerBaseAssem<LoadingCardData>() {

    override fun findLoadingView(): LoadingView? {
        return rootView.findViewById<View>(R.id.f4a) as? LoadingView
    }

    override fun layoutRes() =
        R.layout.akk

    override fun onViewCreated(view: View) {
        AssemUtils.bind(this, null) {
            // A null item or null data ends the bind callback without calling onBind.
            val data = it?.data ?: return@bind
            onBind(data)
        }
    }
}
