/*
 * Emits one false to the given collector, then returns.
 */
package app.ui

import kotlinx.coroutines.flow.FlowCollector

// 冲突检查 (PCSBoardEffectManager.goToCheckConflict) — 发送 false
private suspend fun ConflictCheckEmitter(
    emitter: FlowCollector<Boolean>
) {
    emitter.emit(false)
}
