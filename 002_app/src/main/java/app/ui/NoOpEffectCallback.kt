/*
 * Implements EffectCallback with no side effects: every effect id reports ready, no effect is
 * supported, and requests, results and events are dropped.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlin.jvm.internal.AwS554S0100000_20_I1

class NoOpEffectCallback : EffectCallback {
    override fun currentId(): String = ""

    override fun isReady(effectId: String): Boolean = true

    override fun onResult(effect: Effect, result: List<*>) {
    }

    override fun isSupported(effect: Effect): Boolean {
        return false
    }

    /**
     * The callback is never invoked, so a caller waiting on it gets no reply.
     */
    override fun request(
        effectId: String,
        callback: AwS554S0100000_20_I1
    ) {
    }

    override fun onEvent(value: String) {
        // 空实现
    }
}
