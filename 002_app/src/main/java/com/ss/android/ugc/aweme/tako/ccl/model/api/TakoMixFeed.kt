/*
 * Holds one mixed-content message or card as a mutable model whose properties are bound to JSON
 * keys through @SerializedName. The bound properties carry text, media lists, products, sources,
 * bot details, pass-through extensions, suggestions, thinking output and status codes. Four
 * @Transient properties carry extra parameters, an extra object, extra Aweme items and an extra
 * string. These four have no JSON key. hasCspAgent reads only processInfo. copyWith rebuilds an
 * instance from an existing one and lets the caller override any subset of properties.
 */
package com.ss.android.ugc.aweme.tako.ccl.model.api

import app.ui.DefaultPassExtFactory
import app.ui.SerializedName
import com.ss.android.ugc.aweme.feed.model.Aweme

/**
 * Most nullable properties default to an empty string, an empty list or map, or a freshly built
 * object rather than null, so a feed created without those arguments still has non-null values.
 * Default expressions run on each constructor call, so every new instance gets its own TakoPassExt
 * with its own DefaultPassExtFactory.create() result, and its own mutable maps. cardType defaults
 * to -1 while status and inputType default to 0. processInfo is the only list typed non-null.
 */
class TakoMixFeed(
    @SerializedName("text")
    var text: String? = "",
    @SerializedName("rich_text")
    var richText: String? = "",
    @SerializedName("items")
    var videoList: List<TakoVideoItem>? = emptyList(),
    @SerializedName("enhanced_item_info")
    var enhancedVideoItemInfo: TakoEnhancedItemInfo? = TakoEnhancedItemInfo(),
    @SerializedName("hint")
    var hint: String? = "",
    @SerializedName("hint_in_text")
    var hintInText: String? = "",
    @SerializedName("links")
    var linkList: List<TakoLinkItem>? = emptyList(),
    @SerializedName("pics")
    var images: List<BaseImage>? = emptyList(),
    @SerializedName("videos")
    var videos: List<BaseVideo>? = emptyList(),
    @SerializedName("style")
    var style: List<ConvertStyleItem>? = emptyList(),
    @SerializedName("goods_info")
    var products: TakoProductInfo? = TakoProductInfo(),
    @SerializedName("sources")
    var sources: List<TakoSourceItem>? = emptyList(),
    @SerializedName("bot_info")
    var bot: TakoBotItem? = TakoBotItem(null, ""),
    @SerializedName("card_type")
    var cardType: Int = -1,
    @SerializedName("ext")
    var ext: TakoPassExt? = TakoPassExt(
        0, null, 0, "", "", DefaultPassExtFactory.create(), 0, "", 0, "", 0, "", null, null, 0, null, "", null,
        null, null, null, ""
    ),
    @SerializedName("users")
    var userList: List<TakoUserItem>? = emptyList(),
    @SerializedName("status")
    var status: Int = 0,
    @SerializedName("interaction_status")
    var interactionStatus: List<TakoInteractionConfig>? = emptyList(),
    @SerializedName("process_info")
    var processInfo: List<TakoProcessInfo> = emptyList(),
    @SerializedName("search_info")
    var searchInfo: TakoSearchInfo? = TakoSearchInfo(""),
    @SerializedName("client_ext")
    var clientExt: TakoClientExt? = TakoClientExt("", "", true, null, false),
    @SerializedName("text_hint")
    var textHint: String? = "",
    @SerializedName("dynamic_patch")
    var lynxData: TakoLynx? = null,
    @SerializedName("sug")
    var sug: TakoSug? = null,
    @SerializedName("gid")
    var gid: String? = "",
    @SerializedName("bot_market_info")
    var botMarketInfo: BotMarketInfo? = null,
    @SerializedName("selects")
    var selects: List<TakoNovelChoiceSelect>? = null,
    @SerializedName("msg_ext")
    var msgExt: Map<String, String>? = mutableMapOf(),
    @SerializedName("placeholder_sources")
    var placeholderSources: Map<String, TakoPlaceholderSource>? = mutableMapOf(),
    @SerializedName("media_send_card")
    var mediaSendCard: TakoMediaSendCard? = null,
    @SerializedName("think_content")
    var thinkContent: String? = "",
    @SerializedName("think_cost_s")
    var thinkCostS: Long? = null,
    @SerializedName("chat_intent")
    var chatIntent: String? = "",
    @SerializedName("cache_sug")
    var cacheSug: TakoSug? = null,
    @Transient
    var extraParams: Map<String, Any>? = null,
    @Transient
    var extraObject: Any? = null,
    @Transient
    var extraAwemes: List<Aweme>? = null,
    @SerializedName("nimble_data_str")
    var nimbleDataStr: String? = null,
    @SerializedName("nimble_config")
    var nimbleConfig: TakoNimbleConfig? = null,
    @SerializedName("disclaimer")
    var disclaimer: TakoDisclaimerInfo? = null,
    @SerializedName("memory")
    var memory: TakoMemory? = null,
    @SerializedName("multi_modal_info")
    var multiModalInfo: TakoMultiModalInfo? = TakoMultiModalInfo(TakoImageRatio(900, 1600), 1, 0L),
    @SerializedName("video_gen_card")
    var videoGenCard: TakoVideoGenCard? = null,
    @SerializedName("from_video_sug")
    var fromVideoSug: Boolean = false,
    @SerializedName("input_type")
    var inputType: Int = 0,
    @Transient
    var extraString: String? = null
) {

    // Returns true as soon as any processInfo entry has agentType equal to "csp_agent", using an
    // exact, case-sensitive match. An empty processInfo list yields false.
    fun hasCspAgent(): Boolean {
        return processInfo.any { it.agentType == "csp_agent" }
    }

    // Stands in for the copy function a data class would generate, since TakoMixFeed is a plain
    // class.
    companion object {
        @JvmStatic
        fun copyWith(
            mixFeed: TakoMixFeed,
            text: String? = mixFeed.text,
            richText: String? = mixFeed.richText,
            videoList: List<TakoVideoItem>? = mixFeed.videoList,
            enhancedVideoItemInfo: TakoEnhancedItemInfo? = mixFeed.enhancedVideoItemInfo,
            hint: String? = mixFeed.hint,
            hintInText: String? = mixFeed.hintInText,
            linkList: List<TakoLinkItem>? = mixFeed.linkList,
            images: List<BaseImage>? = mixFeed.images,
            videos: List<BaseVideo>? = mixFeed.videos,
            style: List<ConvertStyleItem>? = mixFeed.style,
            products: TakoProductInfo? = mixFeed.products,
            sources: List<TakoSourceItem>? = mixFeed.sources,
            bot: TakoBotItem? = mixFeed.bot,
            cardType: Int = mixFeed.cardType,
            ext: TakoPassExt? = mixFeed.ext,
            userList: List<TakoUserItem>? = mixFeed.userList,
            status: Int = mixFeed.status,
            interactionStatus: List<TakoInteractionConfig>? = mixFeed.interactionStatus,
            processInfo: List<TakoProcessInfo> = mixFeed.processInfo,
            searchInfo: TakoSearchInfo? = mixFeed.searchInfo,
            clientExt: TakoClientExt? = mixFeed.clientExt,
            textHint: String? = mixFeed.textHint,
            lynxData: TakoLynx? = mixFeed.lynxData,
            sug: TakoSug? = mixFeed.sug,
            gid: String? = mixFeed.gid,
            botMarketInfo: BotMarketInfo? = mixFeed.botMarketInfo,
            selects: List<TakoNovelChoiceSelect>? = mixFeed.selects,
            msgExt: Map<String, String>? = mixFeed.msgExt,
            placeholderSources: Map<String, TakoPlaceholderSource>? = mixFeed.placeholderSources,
            mediaSendCard: TakoMediaSendCard? = mixFeed.mediaSendCard,
            thinkContent: String? = mixFeed.thinkContent,
            thinkCostS: Long? = mixFeed.thinkCostS,
            chatIntent: String? = mixFeed.chatIntent,
            cacheSug: TakoSug? = mixFeed.cacheSug,
            extraParams: Map<String, Any>? = mixFeed.extraParams,
            extraObject: Any? = mixFeed.extraObject,
            extraAwemes: List<Aweme>? = mixFeed.extraAwemes,
            nimbleDataStr: String? = mixFeed.nimbleDataStr,
            nimbleConfig: TakoNimbleConfig? = mixFeed.nimbleConfig,
            disclaimer: TakoDisclaimerInfo? = mixFeed.disclaimer,
            memory: TakoMemory? = mixFeed.memory,
            multiModalInfo: TakoMultiModalInfo? = mixFeed.multiModalInfo,
            videoGenCard: TakoVideoGenCard? = mixFeed.videoGenCard,
            fromVideoSug: Boolean = mixFeed.fromVideoSug,
            inputType: Int = mixFeed.inputType,
            extraString: String? = mixFeed.extraString
        ) = TakoMixFeed(
            text, richText, videoList, enhancedVideoItemInfo, hint, hintInText, linkList, images, videos, style, products, sources, bot,
            cardType, ext, userList, status, interactionStatus, processInfo, searchInfo, clientExt, textHint, lynxData, sug, gid,
            botMarketInfo, selects, msgExt, placeholderSources, mediaSendCard, thinkContent, thinkCostS, chatIntent, cacheSug, extraParams,
            extraObject, extraAwemes, nimbleDataStr, nimbleConfig, disclaimer, memory, multiModalInfo, videoGenCard, fromVideoSug,
            inputType, extraString
        )
    }
}
