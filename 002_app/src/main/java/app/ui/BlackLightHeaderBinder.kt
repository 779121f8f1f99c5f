/*
 * Handles a click on the product page header by gathering the current list position, product data
 * and tracking context, then turning the card nodes of each enabled tab into video or image
 * models. The result is stored as a PdpCardState on the view model and in
 * BlackLightCardStateCache, and the black light page is then opened through SmartRouter. Parsed
 * node models and the looked-up CommonParamsContext are cached on the nodes and the view model, so
 * later clicks reuse them. finishBind is called at the end of every bind.
 */
package app.ui

import android.content.Intent
import android.view.View
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.router.SmartRouter
import com.google.gson.reflect.TypeToken
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.item.image.SeaImageItemVO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.item.video.VideoItemVO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.pendant.tab.TabIndicatorDataVO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.pendant.tag.SeaPdpHeaderTagPendantVO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.CommonParamsContext
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.PageStateContext
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.SeaPdpFragmentScope
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcSeaPdpCreatorVideoSettings
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * Keeps no state of its own: every input is read from viewModel, and the outputs (pdpCardState,
 * cachedCommonParamsContext, node itemParseModel) are written back to it.
 */
class BlackLightHeaderBinder(
    val viewModel: AttachedVideoHolder,
) : DebouncedClickListener() {
    /**
     * Nothing is built or opened unless viewModel.isReady() holds and both the tab list and the
     * card node list are non-null. finishBind still runs in every case.
     */
    @OptIn(ExperimentalStdlibApi::class)
    override fun bindView(view: View) {
        if (viewModel.isReady()) {
            // The tab list is used only when the pendant data is a TabIndicatorDataVO. Any other
            // pendant type gives null, and the click then opens nothing.
            val item = (viewModel.pendantHelper?.getPendantData() as? TabIndicatorDataVO)?.tabData
            val cardNodeList = viewModel.listHelper?.getListState()?.nodes
            if (item != null && cardNodeList != null) {
                // 相关视频入口场景名
                val sharedPlayerScene = "pdp_head_video_scene_${viewModel.fragment.hashCode()}"
                // 进入时选中的位置
                val curItemIndex = viewModel.listHelper?.getCurrentIndex() ?: 0
                // Falls back to an empty string when there is no current node.
                val nodeId = viewModel.listHelper?.getCurrentNode()?.nodeId ?: ""
                // product_id and product_title are read from the page state. A missing or
                // non-String value becomes "".
                val productId = viewModel.pageStateContext?.let {
                    PageStateContext.getState(it, "product_id")
                } as? String ?: ""
                val productTitle = viewModel.pageStateContext?.let {
                    PageStateContext.getState(it, "product_title")
                } as? String ?: ""
                val previousPage = viewModel.trackParamsContext?.trackParamMap?.get("previous_page") as? String ?: ""
                // 通用参数，优先使用缓存的 CommonParamsContext
                val commonParams: ConcurrentHashMap<String, Any>? = run {
                    // When contextLookupMode is negative, the lazy context is always used.
                    // Otherwise a cached context returns its paramMap straight away. Failing that,
                    // the fragment scope is searched and the result is cached. A null lookup is
                    // cached too, so the scope is searched again on the next click.
                    val context: CommonParamsContext?
                    if (viewModel.contextLookupMode < 0) {
                        context = viewModel.commonParamsContextLazy.value
                    } else {
                        viewModel.cachedCommonParamsContext?.let { return@run it.paramMap }
                        val scope = AbilityFinder.findScope(viewModel.fragment, SeaPdpFragmentScope::class.java)
                        context = scope?.getAbility(CommonParamsContext::class.java) as? CommonParamsContext
                        viewModel.cachedCommonParamsContext = context
                    }
                    context?.paramMap
                }
                // 复制进入参数并改写埋点页面
                val enterParam = viewModel.viewModelDelegate?.pdpViewModel?.enterParam?.copy()?.also {
                    // The copy's trackParams get page_name and previous_page overwritten. If
                    // trackParams is null, the copy is left as it is.
                    it.trackParams?.apply {
                        put("page_name", "picture_detail")
                        put("previous_page", "product_detail")
                    }
                }
                // No token is created when currentBtm is null, so source_btm_token is passed to
                // the route as null.
                val btmToken = viewModel.currentBtm?.let {
                    BtmSDK.createJumpSourceBtmToken(it, PageFinder.via(viewModel.anchorView), null)
                }
                val videoPosition = viewModel.listHelper?.getVideoPosition() ?: 0L
                // onHeaderClicked is called on every click that gets past the data checks, before
                // the card state is built.
                viewModel.viewModelDelegate?.pdpViewModel?.onHeaderClicked()
                val pdpUniqueId = viewModel.viewModelDelegate?.pdpViewModel?.pdpUniqueId ?: ""
                // The arguments are positional, so their order must match the
                // BlackLightEnterParams constructor.
                val enterParams = BlackLightEnterParams(
                    curItemIndex,
                    nodeId,
                    productId,
                    productTitle,
                    previousPage,
                    sharedPlayerScene,
                    commonParams,
                    enterParam,
                    btmToken,
                    videoPosition,
                    pdpUniqueId,
                )
                // The pdpUniqueId is used both as the report key and as pdp_unique_id in the feed
                // params.
                val logExtra = enterParams.pdpUniqueId
                // Stays (0, 0) when no enabled item's global index equals enterParams.type.
                var defaultSelectIndex = Pair(0, 0)
                // 所有tab中条目的全局序号
                var itemIndex = 0
                // 仅统计未禁用的tab
                var tabIndex = 0
                // 相关视频列表样式
                val item1 = item.map { tabData ->
                    val localItem = arrayListOf<BaseVideoModel>()
                    // A disabled tab adds no items and no DetailPage2, but its items still advance
                    // itemIndex.
                    val isDisable = (tabData.detailPage?.blackLightDisable == true)
                    val daJson = tabData.detailPage?.daInfo
                    // itemIndex counts items across all tabs, so it lines up with cardNodeList.
                    // For example, with tabs of 2 (enabled), 3 (disabled) and 1 (enabled) items,
                    // the last tab's item uses node 5 and gets tabIndex 1.
                    tabData.items?.forEachIndexed { tagIndex, _ ->
                        if (itemIndex == enterParams.type && !isDisable) {
                            defaultSelectIndex = Pair(tabIndex, tagIndex)
                        }
                        if (!isDisable) {
                            // If there are fewer nodes than items, getOrNull returns null and that
                            // item is skipped.
                            val ld = cardNodeList.getOrNull(itemIndex)
                            // Only video_style, image_style and size_guide_style nodes produce a
                            // model. Every other component type gives null.
                            val itemData = if (ld == null) null else when (ld.component.type) {
                                "video_style" -> {
                                    // The parsed model is stored on the node, so later clicks skip
                                    // the JSON parse.
                                    if (ld.itemParseModel == null) {
                                        ld.itemParseModel = JsonUtil.getJsonModel("${ld.itemData}", VideoItemVO::class.java)
                                    }
                                    (ld.itemParseModel as? VideoItemVO)?.let { videoItemVO ->
                                        // 获取视频id 默认取第一个
                                        val vid = videoItemVO.recommendData?.vids?.split(",")?.firstOrNull()
                                        // vid is the first comma-separated id: "a,b" gives "a".
                                        // When vids is null, vid is null as well.
                                        val vids = videoItemVO.recommendData?.vids
                                        // Ids are reported only when both the unique id and the
                                        // vids string are non-blank.
                                        if (logExtra?.isNotBlank() == true && vids?.isNotBlank() == true) {
                                            ReportUtils.reportIds(vids, logExtra, "creator_video_ids", false)
                                        }
                                        val feedNodeId = ld.nodeId
                                        val intent = Intent()
                                        // entrance_info must be a String in the copied
                                        // trackParams. Otherwise it is null.
                                        val entranceInfo = enterParams.enterParam?.trackParams?.get("entrance_info") as? String
                                        val feedParamExtra = HashMap<String, String>().apply {
                                            // Map.toString produces text such as {id=a}, or
                                            // {id=null} when vid is null.
                                            put("request_body", mapOf("id" to vid).toString())
                                            put("pdp_enter_from", "from_black_light_creator_video")
                                            val settings = EcSeaPdpCreatorVideoSettings.config
                                            // Each setting is added only when it is configured.
                                            settings.loadMoreVideoDetailCount?.let {
                                                put("detail_load_page_count", it.toString())
                                            }
                                            settings.clickIntoFeedOffset?.let {
                                                put("click_into_inner_feed_offset", it.toString())
                                            }
                                            // Whatever userId holds is put under
                                            // pdp_shared_player_scene, and only when it is
                                            // non-null.
                                            enterParams.userId?.let {
                                                put("pdp_shared_player_scene", it)
                                            }
                                            logExtra?.let { put("pdp_unique_id", it) }
                                            // Any failure here, whether from parsing, the
                                            // unchecked cast or serializing, skips both
                                            // module_da_info and feed_param_log_extra. The keys
                                            // put before and after this block are still added.
                                            runCatching {
                                                val type = object : TypeToken<Map<String, Any?>>() {}.type
                                                // Non-String values are dropped. For example,
                                                // {"a":"x","n":1} keeps only a.
                                                val stringMap: Map<String, String> = (GsonParser.parse(entranceInfo, type) as Map<String, Any?>)
                                                    .filterValues { it is String }
                                                    .mapValues { it.value as String }
                                                val newMap = HashMap(stringMap)
                                                // source_module from the tab's daInfo overrides any
                                                // source_module value in entrance_info.
                                                daJson?.sourceModule?.let { newMap["source_module"] = it }
                                                val fullParams = GsonUtil.toJson(newMap)
                                                put(
                                                    "module_da_info",
                                                    GsonUtil.toJson(
                                                        mapOf(
                                                            "entrance_info" to fullParams,
                                                            "request_id" to (newMap["request_id"]),
                                                            "source_previous_page" to (daJson?.sourcePreviousPage),
                                                            "source_module" to (daJson?.sourceModule)
                                                        )
                                                    )
                                                )
                                                // The filtered entrance map goes on the intent
                                                // itself, not into feedParamExtra.
                                                intent.putExtra("feed_param_log_extra", newMap)
                                            }
                                            // vod_tag is set whether or not the block above
                                            // succeeded.
                                            put("vod_tag", "gec_head_creator_video")
                                        }
                                        intent.putExtra("id", vid)
                                        intent.putExtra("video_from", "from_sea_pdp_creator_video")
                                        intent.putExtra("enter_from", enterParams.sharedPlayerScene)
                                        intent.putExtra("product_id", enterParams.productId)
                                        intent.putExtra("video_type", 126)
                                        intent.putExtra("feed_param_extra", feedParamExtra)
                                        intent.putExtra("activity_has_activity_options", false)
                                        // Carries the current header video position, which
                                        // defaults to 0 when the list helper has none.
                                        intent.putExtra("video_current_position", enterParams.videoPosition)
                                        // Each video item keeps its own intent, the vid, the full
                                        // vids string and the node id it came from.
                                        VideoModel(intent = intent, vid = vid, vids = vids, feedNodeId = feedNodeId)
                                    }
                                }

                                "image_style", "size_guide_style" -> {
                                    // Image and size guide nodes share the image model and its
                                    // per-node parse cache.
                                    if (ld.itemParseModel == null) {
                                        ld.itemParseModel = JsonUtil.getJsonModel("${ld.itemData}", SeaImageItemVO::class.java)
                                    }
                                    val itemData = ld.itemParseModel as? SeaImageItemVO
                                    itemData?.let {
                                        val image = it.image
                                        val nodeId = ld.nodeId
                                        BlackLightImageItem(
                                            image = image, nodeId = nodeId,
                                            tagList = ld.pendants?.mapNotNull { pendant ->
                                                if (pendant.feature?.showType == 1 || pendant.feature?.showType == 2) {
                                                    // Only pendants whose showType is 1 or 2 are
                                                    // converted. A pendant without itemData is dropped.
                                                    val json = pendant.itemData?.toString() ?: return@mapNotNull null
                                                    val tagPendantVo = try {
                                                        val gson = GsonUtil.gson()
                                                        // The config chooses which Type is passed to
                                                        // fromJson: typeOf when useTypeOf is set, otherwise
                                                        // a TypeToken.
                                                        val config = GsonConfigManager.getConfig()
                                                        GsonProtectorUtils.fromJson(
                                                            gson,
                                                            json,
                                                            if (config != null && config.useTypeOf) {
                                                                typeOf<SeaPdpHeaderTagPendantVO>().javaType
                                                            } else {
                                                                object : TypeToken<SeaPdpHeaderTagPendantVO>() {}.type
                                                            },
                                                        ) as? SeaPdpHeaderTagPendantVO ?: return@mapNotNull null
                                                    } catch (e: s) {
                                                        // A pendant is dropped when fromJson throws s or
                                                        // returns something that is not a
                                                        // SeaPdpHeaderTagPendantVO.
                                                        return@mapNotNull null
                                                    }

                                                    // Style fields are copied as they are. Missing style
                                                    // parts leave the matching field null.
                                                    BlackLightTagPendantModel(
                                                        backgroundColor = pendant.style?.backgroundColor,
                                                        text = tagPendantVo.text?.richText,
                                                        cornerRadius = pendant.style?.corner?.radius,
                                                        cornerPosition = pendant.style?.corner?.position,
                                                        borderWidth = pendant.style?.border?.width,
                                                        borderColor = pendant.style?.border?.color,
                                                        padding = pendant.style?.padding,
                                                        anchorX = pendant.style?.position?.anchorX,
                                                        anchorY = pendant.style?.position?.anchorY,
                                                        offsetX = pendant.style?.position?.offsetX,
                                                        offsetY = pendant.style?.position?.offsetY,
                                                    )
                                                } else {
                                                    // Pendants with any other showType are left out of
                                                    // the tag list.
                                                    null
                                                }
                                            } ?: emptyList(),
                                        )
                                    }
                                }

                                else -> null
                            }
                            // Null models are skipped, so a tab can end up with fewer items than
                            // tabData.items.
                            itemData?.let {
                                localItem.add(it)
                            }
                        }
                        // This increments for every item, including items in disabled tabs, which
                        // keeps node indices aligned.
                        itemIndex++
                    }
                    // tabIndex is incremented only after an enabled tab is built, so it counts
                    // enabled tabs only.
                    if (!isDisable) {
                        DetailPage2(
                            tabId = tabData.group.orEmpty(),
                            showItemsMode = if (tabData.detailPage?.showItemsMode == 1) {
                                true
                            } else {
                                false
                            },
                            showFindSimilarMode = if (tabData.detailPage?.showFindSimilarMode == 1) {
                                true
                            } else {
                                false
                            },
                            itemType = if (localItem.firstOrNull() is VideoModel) {
                                HeaderItemType.VIDEO
                            } else {
                                HeaderItemType.IMAGE
                            },
                            items = localItem,
                            tabIndex = tabIndex,
                            daInfo = daJson,
                            titles = tabData.titles,
                        ).also { tabIndex++ }
                    } else {
                        null
                    }
                }
                // Removing the nulls drops disabled tabs. Tab positions then match the tabIndex
                // values given above.
                val videoModelList = item1.filterNotNull()
                // The state is kept on the view model and read back right away to fill the cache
                // and the route.
                viewModel.pdpCardState = PdpCardState(defaultSelectIndex, videoModelList, enterParams)
                viewModel.pdpCardState?.let {
                    val context = viewModel.itemView.context
                    val pid = it.enterParams.productId
                    // The cache holds a weak reference keyed by product id, the same value passed
                    // as pid. A blank id is not cached.
                    if (pid.isNotBlank()) {
                        BlackLightCardStateCache.states[pid] = WeakReference(it)
                    }
                    // The page receives only pid and source_btm_token. All other data travels in
                    // the stored card state.
                    val route = SmartRouter.buildRoute(context, "//ecommerce/pdp/sea/blacklight")
                    route.withParam("pid", it.enterParams.productId)
                    route.withParam("source_btm_token", it.enterParams.sourceBtmToken)
                    route.open()
                }
            }
        }
        // Always runs, including when the view model was not ready or the data was missing.
        viewModel.finishBind()
    }
}
