/*
 * Contract for an effect host: event reporting, requests by effect id, support and readiness
 * checks, result delivery and the current effect id.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlin.jvm.internal.AwS554S0100000_20_I1

interface EffectCallback {
    fun onEvent(event: String)
    fun request(effectId: String, callback: AwS554S0100000_20_I1)
    fun isSupported(effect: Effect): Boolean
    fun onResult(effect: Effect, result: List<*>)
    fun isReady(effectId: String): Boolean
    fun currentId(): String
}
