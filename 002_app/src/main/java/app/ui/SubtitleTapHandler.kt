/*
 * Handles pointer input for subtitles only when enabled and when more than one subtitle exists,
 * running a tap block in the pointer event scope. The block shares a flag with the finally clause,
 * so false reaches the callback only if that flag was set.
 */
package app.ui

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.jvm.internal.Ref.BooleanRef

internal class SubtitleTapHandler(
    private val config: BannerOptions,
    private val subtitles: List<BannerItem3>,
    private val callbackState: ValueHolder<(Boolean) -> Unit>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        if (!config.enabled || subtitles.size <= 1) {
            return
        }
        var didEnter = BooleanRef()
        try {
            awaitPointerEventScope {
                tapBlock(didEnter, callbackState)
            }
        } finally {
            // Release the pressed state when the gesture ends or is cancelled
            if (didEnter.element) {
                callbackState.value.invoke(false)
            }
        }
    }
}
