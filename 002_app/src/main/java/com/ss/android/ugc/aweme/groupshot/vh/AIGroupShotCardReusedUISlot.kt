/*
 * Renders an AI group-shot card in a chat message list. It parses the message into a card
 * template, builds the tip text with tappable inline spans, shows or hides the action view, and
 * keeps the gesture layout's config in step with what is shown. A full bind goes through onBind,
 * while onBindPayloads either rebinds or only re-checks whether the action should be hidden,
 * depending on the payload flags. Abilities, session info and the skeleton bridge are resolved
 * either through lazies or through cached fields, chosen once by abilityLookupMode. onViewCreated
 * wires gestures and callbacks, and updateGestureConfig is re-run after binds, slot events and
 * action callbacks.
 */
package com.ss.android.ugc.aweme.groupshot.vh

import android.animation.ValueAnimator
import android.text.SpannableStringBuilder
import android.view.View
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.message.template.card.AIGroupShotCardTemplate
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageListLongPressAbility
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessagePowerListAbility
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.ability.SkeletonLayoutAssemblerBridge
import common.AbilityFinder
import common.AbilityLookupSetting
import common.AnalyticsAction
import common.AnalyticsServices
import common.AnimationView
import common.AssemOwners
import common.AssemViewModelLazy
import common.AssemViewModelProvider
import common.CardParser
import common.ChatItem
import common.ChatSessionViewModel
import common.GestureMode
import common.GroupShotActionState
import common.GroupShotActionView
import common.GroupShotCardItem
import common.GroupShotEventLogger
import common.GroupShotPayload
import common.GroupShotSettings
import common.GroupShotSource
import common.HugeGestureConfig
import common.HugeGestureFrameLayout
import common.IdleStyle
import common.InlineActionSpan
import common.ItemMessages
import common.ItemPayload
import common.LazyFactory
import common.LazyValue
import common.MessageSenders
import common.MessageStates
import common.NumberExtKt
import common.PrimaryJoinStyle
import common.SecondaryJoinStyle
import common.SenderActionStyle
import common.SlotEvents
import common.SlotItem
import common.SlotLifecycle
import common.StringFormats
import common.ThemeAttrUtils
import common.TipTextHelper
import common.UnhandledStyleException
import common.ViewOwnerBinder
import online.lihon.tiktok.R

class AIGroupShotCardReusedUISlot : ReusedUISlotAssem<AIGroupShotCardReusedUISlot>(), SlotLifecycle {
    /**
     * These fields are filled on first use by the getters only when abilityLookupMode is not
     * negative; in the lazy mode they stay null.
     */
    var powerListAbility: MessagePowerListAbility? = null
    var sessionInfo: SessionInfo? = null
    var skeletonBridge: SkeletonLayoutAssemblerBridge? = null
    var longPressAbility: MessageListLongPressAbility? = null
    /**
     * Cancelled, and the action view's scale reset to 1, whenever the action is rebound or hidden,
     * so a reused slot is not left resized.
     */
    var scaleAnimator: ValueAnimator? = null
    /**
     * Last parsed template; refresh payloads reuse it and are skipped while it is still null.
     */
    var cardTemplate: AIGroupShotCardTemplate? = null
    var msgId: Long? = null
    /**
     * Set before parsing, so the long-press handler gets the latest item even when parsing returns
     * early.
     */
    var boundItem: GroupShotCardItem? = null

