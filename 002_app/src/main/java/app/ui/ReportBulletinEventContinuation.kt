package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel
import com.ss.android.ugc.aweme.notification.api.EventExtra

/**
 * 公告事件上报，通过 [BulletinAccountService] operator 的协程调用完成。
 *
 * @param userId 用户 ID
 * @param activitySkinType 公告活动皮肤类型
 * @param bubbleEventAction 气泡事件动作
 * @param eventExtra 事件附加数据
 */
suspend fun BulletinProfileViewModel.reportBulletinEvent(
    userId: Long,
    activitySkinType: ActivitySkinType,
    bubbleEventAction: BubbleEventAction,
    eventExtra: List<EventExtra>,
) {
    // This name must match the endSection call below, so change both strings together.
    TraceLogger.beginSection("BulletinProfileViewModel@3b06.reportBulletinEvent\$1")
    val mOperator = getOperatorLazy().operator as BulletinAccountService
    // userId fills the boardId slot as its decimal string, so 42 is sent as "42".
    mOperator.reportEvent(
        userId.toString(),
        activitySkinType,
        bubbleEventAction,
        eventExtra,
    )
    TraceLogger.endSection("BulletinProfileViewModel@3b06.reportBulletinEvent\$1")
}
