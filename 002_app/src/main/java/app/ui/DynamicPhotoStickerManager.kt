/*
 * Decides whether a feed item carries photo-mode ecommerce info, reports sticker exposure events
 * and fetches ecommerce interaction stickers from the network. hasDynamicPhotoInfo parses the
 * item's anchorsExtras, and reportStickerShow, appendNewStickers and prepareStickers each call it
 * before doing any work. fetchDynamicPhotoStickers builds a request from the item's id, images and
 * product anchors and returns the server's stickers, or an empty list on any failure.
 * appendNewStickers merges those stickers into the Aweme itself, while prepareStickers publishes
 * them through a PhotoAidStateUpdater from a coroutine.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.reflect.TypeToken
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommerce.anchor.utils.AnchorBizUtils
import com.ss.android.ugc.aweme.ecommerce.dependency.account.AccountDependencyService
import com.ss.android.ugc.aweme.ecommerce.model.AnchorProductInfo
import com.ss.android.ugc.aweme.ecommerce.model.DynamicPhotoEcommerceDataRequest
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.account.IAccountDependencyService
import com.ss.android.ugc.aweme.feed.model.AnchorsExtras
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * 电商商品图文贴纸管理器
 */
object DynamicPhotoStickerManager : ECommercePhotoConfig {

    /** 是否开启图文贴纸偶现丢失的修复 */
    override val isStickerFixEnabled: Boolean
        get() = SettingsManager.LIZLLL().LIZ(
            "ec_sv_fix_sticker_sometimes_missing",
            true,
        )

    /** 判断是否存在商品图文信息 */
    @OptIn(ExperimentalStdlibApi::class)
    override fun hasDynamicPhotoInfo(aweme: Aweme?): Boolean {
        // A null item or missing anchorsExtras both mean no info; nothing is cached, so the extras
        // are deserialized again on every call.
        if (aweme == null) return false
        val anchorsExtras = aweme.anchorsExtras ?: return false
        val extras = try {
            val gson = GsonHolder.getGson()
            val config = ECommerceServiceManager.getConfig()
            // 按配置选择 Kotlin 反射类型或 TypeToken 作为反序列化目标类型
            val type = if (config != null && config.useKotlinTypeOf) {
                typeOf<AnchorsExtras>().javaType
            } else {
                object : TypeToken<AnchorsExtras>() {}.type
            }
            // The as? cast yields null for a result of another type, which then makes the check
            // return false.
            GsonProtectorUtils.fromJson(gson, anchorsExtras, type) as? AnchorsExtras
        } catch (_: s) {
            return false
        }
        // Only the presence of dynamicPhotoModeInfo matters; other fields of the extras are
        // ignored.
        return extras?.dynamicPhotoModeInfo != null
    }

