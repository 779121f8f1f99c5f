/*
 * Renders a task-result card made of a vertical stack of slots, and reports an event each time a
 * card is bound. onViewCreated styles the container with a gradient background and rounded
 * clipping, then builds one slot per entry in SlotConfig.slotFactories and wires any CallbackSlot
 * to the card and chat abilities. onBind shows only the slots that accept the item's task data,
 * spaces them, and then sends the event using data from the context and card abilities.
 * abilityMode is read once at construction, so the three lazies exist exactly when it is negative.
 * onBind depends on onViewCreated having filled slots; before that it shows nothing.
 */
package com.ss.android.ugc.aweme.tako.botpage.components.taskresult

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import app.ui.AbilityLocator
import app.ui.AssemBindable
import app.ui.AttrResolver
import app.ui.CallbackSlot
import app.ui.CardParamUtils
import app.ui.CardSlot
import app.ui.CardTypeMapper
import app.ui.DarkModeChecker
import app.ui.DpConverter
import app.ui.EventReporter
import app.ui.FeatureFlags
import app.ui.GradientBackground
import app.ui.LayoutListeners
import app.ui.RoundOutlineProvider
import app.ui.SlotConfig
import app.ui.TakoCardItem
import app.ui.ViewHolder
import app.ui.ViewUtils
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import com.ss.android.ugc.aweme.tako.ui.TakoChatUIAbility
import online.lihon.tiktok.R

class TakoTaskResultAssem : ReusedUISlotAssem<TakoTaskResultAssem>(), AssemBindable {

    /**
     * These caches are used only when abilityMode is zero or more, and each stays null until its
     * first lookup succeeds.
     */
    var chatUIAbilityCache: TakoChatUIAbility? = null
    var contextAbilityCache: ITakoContextAbility? = null
    var cardAbilityCache: TakoCardAbility? = null
    var cardItem: TakoCardItem? = null
    val abilityMode = FeatureFlags.abilityMode
    /**
     * Holds one slot per factory, in factory order; it stays empty until onViewCreated runs.
     */
    var slots: List<CardSlot> = emptyList()

    // A negative mode resolves abilities through lazies; otherwise they are looked up on first use and cached.
    val cardAbilityLazy: Lazy<TakoCardAbility?>? = if (abilityMode < 0) lazy {
        AbilityLocator.findAbility(AbilityLocator.ownerOf(this), TakoCardAbility::class.java, null)
    } else null
    val contextAbilityLazy: Lazy<ITakoContextAbility?>? = if (abilityMode < 0) lazy {
        AbilityLocator.findAbility(AbilityLocator.ownerOf(this), ITakoContextAbility::class.java, null)
    } else null
    val chatUIAbilityLazy: Lazy<TakoChatUIAbility?>? = if (abilityMode < 0) lazy {
        AbilityLocator.findAbility(AbilityLocator.ownerOf(this), TakoChatUIAbility::class.java, null)
    } else null

    /**
     * When the mode is negative, the lazy was created at construction, so the !! holds. Otherwise
     * a found ability is cached, but a null result is not, so the lookup runs again on the next
     * call.
     */
    fun cardAbility(): TakoCardAbility? {
        if (abilityMode < 0) {
            return cardAbilityLazy!!.value
        }
        var ability = cardAbilityCache
        if (ability == null) {
            ability = AbilityLocator.findAbility(AbilityLocator.ownerOf(this), TakoCardAbility::class.java, null)
            cardAbilityCache = ability
        }
        return ability
    }

    /**
     * Uses the same lazy-or-cache choice as cardAbility; a failed lookup is retried on the next
     * call.
     */
    fun contextAbility(): ITakoContextAbility? {
        if (abilityMode < 0) {
            return contextAbilityLazy!!.value
        }
        var ability = contextAbilityCache
        if (ability == null) {
            ability = AbilityLocator.findAbility(AbilityLocator.ownerOf(this), ITakoContextAbility::class.java, null)
            contextAbilityCache = ability
        }
        return ability
    }

    /**
     * Uses the same lazy-or-cache pattern, and is used only by the long-press handler.
     */
    private fun chatUIAbility(): TakoChatUIAbility? {
        if (abilityMode < 0) {
            return chatUIAbilityLazy!!.value
        }
        var ability = chatUIAbilityCache
        if (ability == null) {
            ability = AbilityLocator.findAbility(AbilityLocator.ownerOf(this), TakoChatUIAbility::class.java, null)
            chatUIAbilityCache = ability
        }
        return ability
    }

    override fun Qh() {}

    override fun Yc(o: Any?) {}

    override fun bb(o: Any?): Boolean = true

    override fun dh(t: ViewHolder, list: List<Any?>) {
        onBind(t)
    }

    override fun dr() = R.layout.fsx

