package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS177S0000000_15_I1

/**
 * onProfileNetworkFail 的函数引用：更新状态、上报 account_info 加载失败并打印日志。
 */
internal class ProfileNetworkFailHandler(
    model: BulletinProfileViewModel,
) : FunctionReferenceBase(0, model,
    BulletinProfileViewModel::class.java, "onProfileNetworkFail",
    "onProfileNetworkFail\$awemenotice_release()V", 0),
    Function0<Unit> {
    override fun invoke() {
        val vm = receiver as BulletinProfileViewModel
        vm.setState(AFwS177S0000000_15_I1.`get$arr$`(621))
        BulletinStateRegistry.getStore(vm.bulletinId?.toString() ?: "")
            .reportLoadStatus("account_info", ReportStatus.FAIL,
                NetworkErrorType.LOCAL_NETWORK_AVAILABLE.statusCode)
        Logger21.info("BBArch [ProfileVM] onProfileNetworkFail: network error")
    }
}
