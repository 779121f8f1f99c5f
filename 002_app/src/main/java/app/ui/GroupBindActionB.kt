/*
 * Callback that binds a groupable element spec to seven fixed group IDs, including autoMatchId and
 * ExtendedScreenGroupBottom.senaryId, then registers an attach handler built from the captured
 * CohostSpecContext.
 */
package app.ui

import com.bytedance.ies.sdk.widgets.GroupableElementSpecImpl
import com.bytedance.ies.sdk.widgets.onAttach
import kotlin.jvm.internal.AwS556S0100000_22_I1
import kotlin.jvm.functions.Function1

class GroupBindActionB(private val context: CohostSpecContext) : Function1<GroupableElementSpecImpl, Unit> {
    override fun invoke(spec: GroupableElementSpecImpl) {
        spec.bindGroups(
            listOf(
                CommonGroups.primaryId,
                AutoMatchGroupIds.autoMatchId,
                CommonGroups.tertiaryId,
                ExtendedScreenGroupBottom.senaryId,
                ExtendedScreenGroupTop.tertiaryId,
                ExtendedScreenGroupTop.senaryId,
                CommonGroups.quinaryId,
            )
        )
        // Registered after bindGroups, so the group list is already set.
        spec.onAttach(AwS556S0100000_22_I1(context, 471))

    }
}
