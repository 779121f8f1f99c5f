package app.ui

import com.ss.android.ugc.aweme.chatdetail.redesign.operation.manage.viewmodel.ManageGroupViewModel
import kotlin.jvm.internal.AwS14S0010000_15_I1

/**
 * Result of a manage-group request: on failure, updates the state of [model]
 * from [enabled]; success needs no handling.
 */
class ManageGroupStateCallback(
	@JvmField val model: ManageGroupViewModel,
	@JvmField val enabled: Boolean,
) : ResponseCallback {
	override fun onSuccess(data: Any?) = Unit
	override fun onError(error: SendError) {
		// Only failures change state, and the new state is built from the enabled value captured
		// at construction.
		model.setState(AwS14S0010000_15_I1(enabled, 28))
	}
}
