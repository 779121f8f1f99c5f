/*
 * Diff callback for effects that compares only effectId, for both item identity and contents, so
 * other field changes never count as a change.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect

class EffectDiffCallback4 : DiffCallbackBase<Effect>() {

    override fun areContentsTheSame(oldItem: Effect, newItem: Effect): Boolean {
        return oldItem.effectId == newItem.effectId
    }

    override fun isSameItem(oldItem: Effect, newItem: Effect): Boolean {
        return oldItem.effectId == newItem.effectId
    }
}
