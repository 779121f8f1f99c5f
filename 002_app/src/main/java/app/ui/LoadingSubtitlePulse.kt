/*
 * Restarts a spring on the subtitle progress from 0 to 1, or snaps straight to 1 when the ticker
 * reads 0 or the subtitle is hidden.
 */
package app.ui

import kotlin.math.sqrt
import androidx.compose.runtime.MutableState

internal suspend fun LoadingSubtitlePulse(
    animatable: ProgressSource<Float, AnimationValue2>,
    ticker: ClipActionSpec<Int>,
    visible: MutableState<Boolean>,
) {
    TraceLogger.beginSection("AutoPickSheetPanelKt@65aa.LoadingSubtitleTicker\$3\$1")
    if (ticker.get() == 0 || !visible.value) {
        animatable.snapTo(1f)
    } else {
        animatable.snapTo(0f)
        // Damping is 36 / (2 × √460) ≈ 36 / 42.9 ≈ 0.84, which is slightly underdamped.
        animatable.animateTo(
            targetValue = 1f,
            animationSpec = AnimationSpecs.spring(
                dampingRatio = 36.0f / (sqrt(460.0f) * 2.0f),
                stiffness = 460.0f,
            ),
        )
    }
    TraceLogger.endSection("AutoPickSheetPanelKt@65aa.LoadingSubtitleTicker\$3\$1")
}
