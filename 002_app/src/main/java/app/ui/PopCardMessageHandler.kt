/*
 * Turns incoming messages into refreshes of a pop card held by `slot`. `accept` handles creator
 * messages, and `handleShoppingMessage` handles V2 shopping messages after checking that they
 * match the product currently shown. `refreshAll` and `forceRefreshAll` follow the same path: log,
 * look up the user id, send dispersion info, then call `repository.request` with `updateFlashSale`
 * as the result callback. They differ only in the result label and the `showGoodPage` flag.
 * `updateFlashSale` applies a result to the slot only while `isActive()` holds.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.DelayParam
import com.bytedance.android.livesdk.model.message.DispersionInfo
import com.bytedance.android.livesdk.model.message.OecLiveCreatorMessage
import com.ss.android.ugc.aweme.ecommercelive.common.infra.popcard.vo.PopupCardVO
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.ugc.live.sdk.message.data.IMessage
import org.json.JSONObject
import webcast.data.oec_msg.AtomAction
import webcast.data.oec_msg.OecLiveShoppingMessageV2
import webcast.data.oec_msg.ReqItem

/**
 * 商品卡消息处理器
 *
 * 处理两类消息：
 *  1. OecLiveCreatorMessage：动作 201 触发全量刷新，202 触发强制刷新
 *  2. OecLiveShoppingMessageV2：按原子动作 1004/1003/1005 分发为部分刷新/全量刷新/强制刷新
 */
