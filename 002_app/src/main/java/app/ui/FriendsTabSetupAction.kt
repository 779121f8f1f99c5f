package app.ui

import com.bytedance.assem.arch.core.Assembler
import com.ss.android.ugc.aweme.business.common.protocol.FriendsFeedSkylightProtocol
import com.ss.android.ugc.aweme.friendstab.interfaces.IFriendsTabLayoutAbility
import kotlin.jvm.internal.AFwS187S0000000_21_I1
import kotlin.jvm.internal.AFwS189S0000000_22_I1
import kotlin.jvm.internal.AFwS200S0000000_28_I1
import kotlin.jvm.internal.AFwS205S0000000_32_I1
import kotlin.jvm.internal.AwS549S0100000_15_I1
import kotlin.jvm.internal.AwS566S0100000_32_I1

class FriendsTabSetupAction(
    private val tabScope: AssemHost,
    private val protocol: FriendsFeedSkylightProtocol
) : (Assembler) -> Unit {
    override fun invoke(assembler: Assembler) {
        assembler.addSlot(tabScope, AwS566S0100000_32_I1(protocol, 426))
        assembler.addTree(tabScope, AFwS200S0000000_28_I1.`get$arr$`(283))

        if (ReorderConfig.enableReorder && ReorderConfig.shouldReorder(0)) {
            assembler.addChild(tabScope, AFwS189S0000000_22_I1.`get$arr$`(249))
        }

        assembler.addChild(tabScope, AFwS205S0000000_32_I1.`get$arr$`(433))

        val fragment = HostFragments.find(tabScope)
        if (fragment != null) {
            val root = FragmentUtils.getRootFragment(fragment, null)
            val ability: IFriendsTabLayoutAbility? = AbilityLookup.resolve(root)
            ability?.scrollToTop()
        }

        val toolBarAssem = ExperimentManager.instance.friendsTab().toolBarAssem
        if (toolBarAssem != null) {
            assembler.addSlot(tabScope, AFwS187S0000000_21_I1.`get$arr$`(502))
            assembler.bindAssem(tabScope, AwS549S0100000_15_I1(toolBarAssem, 753))
        }

        if (FriendsTabFeatureGate.isEnabled()) {
            assembler.addChild(tabScope, AFwS205S0000000_32_I1.`get$arr$`(435))
        }
    }
}
