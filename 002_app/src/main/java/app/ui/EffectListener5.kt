/*
 * Declares effect event callbacks: start and load are keyed by a nullable id, while apply and
 * removal receive the effect object.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlin.jvm.internal.AwS165S1100000_40_I1

interface EffectListener5 {
    fun onEffectStart(id: String?)
    fun onEffectLoad(id: String?, onComplete: AwS165S1100000_40_I1?)
    fun onEffectApplied(effect: Effect?)
    fun onEffectRemoved(effect: Effect?)
}