    override fun onViewCreated(view: View) {
        val container = view.findViewById<View>(R.id.ylq)
        // An attribute that does not resolve falls back to white, and each gradient color that
        // does not resolve falls back to this container color.
        val containerColor = AttrResolver.resolveColor(R.attr.a04, view.context) ?: Color.WHITE
        val isDark = DarkModeChecker.isDarkMode(view.context)
        val colorAttrs = if (isDark) {
            intArrayOf(R.attr.cw, R.attr.cx, R.attr.cy, R.attr.cz)
        } else {
            intArrayOf(R.attr.df, R.attr.dg, R.attr.dh, R.attr.di)
        }
        val gradientColors = IntArray(colorAttrs.size) { i ->
            AttrResolver.resolveColor(colorAttrs[i], view.context) ?: containerColor
        }
        container.background = GradientBackground(containerColor, if (isDark) 26 else 51, gradientColors)
        val radius = DpConverter.toPx(16)
        // clipToOutline makes the container's children clip to the 16dp rounded outline, not just
        // its background.
        container.outlineProvider = RoundOutlineProvider(radius)
        container.clipToOutline = true
        container.addOnLayoutChangeListener(LayoutListeners.INSTANCE)

        val root = view.findViewById<LinearLayout>(R.id.yln)
        ViewUtils.prepareContainer(root)
        // Each factory receives root, so every slot is created against the same LinearLayout.
        slots = SlotConfig.slotFactories.map { def -> def.factory(root) }
        // Only CallbackSlot instances get handlers. Each handler looks up its ability when it
        // fires, so an ability that is missing then makes the action do nothing.
        slots.filterIsInstance<CallbackSlot>().forEach { slot ->
            slot.onSelect = { jsonText -> cardAbility()?.onSelect(jsonText) }
            // A long press opens TakoTextSelectActivity with the pressed text, and does nothing if
            // the chat ability or its activity is null.
            slot.onLongPress = { text ->
                chatUIAbility()?.activity?.let { activity ->
                    Intent(activity, TakoTextSelectActivity::class.java)
                        .putExtra(TakoTextSelectActivity.EXTRA_TEXT, text)
                        .let { intent -> activity.startActivity(intent) }
                }
            }
            slot.onDismiss = { cardAbility()?.dismiss() }
        }
    }

    override fun onBind(data: Any?) {
        val item = (data as TakoCardItem).also { cardItem = it }
        // This index lets only the first visible slot have no top margin. For example, if slot 0
        // accepts, slot 1 rejects and slot 2 accepts, slot 0 gets 0, slot 1 is hidden and slot 2
        // gets SPACING.
        var lastVisibleIdx = -1
        slots.forEachIndexed { idx, slot ->
            val accepts = slot.accepts(item.taskData)
            slot.setVisible(accepts)
            if (accepts) {
                slot.setTopMargin(if (lastVisibleIdx >= 0) SlotConfig.SPACING else 0)
                slot.bind(item.taskData)
                lastVisibleIdx = idx
            }
        }
        val ctx = contextAbility()
        val cs = cardAbility()
        // If there is no context ability or no loaded flow, the method returns without reporting;
        // the slots are already bound by then.
        val flow = ctx?.loadFlow?.value ?: return
        val session = flow
        val mixMsg = cs?.message
        val stats = item.stats
        // Missing session and message ids are sent as empty strings, while other missing fields
        // are sent as null. multiAnswerIndex is 1-based, so selectedAnswerIndex 0 is sent as 1.
        // The stats fields map out of order: first goes to biSummary, second to chnlCardUbc and
        // third to bftPopUp.
        EventReporter.report(
            sessionId = session.sessionId.orEmpty(),
            conversationId = session.conversationId.orEmpty(),
            messageId = mixMsg?.uuid.orEmpty(),
            chatId = session.chatId.orEmpty(),
            userId = session.userId.orEmpty(),
            sourceName = session.sourceName,
            botId = mixMsg?.botId?.toString(),
            actionId = mixMsg?.actionId,
            subSessionId = mixMsg?.subSessionId,
            channel = session.channel,
            scene = CardParamUtils.sceneKey(item.taskData.scene),
            sourceCardId = item.sourceId,
            cardIndex = cs?.cardIndex?.toString(),
            cardType = CardTypeMapper.typeName(mixMsg?.mixFeed()?.cardType),
            params = CardParamUtils.paramsOf(item.taskData),
            answerMode = if (mixMsg?.isMultiAnswer == true) "multi_answer" else "default",
            multiAnswerIndex = if (mixMsg?.isMultiAnswer == true) mixMsg.selectedAnswerIndex + 1 else null,
            biSummary = stats?.first, bftPopUp = stats?.third, chnlCardUbc = stats?.second,
            extra = CardParamUtils.extraOf(ctx),
        )
    }

    override fun unBind() {}
}
