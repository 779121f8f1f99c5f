/*
 * Fetches the hybrid resource through the operator and reports an inspiration_card failure when
 * the result is an ErrorResult. It then pushes the result into state, a second time when
 * BulletinSwitches is off, all inside a trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel
import kotlin.jvm.internal.AwS549S0100000_15_I1

/**
 * hybrid 资源初始化：请求失败时上报 inspiration_card 的 FAIL 状态，随后将结果写回状态。
 */
suspend fun BulletinProfileViewModel.initHybridResource(userId: Long) {
    TraceLogger.beginSection("BulletinProfileViewModel@3b06.initHybridResource\$3")
    val mOperator = getOperatorLazy().operator as BulletinAccountService
    var r = mOperator.fetchHybridResource(userId)
    // Only an ErrorResult triggers the report, which uses -1 as its code.
    if (r is ErrorResult) {
        getProfileInfoState().reportLoadStatus("inspiration_card", ReportStatus.FAIL, -1)
    }
    setState(AwS549S0100000_15_I1(r, 328))
    if (!BulletinSwitches.isEnabled()) {
        setState(AwS549S0100000_15_I1(r, 329))
    }
    TraceLogger.endSection("BulletinProfileViewModel@3b06.initHybridResource\$3")
}
