/*
 * Holds one grid cell: a badge built from the panel state plus index, title and duration texts.
 * EffectGridAdapter fills it through bindIndex and bindEffect, and resets it with clearViews
 * before each full bind and on recycle.
 */
package app.ui

import app.callbacks.ItemClickListener
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.effectmanager.effect.model.Effect
import online.lihon.tiktok.R

class EffectGridHolder(
    itemView: View,
    panelState: PanelUiState2,
    val effectResolver: EffectResolver,
    val onItemClick: (EffectListItem, Int) -> Unit) : RecyclerView.ViewHolder(itemView) {

    val badgeView: ConversationTask2 = EffectBadgeFactory.create(itemView.findViewById<ViewGroup>(R.id.haq), panelState)
    val indexView: TuxTextView = itemView.findViewById(R.id.has)
    val titleView: TuxTextView = itemView.findViewById(R.id.har)
    val durationView: TuxTextView = itemView.findViewById(R.id.hap)

    init {
        indexView.typeface = TypefaceFactory.create(0.0f, 900, 11.0f, 1.0f, 11.0f, 0.0f, 0, null, 225)
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the index text is 11dp.
        indexView.setTextSize(1, 11.0f)
        indexView.setLineSpacing(0.0f, 1.3f)
    }

    fun bindIndex(item: EffectListItem, index: Int) {
        indexView.text = index.toString()
        val badgeColor = resolveIndexBadgeColor(indexView, index)
        // A null color from the resolver clears any earlier tint.
        indexView.backgroundTintList = if (badgeColor != null) ColorStateList.valueOf(badgeColor) else null
        // The click listener is replaced on every index bind because it captures the current index
        // and item.
        ViewUtils.bindClickListener(ItemClickListener(index, this, item, 0), itemView)
    }

    private fun resolveIndexBadgeColor(view: View, index: Int): Int? {
        // Indexes 1 to 3 each get their own color attribute; for example, index 7 falls to
        // R.attr.zy.
        val attrId = when (index) {
            1 -> R.attr.a0r
            2 -> R.attr.a0f
            3 -> R.attr.a1t
            else -> R.attr.zy
        }
        return AttrResolver.resolve(attrId, view.context)
    }

    fun bindEffect(effect: Effect, selectedEffectId: String?) {
        val (click, resource) = effectResolver.resolve(effect)
        EffectBadgeBinder.bindState(badgeView, click, resource)
        val isSelected = effect.effectId == selectedEffectId
        // Selection is applied without animation, so rebinding a recycled cell does not animate.
        EffectBinder.setSelected(badgeView, isSelected, animate = false)
    }

    fun clearViews() {
        titleView.text = ""
        durationView.text = ""
        badgeView.imageView.setController(null)
    }
}
