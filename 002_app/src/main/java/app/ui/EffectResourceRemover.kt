/*
 * Resets the renderer's effect state to 0, the not-applied code, then logs the reset.
 */
package app.ui

// 效果资源清理 (PCSBoardEffectManager.removeCurrentEffectResource) — 重置状态
private suspend fun EffectResourceRemover(
    renderDigest: BoardRenderer
) {
    renderDigest.effectState.emit(0)
    BoardEffectLog.log("removeCurrentEffectResource-" +
            "> effectAppliedStateFlow.value=DEFAULT_NOT_APPLIED")
}
