/*
 * Renders messages of one message type as AI group-shot cards in the message list. intercept drops
 * messages marked hidden when group shots are disabled in config. mapToPowerItem then builds each
 * item: it decides whether to hide the card, resolves eligibility and a task value, and obtains a
 * cell callback from a skeleton layout assembler found through the host fragment. FeatureGate58
 * chooses between a tracker-based path and a path based on local ext and the template for both the
 * hide decision and the task value. The result is packed into a CardPowerItem.
 */
package com.ss.android.ugc.aweme.groupshot.vh

import androidx.fragment.app.Fragment
import app.ui.AbilityLocator
import app.ui.AiGroupShotTaskHandler
import app.ui.CardPowerItem
import app.ui.ChatMessage
import app.ui.ConversationIdResolver
import app.ui.FeatureFlags52
import app.ui.FeatureGate58
import app.ui.FragmentUtils2
import app.ui.GroupShotConfigs
import app.ui.InteractiveTaskTrackerProvider
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.ListItem2
import app.ui.MapUtils2
import app.ui.MessageListProtocolAdapter
import app.ui.MessageListProtocolWrapper
import app.ui.MessageTypeSet
import app.ui.MsgHandlerCheck
import app.ui.SingleSlotState
import app.ui.SlotTypes
import app.ui.TemplateExtractor
import app.ui.isGroupShotHidden
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.im.message.template.card.AIGroupShotCardTemplate
import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate
import com.ss.android.ugc.aweme.im.messagelist.api.cell.IMMessageListProtocol
import com.ss.android.ugc.aweme.im.messagelist.api.cell.MessageListProtocolEnum
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.ability.SkeletonLayoutAssemblerBridge

class AIGroupShotCardProtocol(private val hostFragment: Fragment) : IMMessageListProtocol {
    private var skeletonLayoutBridge: SkeletonLayoutAssemblerBridge? = null
    private val lazyMode: Int = FeatureFlags52.lazyMode
    /**
     * Matches exactly the one message type listed here.
     */
    private val msgHandlerCheck = MessageTypeSet(intArrayOf(1812))
    private val cellClass: Class<out PowerCell<CardPowerItem>> = AIGroupShotCardCell::class.java
    private val interceptOrdering = MessageListProtocolEnum.AI_GROUP_SHOT_CARD
    /**
     * Non-null only when lazyMode is negative, matching the lazy branch in mapToPowerItem.
     */
    private val skeletonBridgeLazy: LazyValue<SkeletonLayoutAssemblerBridge>? = if (lazyMode < 0) LazyFactory.create {
        AbilityLocator.locate(FragmentUtils2.findHost(hostFragment, null), SkeletonLayoutAssemblerBridge::class.java)
    } else null

    override fun getCustomViewPoolSize(): Int? = null
    override fun getInterceptOrdering(): MessageListProtocolEnum = interceptOrdering
    override fun getMsgHandlerCheck(): MsgHandlerCheck = msgHandlerCheck
    override fun getPowerItemClazz(): Class<CardPowerItem>? = null
    override fun getWithCell(): Class<out PowerCell<CardPowerItem>> = cellClass

    /**
     * Each item is cast to ChatMessage, so when group shots are disabled the list must hold only
     * messages. For example, [a, hiddenB, c] becomes [a, c].
     */
    override fun intercept(items: List<Any?>): List<Any?> =
        if (GroupShotConfigs.defaultConfig().enableGroupShot) items
        else items.filter { msg -> !(msg as ChatMessage).isGroupShotHidden }

    override fun isEnabled(): Boolean = true

    override fun mapToPowerItem(
        items: List<Any?>,
        message: ChatMessage,
        position: Int,
    ): ListItem2 {
        // Yields null for any other template type, which then counts as not hidden and having no
        // task id.
        val template = TemplateExtractor.extract(message, BaseTemplate::class.java) as? AIGroupShotCardTemplate
        val hideCard: Boolean
        // With the gate on, only the tracker decides. A missing template or tracker gives false.
        if (FeatureGate58.isEnabled()) {
            hideCard =
                template?.let { tmpl ->
                    InteractiveTaskTrackerProvider.getTracker()?.shouldHideCard(message, tmpl)
                } ?: false
            // Clearing the property map mutates the message itself, not just the item being built.
            if (hideCard) message.propertyItemListMap = MapUtils2.emptyMap()
        } else {
            // For example, local ext "1" hides the card even when the template's hideCard is
            // false.
            hideCard =
                (
                    message.localExt["local_ext_group_shot_hide_card"] == "1" ||
                        template?.hideCard == true
                )
            if (hideCard) message.propertyItemListMap = MapUtils2.emptyMap()
        }
        val senderOurs = ConversationIdResolver.resolveEligibility(message)
        // Null when there is no template or task id. Otherwise it is the tracker's task index with
        // the gate on, or the task handler's duration with it off.
        val startTime: Long? =
            if (FeatureGate58.isEnabled()) {
                template?.taskId?.let { taskId ->
                    InteractiveTaskTrackerProvider.getTracker()?.getTaskIndex(taskId)
                }
            } else {
                template?.taskId?.let { AiGroupShotTaskHandler.instance.findTaskDuration(it) }
            }
        val ability =
            if (lazyMode < 0) {
                skeletonBridgeLazy!!.value
            } else {
                // The first lookup is stored in skeletonLayoutBridge, so the host search runs only
                // once per protocol.
                skeletonLayoutBridge
                    ?: AbilityLocator.locate(
                        FragmentUtils2.findHost(hostFragment, null),
                        SkeletonLayoutAssemblerBridge::class.java,
                    ).also { skeletonLayoutBridge = it }
            }
        // A new assembler with the default single-slot state is created for each mapped message.
        val cellCallback = ability.createAssembler(items, SingleSlotState(SlotTypes.DEFAULT)).assemble(items, message, position)
        return CardPowerItem(startTime, senderOurs, hideCard, cellCallback)
    }

    /**
     * Unchecked cast: the wrapper is assumed to expose this protocol's enum and item types.
     */
    @Suppress("UNCHECKED_CAST")
    override fun toMessageListProtocol(): MessageListProtocolAdapter<MessageListProtocolEnum, CardPowerItem> =
        MessageListProtocolWrapper(this as IMMessageListProtocol) as MessageListProtocolAdapter<MessageListProtocolEnum, CardPowerItem>
}
