/*
 * Asks the board's renderer to check the request for conflicts and passes only the first value of
 * that flow to the emitter's onSuccess.
 */
package app.ui

import android.content.Context
import X._0Kl6
import kotlinx.coroutines.flow.first

// 看板冲突检查 (PCSBoardEffectService.checkBoardConflicts) — 检查是否有冲突
private suspend fun BoardConflictChecker(
    context: Context,
    effectRequest: EffectRequest2,
    digest: LiveBoardManager,
    emitter: _0Kl6<Boolean>
) {
    val digest1 = digest.getRenderer()
    // 取第一个emitted值
    val t = digest1.checkConflicts(context, effectRequest).first()
    emitter.onSuccess(t)
}
