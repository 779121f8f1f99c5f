/*
 * Holds one list row: a badge view built from the panel state and a text view that
 * EffectListAdapter2 fills with the effect name.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.effectmanager.effect.model.Effect
import online.lihon.tiktok.R

class EffectListHolder2(
    itemView: View,
    panelState: PanelUiState2,
    val effectResolver: EffectResolver,
    val onEffectClick: (Effect, Int) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    val badgeView = EffectBadgeFactory.create(itemView.findViewById<ViewGroup>(R.id.had), panelState)
    val indexView: TuxTextView = itemView.findViewById(R.id.hae)

    /**
     * Resolves the effect's click and resource state, then marks the badge selected, without
     * animation, only when the ids match.
     */
    fun bindEffect(effect: Effect, selectedEffectId: String?) {
        val (click, resource) = effectResolver.resolve(effect)
        EffectBadgeBinder.bindState(badgeView, click, resource)
        val isSelected = effect.effectId == selectedEffectId
        EffectBinder.setSelected(badgeView, isSelected, animate = false)
    }

}