    /** 上报商品图文贴纸曝光 */
    override fun reportStickerShow(currentIndex: Int, aweme: Aweme?): Boolean {
        // No event is tracked and false is returned when the item lacks info, has an empty aid or
        // has no matching sticker.
        val awemeToReport = aweme.takeIf { hasDynamicPhotoInfo(it) } ?: return false

        val aid = awemeToReport.aid.orEmpty()
        if (aid.isEmpty()) return false

        val sticker = awemeToReport.interactStickerStructs
            .orEmpty()
            .firstOrNull<InteractStickerStruct> {
                // The first sticker of type 120 whose materialIndex equals currentIndex wins; for
                // currentIndex 2 a type-120 sticker at materialIndex 2 is needed, otherwise the
                // method returns false.
                it.type == 120 && it.materialIndex == currentIndex
            } ?: return false
        val ecommerceStickerStruct = sticker.ecommerceStickerStruct

        val anchors = awemeToReport.anchors
        val productList = AnchorBizUtils.LJLI(AnchorBizUtils.LJJIIZI(anchors), false)
        val photoIndexToProductId = AnchorBizUtils.LJJIJIL(awemeToReport) ?: emptyMap()
        val hasPerPhotoProducts = AnchorBizUtils.LJJLIIIJL(awemeToReport)
        // Stays -1 unless the per-photo branch runs, where it becomes currentIndex.
        var currentPhotoIndex = -1
        val productInfo = run<AnchorProductInfo?> {
            if (hasPerPhotoProducts) {
                // Products are matched by comparing the product id as a string with the map entry
                // for currentIndex; a missing entry gives null, which equals a model whose
                // extraData or productId is null.
                val currentProduct = productList.find { model ->
                    model.extraData?.productId?.toString() == photoIndexToProductId[currentIndex]
                }
                currentPhotoIndex = currentIndex
                currentProduct?.extraData
            } else {
                // Without per-photo products the first product in the list is used.
                productList.firstOrNull()?.extraData
            }
        }

        // Insertion order is kept, and a later put replaces an earlier key, so the order of the
        // steps below decides each final value.
        val trackingParams = LinkedHashMap<String, Any?>()
        trackingParams.putAll(
            AnchorTrackingCache.getTrackingParams(awemeToReport)
                .mapValues { (_, value) -> value.toString() },
        )
        if (productInfo != null) {
            trackingParams.putAll(
                AnchorTrackingCache.getSkuParams(productInfo, productInfo.skus)
                    .mapValues { (_, value) -> value.toString() },
            )
        }
        // enter_from falls back to an empty string when mobParams lacks it.
        trackingParams["enter_from"] = awemeToReport.mobParams?.get("enter_from") ?: ""
        val authorUid = awemeToReport.getAuthorUid()
        // With the plugin enabled, the account service is created directly and the elapsed time,
        // interface name, implementation name and success flag are reported to ServiceLoadMonitor.
        val accountService = if (MonsterPluginConfig.isEnabled()) {
            ECommerceServiceManager.ensureInitialized()
            val startTime = SystemClock.elapsedRealtime()
            val service = AccountDependencyService.createIAccountDependencyServicebyMonsterPlugin(false)
            ServiceLoadMonitor.report(
                startTime,
                1,
                IAccountDependencyService::class.java.name,
                service?.javaClass?.name,
                service != null,
            )
            service
        } else {
            ECommerceServiceManager.ensureInitialized()
            ECommerceServiceManager.serviceLoader.getService(IAccountDependencyService::class.java)
        }
        // "1" only when the author uid equals the current user's id.
        trackingParams["is_self"] =
            if (authorUid == accountService.getUserId()) "1" else "0"
        trackingParams["product_id"] = AnchorBizUtils.LJJ(productList)
        trackingParams["product_cnt"] = productList.size.toString()
        // Holds -1 here unless per-photo products were found.
        trackingParams["current_photo_index"] = currentPhotoIndex.toString()
        trackingParams["pure_ecommerce"] = if (AnchorBizUtils.LJJLIIIIJ(awemeToReport)) "1" else "0"
        trackingParams["product_source"] = productInfo?.platform.toString()
        trackingParams["track_id"] = AnchorBizUtils.LJJI(
            productInfo?.productId?.toString().orEmpty(),
            aid,
            awemeToReport.mobParams,
        )
        trackingParams.putAll(
            DaInfoUtils.toParams(ecommerceStickerStruct?.daInfo)
                .mapValues { (_, value) -> value.toString() },
        )
        // Added after the sticker's daInfo params, so photo params overwrite any shared keys.
        trackingParams.putAll(
            AnchorTrackingCache.getPhotoParams(currentPhotoIndex, aweme),
        )
        // In the per-photo case these keys replace the values set above; for example, product_id
        // becomes the matched product's id instead of the result of LJJ over the whole list.
        if (hasPerPhotoProducts) {
            trackingParams["product_id"] = productInfo?.productId.toString()
            trackingParams["current_photo_index"] = currentIndex.toString()
            trackingParams["product_id_list"] = AnchorBizUtils.LJJ(productList)
        }

        // True is returned only after the event has been handed to EventTracker.
        EventTracker.track("ecom_sticker_show", trackingParams)
        return true
    }

