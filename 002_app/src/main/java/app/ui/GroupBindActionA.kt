/*
 * Callback that binds a groupable element spec to six fixed group IDs, then registers an attach
 * handler built from the captured CohostSpecContext.
 */
package app.ui

import com.bytedance.ies.sdk.widgets.GroupableElementSpecImpl
import com.bytedance.ies.sdk.widgets.onAttach
import kotlin.jvm.internal.AwS556S0100000_22_I1
import kotlin.jvm.functions.Function1

class GroupBindActionA(private val context: CohostSpecContext) : Function1<GroupableElementSpecImpl, Unit> {
    override fun invoke(spec: GroupableElementSpecImpl) {
        spec.bindGroups(
            listOf(
                CommonGroups.primaryId,
                ExtendedScreenGroupTop.tertiaryId,
                ExtendedScreenGroupTop.secondaryId,
                CommonGroups.tertiaryId,
                ExtendedScreenGroupTop.senaryId,
                CommonGroups.quinaryId,
            )
        )
        // This runs after bindGroups, so the groups are bound before the handler is registered.
        spec.onAttach(AwS556S0100000_22_I1(context, 467))
    }
}
