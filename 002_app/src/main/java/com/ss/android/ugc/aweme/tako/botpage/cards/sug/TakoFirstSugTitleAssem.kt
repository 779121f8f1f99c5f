/*
 * Shows the title row above the first suggestions, filling a format string with the bot's name.
 * onViewCreated keeps the root, the title and its container, and applies ViewVisibility4 to one
 * child. onBind then clears the root's background, resets the paddings, styles the title, makes it
 * visible and sets its text. The current account comes from the context ability, resolved lazily
 * in a negative flag mode and otherwise looked up and kept once found.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.sug

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import shared.AbilityLocator
import shared.AssemBindable
import app.ui.FeatureFlags52
import shared.LazyFactory
import shared.LazyValue
import app.ui.RtlUtils
import app.ui.StringUtils4
import app.ui.TakoInfoHolder
import app.ui.ViewHolder2
import shared.ViewUtils
import app.ui.ViewVisibility4
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import online.lihon.tiktok.R

open class TakoFirstSugTitleAssem : ReusedUISlotAssem<TakoFirstSugTitleAssem>(), AssemBindable {

    private var cachedContextAbility: ITakoContextAbility? = null

    // A negative mode resolves the ability lazily, otherwise it is looked up once and cached
    private val abilityMode: Int = FeatureFlags52.lazyAbilityMode

    private val lazyContextAbility: LazyValue<ITakoContextAbility?>? = if (abilityMode < 0) {
        LazyFactory.create {
            AbilityLocator.find(AbilityLocator.scopeOf(this), ITakoContextAbility::class.java, null)
        }
    } else {
        null
    }

    private val contextAbility: ITakoContextAbility?
        get() {
            if (abilityMode < 0) {
                return lazyContextAbility!!.value
            }
            var ability = cachedContextAbility
            if (ability == null) {
                ability = AbilityLocator.find(AbilityLocator.scopeOf(this), ITakoContextAbility::class.java, null)
                cachedContextAbility = ability
            }
            return ability
        }

    final override val layoutId: Int get() = R.layout.fuu
    private var container: ConstraintLayout? = null
    private var titleContainer: LinearLayoutCompat? = null
    private var titleView: TuxTextView? = null

    final override fun onRecycled() {}

    final override fun onAttached(item: Any?) {}

    final override fun isBindable(item: Any?): Boolean = true

    /**
     * Payloads are ignored, so every partial update redoes the full bind.
     */
    final override fun onBindWithPayloads(item: ViewHolder2, payloads: List<Any?>) {
        onBind(item)
    }

    final override fun onViewCreated(view: View) {
        // Safe cast: if the root is not a ConstraintLayout, container stays null and the
        // background and padding steps in onBind are skipped.
        container = view as? ConstraintLayout
        titleView = view.findViewById(R.id.tv_sug_title)
        titleContainer = view.findViewById(R.id.o8u)
        ViewVisibility4.applyVisibility(view.findViewById(R.id.mk1))
    }

    final override fun onBind(data: Any?) {
        // Without a context nothing is touched, so the views keep whatever the previous bind set.
        val context = context ?: return
        container?.background = null
        container?.let { RtlUtils.updatePadding(it, 0, 0, 0, 0, false, 16) }
        titleView?.setTuxFont(61)
        titleView?.setTextColorRes(R.attr.a2d)
        titleView?.let { ViewUtils.setVisibility(View.VISIBLE, it) }

        titleContainer?.let { RtlUtils.updatePaddingRelative(it, 0, 0, 0, 0, 16) }

        titleView?.text = ViewUtils.format(
            context.getString(R.string.m11),
            (contextAbility?.getAccountFlow()?.current()?.let { account ->
                if (account.botId != 1L &&
                    account.botType == 2 &&
                    StringUtils4.isNotNullOrEmpty(account.botName)
                ) {
                    account.botName
                } else {
                    TakoInfoHolder.botName
                }
            } ?: TakoInfoHolder.botName) ?: "")
    }

    final override fun unBind() {}
}
