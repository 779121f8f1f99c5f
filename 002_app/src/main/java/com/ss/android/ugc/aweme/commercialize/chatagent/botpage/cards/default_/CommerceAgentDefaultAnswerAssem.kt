/*
 * Supplies the layout and the loading card view for the agent's default answer card, and when its
 * view is created it passes an AwS567S0100000_33_I1 built from this instance and 79 to
 * AssemUtils.execute.
 */
package com.ss.android.ugc.aweme.commercialize.chatagent.botpage.cards.default_

import android.view.View
import app.ui.AssemUtils
import app.ui.LoadingView6
import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.cards.base.CommerceAgentAnswerBaseAssem
import kotlin.jvm.internal.AwS567S0100000_33_I1
import online.lihon.tiktok.R

/**智能体默认回答卡
 */
class CommerceAgentDefaultAnswerAssem : CommerceAgentAnswerBaseAssem() {

    override fun getLayoutId(): Int {
        return R.layout.akp
    }

    override fun getCardView(): LoadingView6? {
        // The result is null when no view with id f4a exists or when that view is not a
        // LoadingView6.
        val view = view.findViewById<View>(R.id.f4a)
        return if (view is LoadingView6) view else null
    }

    override fun onViewCreated(view: View) {
        AssemUtils.execute(this, null, AwS567S0100000_33_I1(this, 79))
    }
}
