package app.ui

import kotlin.jvm.internal.AFwS143S0000000_22_I1
import kotlin.jvm.internal.AwS525S0100000_22_I1

public final class GiftIdPanelConfig : PanelConfig10 {

    constructor(giftId: Long?) : super(0, AwS525S0100000_22_I1(giftId, 517), AFwS143S0000000_22_I1.`get$arr$`(177), AFwS143S0000000_22_I1.`get$arr$`(178), AFwS143S0000000_22_I1.`get$arr$`(180))
}