    // A negative value resolves abilities through the lazies below; otherwise they are looked up and cached on first use.
    val abilityLookupMode: Int = AbilityLookupSetting.value
    /**
     * These lazies are null unless abilityLookupMode is negative, and the getters force-unwrap
     * them only in that mode.
     */
    val powerListAbilityLazy: LazyValue<MessagePowerListAbility>? = if (abilityLookupMode < 0) LazyFactory.create {
        AbilityFinder.find(AbilityFinder.containerOf(this), MessagePowerListAbility::class.java, null)
    } else null
    val sessionViewModel: AssemViewModelLazy<ChatSessionViewModel> =
        AssemViewModelLazy(checkSupervisorPrepared(), AssemViewModelProvider(this, ChatSessionViewModel::class.java, null))
    val skeletonBridgeLazy: LazyValue<SkeletonLayoutAssemblerBridge>? = if (abilityLookupMode < 0) LazyFactory.create {
        AbilityFinder.findBridge(AbilityFinder.containerOf(this), SkeletonLayoutAssemblerBridge::class.java)
    } else null
    val sessionInfoLazy: LazyValue<SessionInfo>? = if (abilityLookupMode < 0) LazyFactory.create {
        sessionViewModel.value.sessionInfo
    } else null
    val longPressAbilityLazy: LazyValue<MessageListLongPressAbility>? = if (abilityLookupMode < 0) LazyFactory.create {
        AbilityFinder.find(AbilityFinder.containerOf(this), MessageListLongPressAbility::class.java, null)
    } else null
    /**
     * View lookups run on first access against containerView, so they must not be read before the
     * slot's view exists.
     */
    val tipView: LazyValue<TuxTextView> = LazyFactory.create {
        containerView.findViewById<TuxTextView>(R.id.group_shot_tip)
    }
    val gestureLayout: LazyValue<HugeGestureFrameLayout> = LazyFactory.create {
        containerView.findViewById<HugeGestureFrameLayout>(R.id.group_shot_gesture_layout)
    }
    val animationView: LazyValue<AnimationView> = LazyFactory.create {
        containerView.findViewById<AnimationView>(R.id.group_shot_animation)
    }
    val actionView: LazyValue<GroupShotActionView> = LazyFactory.create {
        containerView.findViewById<GroupShotActionView>(R.id.group_shot_action)
    }

    /**
     * Rebuilds the config from the current one, with the fourth flag true only while the action
     * view is visible and shows a SenderActionStyle.
     */
    fun updateGestureConfig() {
        getGestureLayout().gestureConfig = HugeGestureConfig.copyWith(getGestureLayout().gestureConfig, false, false, false,
            getActionView().visibility == View.VISIBLE && getActionView().currentStyle is SenderActionStyle, 23)
    }

    fun getActionView(): GroupShotActionView {
        return actionView.value
    }

    /**
     * In cached mode a null lookup result is stored as null, so the lookup is retried on every
     * call until an ability is found.
     */
    fun getLongPressAbility(): MessageListLongPressAbility? {
        if (abilityLookupMode < 0) {
            return longPressAbilityLazy!!.value
        }
        var ability = longPressAbility
        if (ability == null) {
            ability = AbilityFinder.find(AbilityFinder.containerOf(this), MessageListLongPressAbility::class.java, null)
            longPressAbility = ability
        }
        return ability
    }

    override fun onSlotRecycled() {
    }

    /**
     * Unlike the other getters this returns non-null; in cached mode the view model is read once
     * and the result kept.
     */
    fun getSessionInfo(): SessionInfo {
        if (abilityLookupMode < 0) {
            return sessionInfoLazy!!.value
        }
        var info = sessionInfo
        if (info == null) {
            info = sessionViewModel.value.sessionInfo
            sessionInfo = info
        }
        return info
    }

    fun getSkeletonBridge(): SkeletonLayoutAssemblerBridge? {
        if (abilityLookupMode < 0) {
            return skeletonBridgeLazy!!.value
        }
        var bridge = skeletonBridge
        if (bridge == null) {
            bridge = AbilityFinder.findBridge(AbilityFinder.containerOf(this), SkeletonLayoutAssemblerBridge::class.java)
            skeletonBridge = bridge
        }
        return bridge
    }

    fun getGestureLayout(): HugeGestureFrameLayout {
        return gestureLayout.value
    }

    override fun onStateChanged(groupshotMsg: Any) {
    }