    /** 根据 aweme 字段拼装请求参数拉取图文电商贴纸，失败时返回空列表 */
    suspend fun fetchDynamicPhotoStickers(aweme: Aweme): List<InteractStickerStruct> {
        val aid = aweme.aid.orEmpty()
        // An empty aid skips the network call entirely.
        if (aid.isEmpty()) return emptyList()

        val imageList = aweme.photoModeImageInfo?.imageList.orEmpty()
        val requestData = AnchorBizUtils.LJJIJIL(aweme) ?: emptyMap()
        val productList = AnchorBizUtils.LJLI(
            AnchorBizUtils.LJJIIZI(aweme.anchors),
            false,
        )
        // One entry per image, with null uris kept, so positions line up with image order; the
        // list is then serialized to JSON for the request.
        val displayImageUrls = imageList.map {
            it.displayImageNoWatermark?.uri
        }

        // Arguments are positional: the first product id becomes null when empty, and the flag is
        // 1 only when there is more than one product.
        val requestBody = DynamicPhotoEcommerceDataRequest(
            aid,
            requestData,
            productList.firstOrNull()?.extraData?.productId?.toString()
                ?.takeIf { it.isNotEmpty() },
            imageList.size,
            if (productList.size > 1) 1 else 0,
            mapOf(
                "image_post_info.images[*].display_image.uri" to
                    GsonProtectorUtils.toJson(GsonProvider.getGson(), displayImageUrls),
            ),
        )
        // A non-OK response code and any thrown Throwable both produce an empty list, so callers
        // cannot tell a failure apart from a response with no stickers.
        return try {
            val response = RetrofitHolder.retrofit
                .create(EcAnchorApi::class.java)
                .getDynamicPhotoEcommerceData(requestBody)
            if (response.isCodeOK()) {
                response.data?.interactionStickers.orEmpty()
            } else {
                emptyList()
            }
        } catch (_: Throwable) {
            listOf<InteractStickerStruct>().also {
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain()
                        .append("fetchDynamicPhotoStickerList failed, awemeId=")
                        .append(aweme.aid.orEmpty()),
                )
            }
        }
    }

    /** 拉取图文贴纸并追加尚未存在的贴纸 */
    suspend fun appendNewStickers(aweme: Aweme): Boolean {
        // Both an aid and photo-mode ecommerce info are required before fetching.
        if (aweme.aid.isNullOrEmpty() || !hasDynamicPhotoInfo(aweme)) return false

        val newStickers = fetchDynamicPhotoStickers(aweme)
        if (newStickers.isEmpty()) return false

        val existingStickers = aweme.interactStickerStructs.orEmpty()
        // A fetched sticker is dropped if an existing one matches on type, materialIndex, attr and
        // ecommerceStickerStruct; fetched stickers are not compared with each other.
        val uniqueStickers = newStickers.filterNot { sticker ->
            existingStickers.any { existing ->
                existing.type == sticker.type &&
                    existing.materialIndex == sticker.materialIndex &&
                    existing.attr == sticker.attr &&
                    existing.ecommerceStickerStruct == sticker.ecommerceStickerStruct
            }
        }
        if (uniqueStickers.isEmpty()) return false

        // A new list is assigned, with the existing stickers first and the new ones appended.
        aweme.interactStickerStructs = existingStickers + uniqueStickers
        return true
    }

    /** 存在 aid 且有商品图文信息时，异步拉取贴纸数据 */
    override fun prepareStickers(
        scope: CoroutineScope,
        aweme: Aweme?,
        updater: PhotoAidStateUpdater,
    ) {
        val awemeToPrepare = aweme ?: return
        val aid = awemeToPrepare.aid.orEmpty()
        // Returns without launching when the aid is empty or hasDynamicPhotoInfo is false.
        if (aid.isEmpty() || !hasDynamicPhotoInfo(awemeToPrepare)) return

        scope.launch {
            // Loading is published before the fetch so observers see the pending state.
            updater.updateState { it.copy(stickerUpdate = StickerUpdate.Loading) }
            val newStickers = fetchDynamicPhotoStickers(awemeToPrepare)
            // associateBy keeps the last sticker for each key, so stickers sharing an attr or an
            // ecommerceStickerStruct collapse to one entry.
            val stickerData = StickerData(
                stickerIndexMap = newStickers.associateBy(InteractStickerStruct::getAttr),
                ecommerceStickerStructIndexMap = newStickers.associateBy {
                    it.ecommerceStickerStruct
                },
            )

            updater.updateState {
                // If the state's awemeId changed during the fetch, the result is discarded as
                // Empty; otherwise Success is published, even when the fetch returned no stickers.
                if (aid != it.awemeId) {
                    it.copy(stickerUpdate = StickerUpdate.Empty)
                } else {
                    it.copy(
                        stickerDataRef = Ref(stickerData),
                        stickerUpdate = StickerUpdate.Success,
                    )
                }
            }
        }
    }
}
