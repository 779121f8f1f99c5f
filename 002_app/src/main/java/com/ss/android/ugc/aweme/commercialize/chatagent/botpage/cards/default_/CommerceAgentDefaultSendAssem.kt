/*
 * Default send card for the agent. It declares its layout and builds a lazy holder through
 * LazyFactory only when FeatureFlags52.mode is negative.
 */
package com.ss.android.ugc.aweme.commercialize.chatagent.botpage.cards.default_

import app.ui.FeatureFlags52
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.SendCardData
import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.cards.base.CommerceAgentSendBaseAssem
import kotlin.jvm.internal.AwS536S0100000_33_I1
import online.lihon.tiktok.R

/**智能体默认发送卡
 */
class CommerceAgentDefaultSendAssem : CommerceAgentSendBaseAssem<SendCardData>() {

    /**
     * Stays null whenever FeatureFlags52.mode is zero or positive.
     */
    val lazyHolder: LazyValue? =
        if (FeatureFlags52.mode < 0) LazyFactory.create(AwS536S0100000_33_I1(this, 122)) else null

    override fun getLayoutId(): Int {
        return R.layout.akq
    }
}
