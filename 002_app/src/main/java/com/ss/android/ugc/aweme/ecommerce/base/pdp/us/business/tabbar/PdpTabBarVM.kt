/*
 * Holds the tab bar's PdpScrollState, starting from PdpScrollState(0), and serves as TabBarActions
 * in the scope the assem binds it into. onTabBarEvent updates state only for TabBarItemVO payloads
 * and ignores any other; exposureSent is set by the assem after its first show report, and
 * listener serves its scroll requests.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.tabbar

import app.ui.CardCallback
import app.ui.HeaderAbility
import app.ui.PdpScrollState
import app.ui.TabBarActions
import app.ui.ViewState
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.TabBarItemVO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.header.BaseItemViewModel
import kotlin.jvm.internal.AwS15S0010000_16_I1
import kotlin.jvm.internal.AwS550S0100000_16_I1

class PdpTabBarVM(val listener: HeaderAbility?) : BaseItemViewModel(), TabBarActions {

    var exposureSent = false

    override fun setTabBarVisible(visible: Boolean) {
        setState(AwS15S0010000_16_I1(visible, 11))
    }

    override fun defaultState(): ViewState {
        return PdpScrollState(0)
    }

    override fun getCurrentState(): PdpScrollState = state as PdpScrollState

    override fun onTabBarEvent(event: CardCallback) {
        val payload = event.payload
        if (payload is TabBarItemVO) {
            setState(AwS550S0100000_16_I1(payload, 317))
        }
    }

}
