package app.ui

import com.bytedance.ies.sdk.widgets.GroupableElementSpecImpl
import com.bytedance.ies.sdk.widgets.onAttach
import kotlin.jvm.internal.AFwS189S0000000_22_I1
import online.lihon.tiktok.R

class InviteGroupSpec : GroupableElementSpecImpl(R.id.wcj) {
    init {
        bindGroups(
            mutableListOf(
                ExtendedScreenGroupTop.primaryId,
                MatchGroupIds.matchId,
                ExtendedScreenGroupBottom.primaryId,
                ExtendedScreenGroupTop.quinaryId,
                ExtendedScreenGroupBottom.secondaryId,
                ExtendedScreenGroupTop.quaternaryId,
            )
        )

        onAttach(AFwS189S0000000_22_I1.`get$arr$`(144))
    }
}
