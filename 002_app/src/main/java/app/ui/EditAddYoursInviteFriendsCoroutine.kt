/*
 * Hands the selected list and this component to a task posted with zero delay on DelayedExecutor,
 * wrapping the hand-off in one trace section.
 */
package app.ui

import kotlin.jvm.internal.AwS432S0200000_36_I1

/**
 * EditAddYoursStickerComponent.openInviteFriendsPanel 中启动的协程体。
 * 接收者为 [EditAddYoursStickerComponent] 实例（通过 this 指针）。
 *
 * 将所选列表交给延迟任务处理。
 */
private suspend fun EditAddYoursStickerComponent.__rawCoroutineSim_openInviteFriendsPanel(list: List<*>) {
    TraceLogger.beginSection("EditAddYoursStickerComponent@cc62.openInviteFriendsPanel$1$1")
    DelayedExecutor.postDelayed(0L, AwS432S0200000_36_I1(this, list, 63))
    TraceLogger.endSection("EditAddYoursStickerComponent@cc62.openInviteFriendsPanel$1$1")
}
