package app.ui

import com.bytedance.assem.arch.core.Assembler
import com.ss.android.ugc.aweme.business.common.protocol.FriendsFeedSkylightProtocol
import kotlin.jvm.internal.AFwS205S0000000_32_I1
import kotlin.jvm.internal.AwS566S0100000_32_I1

class FriendsTabFeedAction(
    private val tabScope: AssemHost,
    private val protocol: FriendsFeedSkylightProtocol
) : (Assembler) -> Unit {
    override fun invoke(assembler: Assembler) {
        assembler.addSlot(tabScope, AwS566S0100000_32_I1(protocol, 423))
        assembler.addChild(tabScope, AFwS205S0000000_32_I1.`get$arr$`(439))
        assembler.addChild(tabScope, AFwS205S0000000_32_I1.`get$arr$`(441))
    }
}
