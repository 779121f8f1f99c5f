/*
 * Hands the selected list and this component to a task posted with zero delay on MainHandler,
 * wrapping the hand-off in one trace section.
 */
package app.ui

import kotlin.jvm.internal.AwS432S0200000_36_I1

/**
 * RecordAddYoursStickerComponent.openInviteFriendsPanel 中启动的协程体。
 * 接收者为 [AddYoursRecordComponent] 实例（通过 this 指针）。
 *
 * 将所选列表交给主线程任务处理。
 */
private suspend fun AddYoursRecordComponent.__rawCoroutineSim_openInviteFriendsPanel(list: List<*>) {
    TraceLogger.beginSection("RecordAddYoursStickerComponent@8021.openInviteFriendsPanel$1$1")
    MainHandler.postDelayed(0L, AwS432S0200000_36_I1(this, list, 11))
    TraceLogger.endSection("RecordAddYoursStickerComponent@8021.openInviteFriendsPanel$1$1")
}
