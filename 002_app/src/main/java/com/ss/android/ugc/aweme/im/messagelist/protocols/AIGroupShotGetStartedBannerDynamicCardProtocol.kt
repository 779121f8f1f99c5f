/*
 * Turns messages of one type into list items for the AI group shot banner card. The first time a
 * message is mapped, mapToPowerItem builds a dynamic card entry from the message's JSON content
 * and stores it in the message's local cache, so later mappings of the same message skip parsing.
 * It then gets the skeleton layout bridge from the fragment's abilities and builds a layout
 * callback for the item. Everything is wrapped in a MessageListPowerItem with rounded corners,
 * which AIGroupCardGetStartedBannerCell renders. intercept leaves the list untouched, and
 * toMessageListProtocol adapts this protocol to the list's cell config.
 */
package com.ss.android.ugc.aweme.im.messagelist.protocols

import androidx.fragment.app.Fragment
import app.ui.AbilityHosts
import app.ui.AbilityLocator
import app.ui.BackgroundConfig
import app.ui.CellConfig
import app.ui.DpConverter
import app.ui.DynamicCardEntry
import app.ui.GroupShotBannerConfig
import app.ui.IMMessage
import app.ui.JsonParser
import app.ui.LayoutOptions
import app.ui.LazyInitConfig
import app.ui.ListItem
import app.ui.MessageListPowerItem
import app.ui.MessageListProtocolAdapter
import app.ui.MessageTypeSet
import app.ui.MsgHandlerCheck
import app.ui.RoundingParams
import app.ui.ShapeConfig
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.aigroupshot.AIGroupShotBannerFakeMsgContent
import com.ss.android.ugc.aweme.im.message.template.card.DynamicCardTemplate
import com.ss.android.ugc.aweme.im.message.template.card.dynamic.DynamicInfoComponent
import com.ss.android.ugc.aweme.im.message.template.card.dynamic.DynamicUiLocationType
import com.ss.android.ugc.aweme.im.messagelist.api.cell.IMMessageListProtocol
import com.ss.android.ugc.aweme.im.messagelist.api.cell.MessageListProtocolEnum
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.ability.SkeletonLayoutAssemblerBridge

class AIGroupShotGetStartedBannerDynamicCardProtocol(private val fragment: Fragment) : IMMessageListProtocol {
    companion object {
        /**
         * This is the local cache slot on each message where its built DynamicCardEntry is kept
         * between mappings.
         */
        const val KEY_DYNAMIC_CARD_ENTRY = 501
    }

    private var layoutAssemblerBridge: SkeletonLayoutAssemblerBridge? = null

    private val lazyInitMode = LazyInitConfig.mode

    override val customViewPoolSize: Int?
        get() = null
    override val msgHandlerCheck: MsgHandlerCheck = MessageTypeSet(intArrayOf(4048))
    override val withCell: Class<out PowerCell<MessageListPowerItem>>? = AIGroupCardGetStartedBannerCell::class.java
    override val interceptOrdering: MessageListProtocolEnum = MessageListProtocolEnum.AI_GROUP_SHOT_GET_STARTED_PROTOCOL

    private val lazyLayoutAssemblerBridge: Lazy<SkeletonLayoutAssemblerBridge>? =
        if (lazyInitMode < 0) {
            lazy {
                AbilityLocator.locate(AbilityHosts.fromFragment(fragment, null), SkeletonLayoutAssemblerBridge::class.java)
            }
        } else {
            null
        }

    /**
     * Read once when the protocol is constructed, so later config changes don't reach this
     * instance.
     */
    override val isEnabled: Boolean = GroupShotBannerConfig.isEnabled()

    override val powerItemClazz: Class<MessageListPowerItem>?
        get() = null

    override fun intercept(list: List<IMMessage>): List<IMMessage> {
        return list
    }

    override fun mapToPowerItem(list: List<IMMessage>, message: IMMessage, index: Int): ListItem? {
        // The scene is set on every mapping, whether or not the cache hits.
        message.scene = "im_group_shot_dynamic_popup"
        val dynamicCardEntry = message.getLocalCache(KEY_DYNAMIC_CARD_ENTRY) as? DynamicCardEntry
            ?: run {
                // Null or empty content yields no item.
                val key = message.getContent() ?: return null
                if (key.isEmpty()) {
                    return null
                }
                // The content is read again here for parsing, and any exception from the parser
                // turns into a null item instead of propagating.
                val fakeMsgContent = try {
                    JsonParser.fromJson(
                        message.getContent(),
                        AIGroupShotBannerFakeMsgContent::class.java
                    )
                } catch (e: Exception) {
                    return null
                }
                // The template is fixed at 220 by 170 and placed in the message center; only
                // exposeJson varies, carrying the server data from the parsed content.
                val template = DynamicCardTemplate(
                    DynamicInfoComponent(
                        type = "mint_top_image_bottom_text",
                        schema = "aweme://lynxview?channel=tiktok_im_message_template_lynx&bundle=templates%2Fcommon%2Ftemplate.js&surl=https%3A%2F%2Fcdn.example%2Fobj%2Fgecko%2Fresource%2Fim_message_template_lynx%2Ftemplates%2Fcommon%2Ftemplate.js&gecko_url_redirection=1&use_forest=1&bdhm_bid=tiktok_dm_lynx&use_spark=1&spark_page=template_dynamic_card",
                        bundleName = "common",
                        exposeJson = fakeMsgContent.rawServerData,
                        channel = "mint",
                        materialId = "7264476566450356890",
                        width = 220,
                        height = 170,
                        uiLocation = DynamicUiLocationType.MESSAGE_CENTER
                    ),
                )
                // The effect id becomes the card id; caching the entry here is what lets the next
                // mapping of this message skip parsing.
                DynamicCardEntry(
                    cardId = fakeMsgContent.effectId,
                    template = template,
                ).apply {
                    message.putLocalCache(KEY_DYNAMIC_CARD_ENTRY, this)
                }
            }
        val bridge: SkeletonLayoutAssemblerBridge
        // A negative mode locates the bridge once through the lazy holder; otherwise the first
        // lookup is stored in the field and reused.
        if (lazyInitMode < 0) {
            bridge = lazyLayoutAssemblerBridge!!.value
        } else {
            bridge = layoutAssemblerBridge
                ?: AbilityLocator.locate(AbilityHosts.fromFragment(fragment, null), SkeletonLayoutAssemblerBridge::class.java).also {
                    layoutAssemblerBridge = it
                }
        }
        // The layout is rebuilt from the whole list on each call, and its callback is bound to
        // this message and index.
        val cellCallback = bridge.buildLayout(list, LayoutOptions.DEFAULT).createCallback(list, message, index)
        // All four corners share the same 20dp radius.
        return MessageListPowerItem(
            dynamicCardEntry.cardId,
            dynamicCardEntry.template,
            cellCallback,
            BackgroundConfig(
                radius = RoundingParams(
                    DpConverter.toPx(20),
                    DpConverter.toPx(20),
                    DpConverter.toPx(20),
                    DpConverter.toPx(20),
                ),
                margin = ShapeConfig()
            )
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun toMessageListProtocol(): CellConfig<MessageListProtocolEnum, MessageListPowerItem> {
        return MessageListProtocolAdapter(this) as CellConfig<MessageListProtocolEnum, MessageListPowerItem>
    }
}