    fun onBind(groupShotData: GroupShotCardItem) {
        boundItem = groupShotData
        val message = groupShotData.getMessageModel().content.message
        msgId = message.msgId
        // A message that does not parse as this template leaves the previous tip, animation and
        // action view untouched.
        val template = CardParser.parseAs(message, AIGroupShotCardTemplate::class.java) ?: return
        cardTemplate = template
        // An unavailable message shows a fixed string resource instead of the template tip, or an
        // empty text when there is no context.
        val unavailable = MessageStates.isUnavailable(ItemMessages.messageOf(itemHolder?.item as ChatItem?))
        val builder: SpannableStringBuilder
        if (unavailable) {
            builder = SpannableStringBuilder(context?.getString(2131831389) ?: "")
        } else {
            val tip = cardTemplate?.tip
            if (tip != null) {
                // First pass: each {{key}} placeholder is replaced by its component name, e.g.
                // tips "Tap {{k}} to join" with key "k" and name "here" becomes "Tap here to
                // join". Components with an empty key or name are skipped.
                var tips = tip.tips
                for (component in tip.template) {
                    val name = component.name
                    val placeholder = StringFormats.format("{{%s}}", *arrayOf<Any?>(component.key))
                    if (component.key.isNotEmpty() && component.name.isNotEmpty()) {
                        tips = tips.replace(placeholder, name, false)
                    }
                }
                builder = SpannableStringBuilder(tips)
                // Second pass: spans each name at its first occurrence in the replaced text, e.g.
                // "here" starts at 4, so the span covers 4 to 8. A name that also appears earlier
                // in the text gets its span there instead.
                for (component in tip.template) {
                    val key = component.key
                    val name = component.name
                    val action = component.action
                    if (key.isNotEmpty() && name.isNotEmpty()) {
                        val start = tips.indexOf(name)
                        if (start >= 0) {
                            // The theme colour is used when a context exists; otherwise the fixed
                            // fallback colour is used.
                            val color = context?.let { ThemeAttrUtils.resolveColor(R.attr.groupShotLinkColor, it) } ?: -16776961
                            val span = InlineActionSpan(action, this, component, color)
                            val end = name.length + start
                            // A failing setSpan is ignored, so one bad range does not stop the
                            // rest of the bind.
                            runCatching { builder.setSpan(span, start, end, 33) }
                        }
                    }
                }
            } else {
                builder = SpannableStringBuilder("")
            }
        }
        tipView.value.text = builder
        // A blank tip hides the tip view rather than leaving an empty row.
        if (!builder.isBlank()) {
            NumberExtKt.show(tipView.value)
        } else {
            NumberExtKt.hide(tipView.value)
        }
        TipTextHelper.setup(tipView.value)
        // Clears animation and scale left over from the item this reused slot showed before.
        animationView.value.cancelAnimation()
        NumberExtKt.hide(animationView.value)
        scaleAnimator?.cancel()
        getActionView().scaleX = 1.0f
        getActionView().scaleY = 1.0f
        // The hidden state comes either from the item's own flag or from the shared action store
        // keyed by message and template, chosen by a setting.
        val actionHidden = if (GroupShotSettings.useItemState()) {
            groupShotData.hideAction
        } else {
            GroupShotActionState.INSTANCE.store.isActionDone(message, template)
        }
        // Returning here skips the analytics and the gesture update, so the gesture config keeps
        // its previous value.
        if (actionHidden) {
            NumberExtKt.hide(getActionView())
            return
        }
        NumberExtKt.show(getActionView())
        // The callback re-runs updateGestureConfig whenever the action view reports a change.
        getActionView().bind(MessageSenders.isSelf(message), template) { updateGestureConfig() }
        val currentStyle = getActionView().currentStyle
        // Join styles log a card join action with the chat type; a sender style logs a group_shot
        // event; an idle or null style logs nothing; any other style throws.
        if (currentStyle !is PrimaryJoinStyle && currentStyle !is SecondaryJoinStyle) {
            if (currentStyle is SenderActionStyle) {
                GroupShotEventLogger.log(GroupShotEventLogger.INSTANCE, message.sender, null, message.conversationId, null, "group_shot", null, false,
                    false, false, true, null, null, null, null, 64960)
            } else if (currentStyle !is IdleStyle && currentStyle != null) {
                throw UnhandledStyleException()
            }
        } else {
            val analytics = AnalyticsServices.INSTANCE.groupShotAnalytics()
            val source = GroupShotSource.GROUP_SHOT_CARD
            val chatType = getSessionInfo().chatType
            analytics.logCardAction("chat", source, AnalyticsAction.JOIN, chatType)
        }
        updateGestureConfig()
    }

