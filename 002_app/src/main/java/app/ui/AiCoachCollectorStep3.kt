package app.ui

import com.bytedance.android.livesdk.broadcast.aicoach.panel.AiCoachSheetFragment
import kotlin.jvm.internal.AFwS175S0000000_14_I1

internal suspend fun AiCoachSheetFragment.collectInputMode() {
    FlowCollectors.collectWith(
        FlowTransforms.select(viewModel.uiState, AFwS175S0000000_14_I1.`get$arr$`(273)),
        InputModeAction(this, null)
    )
}
