package app.ui

import android.view.View
import com.bytedance.assem.arch.core.Assembler
import com.ss.android.ugc.aweme.chatdetail.redesign.operation.manage.fragment.ManageGroupFragment
import kotlin.jvm.internal.AFwS177S0000000_15_I1
import kotlin.jvm.internal.AwS549S0100000_15_I1

/**
 * Registers the manage-group configuration and assems of [fragment] on the given assembler.
 */
class ManageGroupAssemblyBinder(
	@JvmField val fragment: ManageGroupFragment,
	@JvmField val initialGroupName: String,
	@JvmField val initialAvatarResId: Int,
	@JvmField val anchorView: View,
) : ArityLambda<Unit>(1), (Assembler) -> Unit {
	override fun invoke(assembler: Assembler) {
		assembler.bindConfig(
			fragment,
			ManageGroupListener(initialGroupName, initialAvatarResId)
		)
		assembler.bindAssem(fragment, AFwS177S0000000_15_I1.`get$arr$`(31))
		assembler.bindAssem(fragment, AwS549S0100000_15_I1(anchorView, 132))
		assembler.bindAssem(fragment, AFwS177S0000000_15_I1.`get$arr$`(32))
	}
}