    override fun shouldBind(groupshotMsg: Any): Boolean {
        return true
    }

    /**
     * A null or empty payload list means a full bind; otherwise only ItemPayload entries carrying
     * a GroupShotPayload are handled.
     */
    override fun onBindPayloads(groupshotMsg: SlotItem, payloads: MutableList<Any>?) {
        val item = groupshotMsg as GroupShotCardItem
        boundItem = item
        if (payloads.isNullOrEmpty()) {
            onBind(item)
        } else {
            for (payload in payloads.filterIsInstance<ItemPayload>()) {
                val data = payload.data
                if (data is GroupShotPayload) {
                    // rebind wins over refreshAction for that payload, since the loop moves on
                    // after the full bind.
                    if (data.rebind) {
                        onBind(item)
                        continue
                    }
                    // A refresh can only hide the action and reset its scale; it never shows the
                    // action again.
                    if (data.refreshAction) {
                        val hidden = if (GroupShotSettings.useItemState()) {
                            item.hideAction
                        } else {
                            // Without a parsed template there is nothing to look up, so this
                            // payload is skipped.
                            GroupShotActionState.INSTANCE.store.isActionDone(ItemMessages.messageOf(item), cardTemplate ?: continue)
                        }
                        if (hidden) {
                            NumberExtKt.hide(getActionView())
                            scaleAnimator?.cancel()
                            getActionView().scaleX = 1.0f
                            getActionView().scaleY = 1.0f
                        }
                    }
                }
            }
        }
        // After the payloads, the third flag is set only when the message is not from the current
        // user; updateGestureConfig then recomputes the fourth flag.
        val layout = getGestureLayout()
        val gestureConfig = getGestureLayout().gestureConfig
        layout.gestureConfig = HugeGestureConfig.copyWith(gestureConfig, false, false,
            !MessageSenders.isSelf(ItemMessages.messageOf(itemHolder?.item as ChatItem?)), false, 27)
        updateGestureConfig()
    }

    override fun getLayoutId(): Int {
        return R.layout.ai_group_shot_card
    }

    /**
     * The untyped entry point casts, so data that is not a GroupShotCardItem throws
     * ClassCastException.
     */
    override fun onBind(`data`: Any) {
        onBind(`data` as GroupShotCardItem)
    }

    override fun onViewCreated(view: View) {
        // Ties the tip view to this slot's lifecycle owner before any bind sets its text.
        ViewOwnerBinder.bind(tipView.value, AssemOwners.lifecycleOwnerOf(this))
        val layout = getGestureLayout()
        layout.mode = GestureMode.REFACTOR
        // Starts from a config with all four flags off; the bind methods turn them on as the item
        // requires.
        layout.gestureConfig = HugeGestureConfig.copyWith(layout.gestureConfig, false, false, false, false, 23)
        // Long press forwards the latest boundItem to the list's long-press ability, and does
        // nothing when that ability cannot be found.
        layout.setDefaultOnLongPressAction { getLongPressAbility()?.onLongPress(layout, boundItem) }
        // An empty double-tap action so that a double tap does nothing on this card.
        layout.setDefaultOnDoubleTapAction { }
        // Any slot event re-runs updateGestureConfig so the gesture flags follow the action view's
        // current style.
        SlotEvents.observe(this, null) { updateGestureConfig() }
        getActionView().setOnActionCallback { updateGestureConfig() }
    }

    override fun unBind() {
    }
}
