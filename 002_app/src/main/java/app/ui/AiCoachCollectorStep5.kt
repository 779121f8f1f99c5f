package app.ui

import com.bytedance.android.livesdk.broadcast.aicoach.panel.AiCoachSheetFragment
import kotlin.jvm.internal.AFwS175S0000000_14_I1

internal suspend fun AiCoachSheetFragment.collectPersona() {
    FlowCollectors.collectWith(
        FlowTransforms.select(viewModel.uiState, AFwS175S0000000_14_I1.`get$arr$`(274)),
        PersonaAction(this, null)
    )
}