class PopCardMessageHandler(
    private val slot: ExplanationCardSlotBase<*>,
    private val repository: PopCardRepository,
    private val source: String,
    private val scene: Int,
    private val enterFrom: String?,
    private val autoRefresh: Boolean,
    private val onHideCallback: () -> Unit,
    private val isActive: () -> Boolean
) : BaseShoppingMessageHandler(), MessageAcceptor {
    /**
     * 返回处理器关注的原子动作类型：1003/1004/1005
     */
    override fun supportedTypes(): List<Int> = listOf(1003, 1004, 1005)

    /**
     * 处理主播端消息：按动作 201/202 触发全量刷新或强制刷新
     */
    override fun accept(meta: IMessage): Boolean {
        // The timestamp is taken before the type check, so it marks arrival time even for messages
        // that are then rejected.
        val requestTs = PopCardMessageMonitor.currentTime()
        if (meta !is OecLiveCreatorMessage) {
            return false
        }
        // 按优先级选取动作键：1→2，3→1，其他→0
        val actionKey = when (priority().toInt()) {
            1 -> 2
            3 -> 1
            else -> 0
        }
        // A missing key rejects the message without any refresh.
        val atomAction = meta.actionMap[actionKey] ?: return false
        // 201 触发全量刷新，202 触发强制刷新
        when (atomAction.action) {
            201 -> {
                // A fresh `AtomAction` is synthesized from the creator action code, with request
                // scene 1001.
                refreshAll(AtomAction().apply {
                    type = PopCardErrorCodeMapper.toErrorCode(atomAction.action)
                    requestItem = ReqItem().apply { scene = 1001 }
                }, PopCardMessageMonitor.buildRequestJson(meta, requestTs, atomAction.action))
                return true
            }

            202 -> {
                forceRefreshAll(AtomAction().apply {
                    type = PopCardErrorCodeMapper.toErrorCode(atomAction.action)
                    requestItem = ReqItem().apply { scene = 1001 }
                }, PopCardMessageMonitor.buildRequestJson(meta, requestTs, atomAction.action))
                return true
            }
        }
        // Action values other than 201 and 202 are not consumed.
        return false
    }

    /**
     * 处理 V2 购物消息
     *
     * 输入：OecLiveShoppingMessageV2
     * 输出：true 表示已消费；false 表示未处理
     * 设计：先校验是否与当前商品匹配，再按 atomActions 类型分流；
     *      1004 走部分刷新，1003 走全量刷新，1005 走强制刷新。
     * 失败路径：无 actions、商品不匹配或无匹配类型时返回 false。
     */
    override fun handleShoppingMessage(v: OecLiveShoppingMessageV2): Boolean {
        val sendTime = PopCardMessageMonitor.currentTime()
        // Only actions stored under key 1L are examined; without them the message is refused.
        val actions = v.actions[1L] ?: return false
        val popInfo = v.commerceInfo?.popCardInfo

        // 校验消息与当前展示商品是否一致（商品ID或弹卡ID）
        val curProduct = slot.getPopCardVO()
        // Type-99 cards match on `popCardId`, and all others match on product id. Because the
        // comparison is null-safe, a message without pop info matches only when the slot also has
        // no product. For example, null compared with a shown product id rejects the message.
        if (popInfo?.popCardType == 99) {
            if (popInfo.popCardId != curProduct?.popCardId) {
                PopCardLogger.log("onHandle: popCardId id not same")
                return false
            }
        } else {
            if (popInfo?.popProductId != curProduct?.productId) {
                PopCardLogger.log("onHandle: product id not same")
                return false
            }
        }

        // If several types are present, the `when` below gives precedence to 1004, then 1003, then
        // 1005.
        val hasPartUpdate = actions.atomActions.any { it.type == 1004 }
        val hasReqType = actions.atomActions.any { it.type == 1003 }
        val hasForceReq = actions.atomActions.any { it.type == 1005 }

        when {
            // 1004：部分刷新
            hasPartUpdate -> {
                PopCardLogger.log("refreshPart: $v")
                // When `productInfo` has no entry for the current product, nothing is updated, but
                // the message still counts as consumed.
                v.commerceInfo?.productInfo?.get(curProduct?.productId)?.let { newProduct ->
                    slot.updateProduct(newProduct)
                    // 顺带上报一次
                    val current = this.slot.getPopCardVO()
                    ExplanationReporter.report(
                        current?.productId.toString(),
                        this.enterFrom,
                        "refresh_by_msg",
                        null,
                        this.autoRefresh,
                        false
                    )
                }
                return true
            }
            // 1003：全量刷新
            hasReqType -> {
                PopCardLogger.log("onHandle route: refreshAll by req")
                // `first` cannot throw here, because `hasReqType` already proved that a 1003
                // action exists.
                val firstReq = actions.atomActions.first { it.type == 1003 }
                refreshAll(
                    firstReq,
                    PopCardMessageMonitor.buildRequestJson(v, sendTime, 1003, PopCardMessageMonitor.latency())
                )
                return true
            }
            // 1005：强制刷新
            hasForceReq -> {
                PopCardLogger.log("onHandle route: forceRefreshAll by forceReq")
                val force = actions.atomActions.first { it.type == 1005 }
                forceRefreshAll(
                    force,
                    PopCardMessageMonitor.buildRequestJson(v, sendTime, 1005, PopCardMessageMonitor.latency())
                )
                return true
            }
        }
        PopCardLogger.log("onHandle blocked: no matched atom action")
        return false
    }

    /**
     * 工具：将 requestItem 的 dispersionParam 转换为 DispersionInfo 并发射
     * scene -> path 映射：1001→1；1002→3；1003→6；其他→0
     */
    fun applyDispersion(atomAction: ReqItem?) {
        atomAction?.dispersionParam?.let { param ->
            val enterFrom = this.enterFrom ?: ""
            val info = DispersionInfo().apply {
                // Example: an item with scene 1003 and a dispersion param produces path 6. Without
                // a dispersion param, nothing is sent.
                this.dispersionPath = when (atomAction.scene) {
                    1001 -> 1
                    1002 -> 3
                    1003 -> 6
                    else -> 0
                }
                this.delayParam = DelayParam().apply {
                    this.minDelayMs = param.minDelayMs
                    this.maxDelayMs = param.maxDelayMs
                }
            }
            DispersionSender.send(enterFrom, listOf(info))
        }
    }

    fun forceRefreshAll(forceReq: AtomAction, requestJson: JSONObject) {
        PopCardLogger.log("forceRefreshAll: $forceReq")
        // `uid` is null when the user service is unavailable, and it is passed on as null.
        val uid = pluggableSpi(IUserService::class.java)?.currentUserID
        // Dispersion info is sent before the repository request is issued.
        applyDispersion(forceReq.requestItem)
        repository.request(
            slot = slot,
            sdkFrom = this.enterFrom ?: "",
            uid = uid,
            reqItem = forceReq.requestItem,
            source = this.source,
            scene = this.scene,
            autoRefresh = autoRefresh,
            requestResult = "force_pop_refresh_by_req",
            requestJson = requestJson,
            onHandle = { popCardVO -> updateFlashSale(popCardVO, true) }
        )
    }

    fun refreshAll(typeReq: AtomAction, requestJson: JSONObject) {
        PopCardLogger.log("refreshAll: $typeReq")
        val uid = pluggableSpi(IUserService::class.java)?.currentUserID
        // This passes `showGoodPage` false, so an inactive handler never hides on this path.
        applyDispersion(typeReq.requestItem)
        repository.request(
            slot = slot,
            sdkFrom = this.enterFrom ?: "",
            uid = uid,
            reqItem = typeReq.requestItem,
            source = this.source,
            scene = this.scene,
            autoRefresh = autoRefresh,
            requestResult = "refresh_by_req",
            requestJson = requestJson,
            onHandle = { popCardVO -> updateFlashSale(popCardVO, false) }
        )
    }

    /**
     * 按弹卡VO状态更新 UI
     * - 处理器处于激活态时：
     *   - 有 flashSale 相关：同步秒杀氛围、库存
     *   - 无：清空氛围并复位仓储
     *   - 更新购买按钮类型与可用态（SaleActive）
     * - 未激活且 showGoodPage 为 true 时：回调隐藏
     */
    fun updateFlashSale(popCardVO: PopupCardVO, showGoodPage: Boolean) {
        if (isActive()) {
            // Stock is set only when an atmosphere is present and the stock itself is non-null.
            if (popCardVO.flashSaleAtmosphereInfo?.flashSaleAtmosphere != null) {
                popCardVO.flashSaleAtmosphereInfo?.flashSaleAtmosphere?.let {
                    slot.setAtmosphere(it)
                }
                popCardVO.flashSaleAtmosphereInfo?.flashSaleAtmosphereStock?.let {
                    slot.setStock(it)
                }
            } else {
                // With no atmosphere, the slot's atmosphere is cleared and the repository is
                // reset.
                slot.setAtmosphere(null)
                repository.reset()
            }
            slot.setBuyButtonType(popCardVO.buyButtonType)
            // `saleActive` is true for status null, 4 or 5. For example, a VO with no atmosphere
            // info yields null, so the sale stays active.
            val saleActive = when (popCardVO.flashSaleAtmosphereInfo?.flashSaleAtmosphere?.status) {
                null, 4, 5 -> true
                else -> false
            }
            slot.setSaleActive(saleActive)
        } else {
            // When inactive, only force refreshes, which pass true, trigger the hide callback.
            if (showGoodPage) {
                onHideCallback()
            }
        }
    }

    /**
     * This fixed value drives the action-key choice in `accept`.
     */
    override fun priority(): Long = 1L

    override fun message() {
        // no-op
    }

}
