package app.ui

import com.bytedance.assem.arch.core.Assembler
import com.ss.android.ugc.aweme.friendstab.interfaces.IFriendsTabLayoutAbility
import kotlin.jvm.internal.AFwS187S0000000_21_I1
import kotlin.jvm.internal.AwS549S0100000_15_I1

class FriendsTabToolbarAction(private val tabScope: AssemHost) : (Assembler) -> Unit {
    override fun invoke(assembler: Assembler) {
        val fragment = HostFragments.find(tabScope)
        if (fragment != null) {
            val root = FragmentUtils.getRootFragment(fragment, null)
            val ability: IFriendsTabLayoutAbility? = AbilityLookup.resolve(root)
            ability?.scrollToTop()
        }

        val toolBarAssem = ExperimentManager.instance.friendsTab().toolBarAssem
        if (toolBarAssem != null) {
            assembler.addSlot(tabScope, AFwS187S0000000_21_I1.`get$arr$`(503))
            assembler.bindAssem(tabScope, AwS549S0100000_15_I1(toolBarAssem, 754))
        }
    }
}
