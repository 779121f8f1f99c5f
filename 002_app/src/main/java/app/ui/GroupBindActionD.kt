/*
 * Callback that binds a spec to the same six group IDs as GroupBindActionC, in the same order,
 * then registers an attach handler built from the captured CohostSpecContext.
 */
package app.ui

import com.bytedance.ies.sdk.widgets.GroupableElementSpecImpl
import com.bytedance.ies.sdk.widgets.onAttach
import kotlin.jvm.internal.AwS556S0100000_22_I1
import kotlin.jvm.functions.Function1

class GroupBindActionD(private val context: CohostSpecContext) : Function1<GroupableElementSpecImpl, Unit> {
    override fun invoke(spec: GroupableElementSpecImpl) {
        spec.bindGroups(
            listOf(
                CommonGroups.primaryId,
                AutoMatchGroupIds.autoMatchId,
                ExtendedScreenGroupTop.tertiaryId,
                CommonGroups.tertiaryId,
                ExtendedScreenGroupTop.senaryId,
                CommonGroups.quinaryId,
            )
        )
        // The handler argument is the only difference from GroupBindActionC.
        spec.onAttach(AwS556S0100000_22_I1(context, 469))

    }
}
