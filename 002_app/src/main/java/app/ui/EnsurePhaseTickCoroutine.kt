/*
 * Moves one key's progress in the coordinator's shared progressMap forward every 100 ms, stopping
 * at 99 or when the key is removed, and calls refreshProgress after each write so the new value is
 * shown.
 */
package app.ui

import kotlinx.coroutines.delay

/**
 * 协程：每 100ms 推进一次阶段进度，直到进度达到 99 或该阶段不再存在。
 */
class EnsurePhaseTickCoroutine(
    private val key: String,
    private val component: PhaseProgressCoordinator
) {
    suspend fun invokeSuspend() {
        Logger.info("AutoPick-PhaseCoordinator", "[Tick] started for $key")
        while (true) {
            delay(100)
            val current = component.progressMap[key] ?: break
            if (current >= 99.0) break

            // 分段线性推进：前期快→中期慢→逼近100时缓慢递减
            val step = when {
                current <= 15.0 -> 1.0
                current <  30.0 -> 0.5
                current <  50.0 -> 0.25
                current <  65.0 -> 0.125
                current <  80.0 -> 0.06666666666666667
                else            -> (100.0 - current) / 100.0 / 3.0
            }
            // Above 80 the step shrinks with the remaining gap, e.g. at 90 it is 10/100/3 ≈ 0.033;
            // the cap at 99 makes the next check end the loop.
            component.progressMap[key] = minOf(current + step, 99.0)
            component.refreshProgress()
        }
    }
}
