/*
 * Wraps effects so that equality and hashing depend only on the ordered list of effect ids.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect

class EffectIdList(val effects: List<Effect>) : EffectKeyProvider {
    override fun hashCode(): Int = effects.map { it.effectId }.hashCode()
    override fun equals(other: Any?): Boolean =
        this === other || (other is EffectIdList && effects.map { it.effectId } == other.effects.map { it.effectId })
}
