package app.ui

import android.view.View
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.pluspanel.impl.serviceimpl.PlusPanelGuidanceServiceImpl
import com.ss.android.ugc.aweme.im.strategy.businessconfig.PlusPanelGuidanceState
import kotlin.jvm.internal.AFwS160S0000000_35_I1
import kotlin.jvm.internal.AwS433S0200000_37_I1

/**
 * 小红点展示 Action
 *
 * 展示加号面板引导小红点，并按配置自动隐藏。
 */
class RedDotShowAction(
    private val service: PlusPanelGuidanceServiceImpl,
    private val scope: CoroutineScope2,
    private val view: View,
    private val sessionInfo: SessionInfo,
    private val state: PlusPanelGuidanceState,
    private val pendingActions: GuidanceCallback
) : () -> Unit {
    override fun invoke() {
        val drawable = ViewAttachHelper2.attach(view, AFwS160S0000000_35_I1.`get$arr$`(493))
        val guidanceId = state.guidanceId ?: ""

        // 记录展示频率
        service.frequencyGate.recordShow(guidanceId, FrequencyParam.RED_DOT, state.redDot?.frequencyControl)

        // 上报事件
        PlusPanelLogger.logEvent(PlusPanelLogger.instance, sessionInfo, "red_dot", null)

        val task = AwS433S0200000_37_I1(view, drawable, 34)
        if (pendingActions.isReady) {
            task.invoke()
        } else {
            pendingActions.queue.add(task)
        }

        // 自动隐藏
        val autoDismissDelay = state.redDot?.autoDismissTimeMs
        val dismissAction = AwS433S0200000_37_I1(view, drawable, 35)
        if (autoDismissDelay != null && autoDismissDelay > 0) {
            CoroutineLauncher.launch(
                scope = scope,
                block = PlusPanelScheduleDismissSuspend(autoDismissDelay, null, dismissAction)
            )
        }
    }
}
