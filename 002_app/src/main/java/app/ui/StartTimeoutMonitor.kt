package app.ui

import kotlinx.coroutines.flow.collectLatest

// 启动超时监控 (PCSBoardEffectManager.startOnStartTimeoutMonitorIfNeeded) — 收集effectState的最新值
private suspend fun startTimeoutMonitorIfNeeded(
    digest: BoardRenderer
) = digest.effectState
    .collectLatest {}
