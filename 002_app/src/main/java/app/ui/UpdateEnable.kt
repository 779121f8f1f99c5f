/*
 * Keeps the action model's enabled state in step with user events and the provider's source. Both
 * flows are combined through EnableStateTransform, and only changed results reach the collector.
 */
package app.ui

import Y.AgS282S0100000_21_I1
import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.viewmodel.BaseActionViewModel

internal suspend fun updateEnable(
    listener: UserUpdateListener,
    isBlock: Boolean,
    actionProvider: ActionProvider,
    actionModel: BaseActionViewModel<*>
) {
    val events = listener.getEventChannel()
    val source = if (isBlock) {
        actionProvider.getSource().observe()
    } else {
        FlowAdapter(actionProvider.getSource().observe(), 74)
    }
    FlowOps.distinctUntilChanged(CombinedFlow(events, source, EnableStateTransform(isBlock, null)))
        .collect(
            AgS282S0100000_21_I1(actionModel, 195)
        )
}
