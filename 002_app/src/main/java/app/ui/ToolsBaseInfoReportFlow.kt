/*
 * Defines a cold flow of Unit ticks for periodic sampling. Every collector runs its own loop,
 * which emits at once and then once per interval while the enabled flag stays set.
 */
package app.ui

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 周期性采样 Flow。
 *
 * 开关打开时先立即 emit 一次，之后按 [ToolsSamplingFlag.configLazy] 当前的
 * `collectDuration` 周期 emit；每次等待结束后若开关已关闭则结束。
 */
private class ToolsBaseInfoReportFlow {

    val reportingFlow: Flow<Unit> = flow {
        TraceLogger.begin("ToolsBaseInfoEventReport@b402.start\$reportingFlow\$1")
        // If the flag is off when collection starts, the flow completes with no emissions.
        if (ToolsReportingState.enabled.get()) {
            emit(Unit)
            while (true) {
                delay(ToolsSamplingFlag.configLazy.value.collectDuration)
                // The flag is checked after every delay, so switching it off ends the flow within
                // one interval.
                if (!ToolsReportingState.enabled.get()) break
                emit(Unit)
            }
        }
        TraceLogger.end("ToolsBaseInfoEventReport@b402.start\$reportingFlow\$1")
    }
}
