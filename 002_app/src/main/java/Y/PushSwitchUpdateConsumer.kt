package Y

import common.Consumer2
import common.TraceLogger

import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.setting.serverpush.compose.unlogin.PushSettingsUnLoginVM

import kotlin.jvm.internal.AFwS207S0000000_33_I1

// switchBranch selects which handler accept runs.
class PushSwitchUpdateConsumer(
    var viewModel: PushSettingsUnLoginVM,
    var statusKey: String,
    var enabled: Boolean,
    val switchBranch: Int
) : Consumer2 {
    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
    override fun accept(t: Any?) {
        when (switchBranch) {
            0 -> {
                TraceLogger.begin("PushSettingsUnLoginVM@2a0b.requestUpdateSwitch\$2")
                (t as BaseResponse).let { baseResponse ->
                    if (baseResponse.status_code != 0) {
                        viewModel.updateSwitchState(statusKey, !enabled)
                        viewModel.syncSwitchState(statusKey, !enabled)
                    }
                }
                TraceLogger.end("PushSettingsUnLoginVM@2a0b.requestUpdateSwitch\$2")
            }
            1 -> {
                TraceLogger.begin("PushSettingsUnLoginVM@2a0b.requestUpdateSwitch\$3")
                viewModel.updateSwitchState(statusKey, !enabled)
                viewModel.syncSwitchState(statusKey, !enabled)
                viewModel.setState(AFwS207S0000000_33_I1.`get$arr$`(562))
                TraceLogger.end("PushSettingsUnLoginVM@2a0b.requestUpdateSwitch\$3")
            }
        }
    }
}
