/*
 * Shows a vertical list of suggestion entries for one container model and decides whether the
 * whole slot is visible. onViewCreated prepares the list and a fade-out animator once. Each onBind
 * then clears the list, appends one entry per suggestion index and sets the slot's visibility from
 * the model. Abilities are found through AbilityLocator on first access. A bind with payloads
 * repeats the full bind.
 */
package com.ss.android.ugc.aweme.tako.botpage.components.sug

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.AbilityLocator
import app.ui.AbilityLookupConfig
import app.ui.AssemBindable
import app.ui.BufferMode
import app.ui.PowerListState
import app.ui.PowerListView
import app.ui.SlotBindItem
import app.ui.SugContainerModel
import app.ui.SugItemData
import app.ui.SugItemDecoration
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import com.ss.android.ugc.aweme.tako.ui.TakoChatUIAbility
import online.lihon.tiktok.R

class TakoContainerSugAssem : ReusedUISlotAssem<TakoContainerSugAssem>(), AssemBindable {
    /**
     * Holds the message ability once found when abilityLookupMode is zero or more, and stays null
     * until messageAbility is read.
     */
    @JvmField var cachedMessageAbility: IMessageAbility? = null
    @JvmField var cachedContextAbility: ITakoContextAbility? = null
    @JvmField var cachedCardAbility: TakoCardAbility? = null
    @JvmField var sugView: PowerListView? = null
    @JvmField var alphaAnimator: ObjectAnimator? = null

    // A negative mode resolves abilities through lazies, otherwise they are looked up and cached.
    @JvmField val abilityLookupMode: Int = AbilityLookupConfig.mode
    /**
     * Non-null exactly when abilityLookupMode is negative, which is what lets the getters below
     * use !! on it safely; the lookup runs on the first read of value and its result, even null,
     * is kept.
     */
    @JvmField val messageAbilityLazy: Lazy<IMessageAbility?>? =
        if (abilityLookupMode < 0) lazy { AbilityLocator.findAbility(AbilityLocator.hostOf(this), IMessageAbility::class.java, null) } else null
    @JvmField val cardAbilityLazy: Lazy<TakoCardAbility?>? =
        if (abilityLookupMode < 0) lazy { AbilityLocator.findAbility(AbilityLocator.hostOf(this), TakoCardAbility::class.java, null) } else null
    @JvmField val contextAbilityLazy: Lazy<ITakoContextAbility?>? =
        if (abilityLookupMode < 0) lazy { AbilityLocator.findAbility(AbilityLocator.hostOf(this), ITakoContextAbility::class.java, null) } else null
    @JvmField val chatUIAbilityLazy: Lazy<TakoChatUIAbility?>? =
        if (abilityLookupMode < 0) lazy { AbilityLocator.findAbility(AbilityLocator.hostOf(this), TakoChatUIAbility::class.java, null) } else null

    /**
     * With a non-negative mode a null lookup result counts as not found, so each read repeats the
     * search until an ability turns up; cardAbility below follows the same pattern.
     */
    val messageAbility: IMessageAbility?
        get() {
            if (abilityLookupMode < 0) {
                return messageAbilityLazy!!.value
            }
            var ability = cachedMessageAbility
            if (ability == null) {
                ability = AbilityLocator.findAbility(AbilityLocator.hostOf(this), IMessageAbility::class.java, null)
                cachedMessageAbility = ability
            }
            return ability
        }

    val cardAbility: TakoCardAbility?
        get() {
            if (abilityLookupMode < 0) {
                return cardAbilityLazy!!.value
            }
            var ability = cachedCardAbility
            if (ability == null) {
                ability = AbilityLocator.findAbility(AbilityLocator.hostOf(this), TakoCardAbility::class.java, null)
                cachedCardAbility = ability
            }
            return ability
        }

    override fun getLayoutId(): Int {
        return R.layout.fra
    }

    override fun onViewCreated(view: View) {
        // Layout and item animations are switched off so that clearing and refilling the list on
        // every bind redraws without transitions.
        sugView = view.findViewById<PowerListView>(R.id.sn9)?.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            animation = null
            itemAnimator = null
            state.bufferMode = BufferMode.BUFFER
            registerCell(TakoContainerSugItemCell::class.java)
            addItemDecoration(SugItemDecoration())
        }

        // Fades the slot's root view, not the list, from opaque to transparent in 200 ms, and only
        // then sets it GONE, so the slot keeps its space while it fades.
        alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f).apply {
            duration = 200
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    getView().visibility = View.GONE
                }
            })
        }
    }

    override fun onBind(data: Any?) {
        // A model of any other type fails here with a ClassCastException.
        val significantInfo = data as SugContainerModel
        // Clearing first keeps repeated binds from stacking duplicates; for three suggestions the
        // state ends with exactly three entries, indices 0 to 2, and the cell resolves each index
        // to its text.
        sugView?.state?.setItems(null)
        // Only the index is stored per entry; the click and attach callbacks passed along do
        // nothing.
        significantInfo.sugItem.sug.sugList.forEachIndexed { index, _ ->
            sugView?.state?.let { state ->
                PowerListState.append(
                    state,
                    SugItemData(
                        significantInfo.sugItem,
                        index,
                        { _, _ -> },
                        { _, _ -> },
                        AbilityLocator.hostOf(this)
                    )
                )
            }
        }

        getView().run {
            // Example: three suggestions with isClick false and sugShowType 2 give VISIBLE, while
            // an empty list, isClick true or a sugShowType of 100 each give GONE.
            val visible = if (!significantInfo.sugItem.sug.sugList.isEmpty() && !significantInfo.sugItem.sug.isClick && significantInfo.sugItem.sug.sugShowType == 2) View.VISIBLE else View.GONE
            visibility = visible
        }

        sugView?.run {
            // Restores full opacity on the list whenever the slot is shown and zeroes it when
            // hidden.
            alpha = if (getView().visibility == View.VISIBLE) 1f else 0f
        }
    }

    override fun onBindPayloads(item: SlotBindItem, payloads: List<Any?>) {
        // Payloads are ignored and the whole item is bound again.
        onBind(item)
    }

    override fun onPreBind(data: Any?) {
    }

    override fun shouldBind(data: Any?): Boolean {
        return true
    }

    override fun onBeforeDestroy() {
        // Stops a running fade; Android still calls onAnimationEnd after a cancel, so a fade cut
        // short here leaves the root view GONE.
        alphaAnimator?.cancel()
    }

    override fun onRecycle() {
    }

    override fun unBind() {
    }
}
