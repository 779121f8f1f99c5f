/*
 * Fetches account info with the bar-entrance load type and the view model's sessionId and traceId.
 * Only a response with statusCode 0 updates state, inside a trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel
import kotlin.jvm.internal.AwS549S0100000_15_I1

/**
 * 页面 bar 入口的账号信息更新。
 *
 * @param userId 用户 ID
 */
suspend fun BulletinProfileViewModel.updatePageBarEntrance(userId: Long) {
    TraceLogger.beginSection("BulletinProfileViewModel@3b06.updatePageBarEntrance\$1")
    val mOperator = getOperatorLazy().operator as BulletinAccountService
    val response = mOperator.fetchAccountInfo(
        AccountLoadType.ACCOUNT_INFO_LOAD_BAR_ENTRANCE.type,
        userId, sessionId, traceId,
    )
    // A null response or a non-zero status leaves state untouched and reports nothing.
    if (response?.statusCode == 0) {
        setState(AwS549S0100000_15_I1(response, 730))
    }
    TraceLogger.endSection("BulletinProfileViewModel@3b06.updatePageBarEntrance\$1")
}
