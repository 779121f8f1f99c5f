/*
 * Logs the change, then maps the flag to a state code: true emits 2 and false emits 0 into the
 * renderer's effect state.
 */
package app.ui

// 效果应用状态更新 (PCSBoardEffectManager.updateEffectAppliedStatus) — 写入效果应用状态
private suspend fun EffectAppliedStatusUpdater(
    isApplied: Boolean,
    renderDigest: BoardRenderer
) {
    BoardEffectLog.log("updateEffectAppliedStatus-> isApplied=$isApplied" +
            "-> _effectAppliedStateFlow=SUCCESSFULLY_APPLIED(true), " +
            "DEFAULT_NOT_APPLIED(false)")
    renderDigest.effectState.emit(if (isApplied) 2 else 0)
}
