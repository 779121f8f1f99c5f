/*
 * Follows the reveal state of targetCoordinate in a FormState and forwards each change, with the
 * scroll state, to the IntRef's onRevealStateChanged.
 */
package app.ui

import androidx.compose.runtime.snapshotFlow

/**
 * 等待展示延迟 + 粘底滚动 suspend 函数
 */
suspend fun awaitRevealDelayStickyBottom(
    scrollState: FormState,
    targetCoordinate: String,
    threshold: IntRef
) {
    // fun awaitRevealDelayWithStickyBottom
    TraceLogger.beginTrace("TakoAIVideoChatListAnimationState@8652.awaitRevealDelayWithStickyBottom\$2")
    // Runs until the coroutine ends; cancellation throws past endTrace.
    snapshotFlow { scrollState.revealState(targetCoordinate) }
        .collect { value -> threshold.onRevealStateChanged(scrollState, value) }
    TraceLogger.endTrace("TakoAIVideoChatListAnimationState@8652.awaitRevealDelayWithStickyBottom\$2")
}
