package app.ui

import com.bytedance.assem.arch.core.Assembler
import com.ss.android.ugc.aweme.share.invitelink.InviteLinkFragment
import kotlin.jvm.internal.AFwS177S0000000_15_I1
import kotlin.jvm.internal.AFwS187S0000000_21_I1
import kotlin.jvm.internal.AwS11S2000000_21_I1

class InviteLinkAssemblerInit(
    private val fragment: InviteLinkFragment,
    private val conversationId: String,
    private val enterFrom: String
) : LambdaBase(1), (Assembler) -> Unit {
    override fun invoke(assembler: Assembler) {
        assembler.setHierarchyData(fragment, AwS11S2000000_21_I1(conversationId, enterFrom, 1))
        assembler.addAssem(fragment, AFwS177S0000000_15_I1.`get$arr$`(422))
        assembler.addAssem(fragment, AFwS187S0000000_21_I1.`get$arr$`(216))
        assembler.addAssem(fragment, AFwS187S0000000_21_I1.`get$arr$`(217))
        assembler.addAssem(fragment, AFwS187S0000000_21_I1.`get$arr$`(218))
    }
}
