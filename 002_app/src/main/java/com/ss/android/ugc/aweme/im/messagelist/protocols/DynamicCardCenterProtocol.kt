package com.ss.android.ugc.aweme.im.messagelist.protocols

import androidx.fragment.app.Fragment
import app.ui.AbilityLocator
import app.ui.BackgroundConfig2
import app.ui.CardDimens
import app.ui.ChatMessage2
import app.ui.DefaultCardColor
import app.ui.DynamicCardItem
import app.ui.FeatureFlags52
import app.ui.FragmentUtils2
import app.ui.GsonHolder
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.ListItem2
import app.ui.ListProtocol
import app.ui.MessageChecks
import app.ui.MessageListProtocolAdapter
import app.ui.MessageTypeSet
import app.ui.MsgHandlerCheck
import app.ui.RoundingParams2
import app.ui.SingleSlotState
import app.ui.SlotViewId
import app.ui.StringBuilderUtils
import app.ui.TaskIndexManager
import app.ui.TaskTypeResolver
import app.ui.TemplateExtractor
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.im.message.template.card.DynamicCardTemplate
import com.ss.android.ugc.aweme.im.messagelist.api.cell.IMMessageListProtocol
import com.ss.android.ugc.aweme.im.messagelist.api.cell.MessageListProtocolEnum
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.ability.SkeletonLayoutAssemblerBridge
import kotlin.jvm.internal.AFwS201S0000000_29_I1
import kotlin.jvm.internal.AwS532S0100000_29_I1

/**
 * 动态卡片中控层协议。
 *
 * 接管消息类型 2000，由 DynamicCardCenterCell 展示；
 * intercept 中过滤已隐藏的卡片，并记录各资源最新的消息 index。
 */
class DynamicCardCenterProtocol(
    val fragment: Fragment
) : IMMessageListProtocol {
    /** 骨架屏能力，非懒加载模式下首次使用时查找并缓存。 */
    var skeletonBridge: SkeletonLayoutAssemblerBridge? = null

    /** 小于 0 时骨架屏能力通过懒加载获取。 */
    val lazyMode: Int = FeatureFlags52.lazyMode

    override val msgHandlerCheck: MsgHandlerCheck =
        MessageTypeSet(intArrayOf(2000), AFwS201S0000000_29_I1.`get$arr$`(62))

    override val interceptOrdering: MessageListProtocolEnum =
        MessageListProtocolEnum.DYNAMIC_CARD_CENTER

    val skeletonBridgeLazy: LazyValue<*>? =
        if (lazyMode < 0) LazyFactory.create(AwS532S0100000_29_I1(this, 327)) else null

    override val withCell: Class<out PowerCell<DynamicCardItem>> =
        DynamicCardCenterCell::class.java

    override val customViewPoolSize: Int? = null

    override val powerItemClazz: Class<DynamicCardItem>? = null

    override fun intercept(list: List<ChatMessage2>): List<ChatMessage2> {
        val result = ArrayList<ChatMessage2>()
        for (message in list) {
            if (message.localExt["local_ext_dynamic_hide_card"] != "1") {
                if (MessageChecks.isTemplateMessage(message)) {
                    val template = TemplateExtractor.extract(message, DynamicCardTemplate::class.java)
                    val cardClientInfo = template?.dynamicInfo?.dynamicCardClientInfo
                    if (cardClientInfo != null) {
                        val resolvedType = TaskTypeResolver.fromStatusCode(cardClientInfo.resourceType)
                        if (resolvedType != null) {
                            StringBuilderUtils.release(
                                StringBuilderUtils.obtain().append("checkHideStatus: type ")
                                    .append(cardClientInfo.resourceType)
                            )
                            val taskType = TaskTypeResolver.fromStatusCode(cardClientInfo.resourceType)
                            if (taskType != null) {
                                val index = message.index
                                val resourceId = cardClientInfo.resourceId ?: ""
                                val manager = taskType.manager
                                val storedIndex = manager.indexMap[resourceId]
                                // 记录该资源出现过的最大 index 并持久化
                                if ((storedIndex ?: 0L) < index) {
                                    manager.indexMap[resourceId] = index
                                    StringBuilderUtils.release(
                                        StringBuilderUtils.obtain().append("updateIndex: taskId ").append(resourceId)
                                            .append(" , index ").append(index)
                                    )
                                    val keva = manager.keva
                                    val indexKey = manager.indexKey
                                    val gson = GsonHolder.gson
                                    keva.storeString(indexKey, GsonProtectorUtils.toJson(gson, manager.indexMap))
                                    if (!manager.firstSeenMap.contains(resourceId)) {
                                        manager.firstSeenMap[resourceId] = System.currentTimeMillis()
                                        manager.keva.storeString(
                                            manager.firstSeenKey,
                                            GsonProtectorUtils.toJson(gson, manager.firstSeenMap)
                                        )
                                    }
                                }
                                // 服务端要求隐藏、消息自身需隐藏或已有更新的同资源卡片时，标记隐藏
                                if (message.localExt["local_ext_dynamic_hide_card"] != "1") {
                                    if (cardClientInfo.hideCard != true && !MessageChecks.isHiddenMessage(message)) {
                                        val currentId = cardClientInfo.resourceId ?: ""
                                        val latestIndex = taskType.manager.indexMap[currentId]
                                        if ((latestIndex ?: 0L) > index) {
                                            TaskIndexManager.hideCard(message)
                                        }
                                    } else {
                                        TaskIndexManager.hideCard(message)
                                    }
                                }
                            }
                        }
                    }
                }
                result.add(message)
            }
        }
        return result
    }

    override fun isEnabled(): Boolean = true

    override fun mapToPowerItem(
        messageList: List<ChatMessage2>,
        message: ChatMessage2,
        index: Int
    ): ListItem2 {
        val radius = CardDimens.cornerRadius
        val clientInfo = TemplateExtractor.extract(
            message, DynamicCardTemplate::class.java
        )
        var receivedIndex: Long? = null
        val ability: SkeletonLayoutAssemblerBridge = if (lazyMode < 0) {
            skeletonBridgeLazy!!.value as SkeletonLayoutAssemblerBridge
        } else {
            skeletonBridge
                ?: AbilityLocator.getAbility(
                    FragmentUtils2.abilityLocatorOf(fragment, null), SkeletonLayoutAssemblerBridge::class.java
                ).also { skeletonBridge = it }
        }
        val skeletonCell = ability.getSkeletonCell(
            messageList, SingleSlotState(SlotViewId.DEFAULT)
        )
        val slot = skeletonCell.buildSlot(messageList, message, index)

        val background = BackgroundConfig2(
            RoundingParams2(radius, radius, radius, radius),
            DefaultCardColor()
        )

        val cardClientInfo = clientInfo?.dynamicInfo?.dynamicCardClientInfo
        if (cardClientInfo != null) {
            val templateId = cardClientInfo.resourceId
            if (templateId != null) {
                val taskType = TaskTypeResolver.fromStatusCode(cardClientInfo.resourceType)
                if (taskType != null) {
                    receivedIndex = taskType.manager.indexMap[templateId] ?: 0L
                }
            }
        }

        return DynamicCardItem(clientInfo, slot, background, receivedIndex)
    }

    @Suppress("UNCHECKED_CAST")
    override fun toMessageListProtocol(): ListProtocol<MessageListProtocolEnum, DynamicCardItem> =
        MessageListProtocolAdapter(this) as ListProtocol<MessageListProtocolEnum, DynamicCardItem>
}
