/*
 * Holds the SKU selection panel's state and runs its add-to-cart flow. The nullable fields (panel
 * state, SKU info, entry parameters, product pack, selected SKU, data source) must be filled
 * before addToCart is called. addToCart first checks the network and stops with a prompt when
 * offline. Otherwise it may request the add-on panel layout for product-detail entries, updates
 * the panel state and selected SKU, and logs two cart tracking events. Finally it hands a built
 * payload and an AddToCartCallback to the cart service, passing along the tracking values gathered
 * earlier.
 */
package com.ss.android.ugc.aweme.ecommerce.base.sku.us.core.page.vm

import X.MapUtils2
import X.KTypeFactory
import X.SettingsManager2
import X.ContextUtils
import X.ServiceLocator6
import X.NetworkUtils2
import X.FeatureFlags14
import X.EventReporter3
import X.JavaTypeConverter
import X.TypeProjectionHelper
import X.JsonUtils3
import X.PageSourceProvider
import X.MapTypeToken4
import X.AddonPanelRequester
import X.SkuTrackMapper
import X.AddonLayoutRegistry
import X.PreloadCartCodec
import X.AddToCartPayload
import X.TrackContext
import X.SchemaNavigator2
import X.SkuDataSource
import X.AddItemRequestFactory
import X.AddToCartCallback
import X.EntranceTrackBuilder
import X.ClickTracker7
import X.ScopeHolder
import X.SkuPanelContract
import X.ProductPackHelper
import X.HeaderBannerDaBuilder
import X.PdpCartHolder

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommerce.base.addon.dto.AddonPanelLayoutPassThroughParam
import com.ss.android.ugc.aweme.ecommerce.base.addon.dto.GetAddonPanelLayoutRequest
import com.ss.android.ugc.aweme.ecommerce.base.addon.dto.PageContextInfo
import com.ss.android.ugc.aweme.ecommerce.base.addon.dto.ProductInfoMeta
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.SelectedSkuInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.Feed
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct
import com.ss.android.ugc.aweme.ecommerce.base.sku.SkuPanelStarter
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.SkuPanelState
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuInfo
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuItem
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.AddToCartUiConfig
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.ICartService
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.PodInfo
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.SkuPanelParam
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import java.lang.reflect.Type

/**
 * Panel view model whose public fields are read directly by helpers such as AddItemRequestFactory
 * and AddToCartCallback, both of which receive this instance.
 */
class SkuPanelAssemVM : AssemViewModel(), SkuPanelContract<SkuPanelAssemVM> {
    companion object {
        /**
         * Used both as the key for chainParamHolder lookups in the two tracking calls and as the
         * component key in SkuPanelParam.
         */
        private const val DEFAULT_COMPONENT_KEY = "c1771.d9394"
        private const val SOURCE_PRODUCT_DETAIL = "product_detail"
        private const val TRACK_ENTRANCE_INFO = "entrance_info"
        private const val TRACK_SOURCE_PREVIOUS_PAGE = "source_previous_page"
    }
    // region Fields
    @JvmField var skuPanelState: SkuPanelState? = null
    @JvmField var skuInfo: SkuInfo? = null
    @JvmField var enterParams: SkuPanelStarter.SkuEnterParams? = null
    @JvmField var productPackStruct: ProductPackStruct? = null
    @JvmField var autoAddFlag: Boolean? = null
    @JvmField var selectedSku: SkuItem? = null
    @JvmField var skuDataSource: SkuDataSource? = null
    /**
     * Looked up with DEFAULT_COMPONENT_KEY for the chain parameters sent with both cart tracking
     * events.
     */
    @JvmField val chainParamHolder: ScopeHolder
    // endregion

    // region Cart
    fun addToCart(
        view: View,
        hasChange: Map<String, Any?>,
        addonConfig: PodInfo,
        callFrom: String,
    ) {
        // The same flag is passed to AddToCartCallback, where it is always true because the
        // offline branch returns first.
        val isNetworkAvailable = NetworkUtils2.isNetworkAvailable(FeatureFlags14.getAppContext())
        // When offline, a monitor event is reported and the network-failure hint is shown as a
        // prompt; no state is changed and no tracking or cart call happens.
        if (!isNetworkAvailable) {
            val map = LinkedHashMap<String, String>()
            map["monitor_name"] = "rd_add_cart_optimize_event"
            map["monitor_type"] = "rd_add_cart_no_net"
            EventReporter3.reportEvent("tiktok_gec_monitor_event", map)
            setPromptState(null, view.resources.getString(R.string.pi_skupanel_msg_networkfailure_hint))
            return
        }
        // Runs only after the network check passes, so an offline tap leaves this holder
        // untouched.
        PdpCartHolder.clear()
        // Computed before the SKU is reselected below, then passed unchanged to AddToCartCallback.
        val trackParams = getTrackParams()
        val daInfo = getDaInfo()
        // Local snapshot used for the entry check and the tracking calls; some later reads go
        // through this.enterParams instead.
        val enterParams = this.enterParams
        if (enterParams?.enterFrom == "product_detail") {
            // Ask for the add-on panel layout while adding to cart from the product detail page
            val scope = view.context?.let { ContextUtils.findActivity(it) }?.lifecycleScope
            val pageSource = PageSourceProvider.getPageSource()?.let {
                JsonUtils3.toJson(it)
            }.orEmpty()
            val previousPage = this.enterParams?.previousPage.orEmpty()
            val skuId = getSkuId()
            // Built from the current quantity and SKU id; when this is null, both the preload key
            // and the preload payload sent below are null.
            val preloadInfoStr = PreloadCartCodec.buildPreloadKey(
                skuPanelState?.productQuantity, skuId
            )
            val preloadInfo = preloadInfoStr?.let {
                PreloadCartCodec.parsePreloadInfo(it)
            }
            val preloadCartKey = preloadInfo?.preloadCartInfo
            val preloadCartPayload = preloadInfoStr?.let {
                PreloadCartCodec.extractPreloadPayload(it)
            }
            // Takes the first price entry whose priceType equals the panel's purchaseMethod. For
            // example, with entries of types A and B and purchaseMethod B, B's minPrice is used.
            // With no match, the price, currency and symbol fields below are all null.
            val price = selectedSku?.priceV2?.find {
                it.priceType == skuPanelState?.purchaseMethod
            }?.minPrice
            AddonPanelRequester.send(
                scope,
                GetAddonPanelLayoutRequest(
                    pageSource,
                    PageContextInfo(previousPage, SOURCE_PRODUCT_DETAIL),
                    1,
                    listOf(
                        ProductInfoMeta(
                            getProductId(),
                            getSkuId(),
                            productPackStruct?.baseInfo?.title,
                            selectedSku?.displayName,
                            findSkuImage(),
                            this.enterParams?.bizType,
                            if (ProductPackHelper.isPlatformSeller(productPackStruct)) {
                                productPackStruct?.sellerInfo?.platformSellerId
                            } else {
                                productPackStruct?.sellerId
                            },
                            null,
                            price?.salePriceDecimal,
                            price?.currencyName,
                            SelectedSkuInfo(
                                selectedSku?.skuId,
                                price?.salePriceDecimal,
                                price?.currencyName,
                                null,
                                skuPanelState?.productQuantity,
                                price?.currencySymbol
                            ),
                            skuPanelState?.warehouseId
                        )
                    ),
                    null,
                    selectedSku?.skuSupply?.productId?.let {
                        // Gives a one-element Feed list when the selected SKU's supply has a
                        // product id, otherwise null.
                        arrayOf(Feed(it, 1, null, null, null, null, null, null))
                    }?.toList(),
                    this.enterParams?.buyerAddrId,
                    AddonLayoutRegistry.filterAddresses(
                        AddonLayoutRegistry.cachedAddresses.toMutableList()
                    ),
                    AddonPanelLayoutPassThroughParam(
                        preloadCartKey,
                        preloadCartPayload
                    )
                )
            )
        }
        // These panel-state flags are set on every online add-to-cart, whether or not the add-on
        // request was sent.
        skuPanelState?.backToPdp = false
        skuPanelState?.closeFrom = 2
        // Picks the SKU from skuInfo's list, selects it, and copies its warehouse id into the
        // state. A null pick also clears warehouseId.
        val requestedSku = skuPanelState?.pickSku(skuInfo?.skuList)
        selectSku(requestedSku?.skuId)
        skuPanelState?.warehouseId = requestedSku?.warehouseId
        // Reads entrance_info from the entry track params. A missing source falls back to an empty
        // map, so the source_previous_page lookup below simply yields null.
        val trackParams2 = enterParams?.trackParams?.let {
            JsonUtils3.getMapFromJson(TRACK_ENTRANCE_INFO, it)
        } ?: HashMap<String, Any?>()

        // A fresh LinkedHashMap copy, so the merges below do not write into ClickTracker7's stored
        // map. It is null when no click was recorded.
        val clickTrackParams = ClickTracker7.lastClickParams?.let {
            LinkedHashMap<String, Any?>().apply { putAll(it) }
        }
        val sourcePreviousPage = trackParams2[TRACK_SOURCE_PREVIOUS_PAGE] as? String

        clickTrackParams?.let {
            val entranceInfo = clickTrackParams[TRACK_ENTRANCE_INFO]
            // Only a string entrance_info is rewritten. A value of any other type leaves the
            // copied map as it is.
            if (entranceInfo is String) {
                val entranceInsertInfo = try {
                    val gson = JsonUtils3.getGson()
                    // Resolve HashMap<String, Any?> either through Kotlin reflection or a TypeToken
                    val type: Type = if (ServiceLocator6.getSettings()?.useKotlinReflectType == true) {
                        JavaTypeConverter.toJavaType(
                            KTypeFactory.genericTypeOf(
                                HashMap::class.java,
                                TypeProjectionHelper.invariant(KTypeFactory.typeOf(String::class.java)),
                                TypeProjectionHelper.invariant(KTypeFactory.typeOf(Any::class.java))
                            )
                        )
                    } else {
                        MapTypeToken4().type
                    }
                    // A parse failure of the caught type, or a result that is not a HashMap, gives
                    // null. The return@let then skips the merge and keeps the copied params
                    // unchanged.
                    GsonProtectorUtils.fromJson(gson, entranceInfo, type) as? HashMap<String, Any?>
                } catch (e: s) {
                    null
                } ?: return@let

                // Product extra params are merged both into the parsed entrance map and into the
                // top-level click params. Keys already present are overwritten by the extra
                // params.
                productPackStruct?.extraParams?.let {
                    entranceInsertInfo.putAll(it)
                    clickTrackParams.putAll(it)
                }
                // Replaces the original JSON string with the merged map serialized back to JSON.
                clickTrackParams[TRACK_ENTRANCE_INFO] = JsonUtils3.toJson(entranceInsertInfo)
            }
        }
        // enterMethod is 1 only when autoAddFlag is true; null or false gives 0. The merged
        // clickTrackParams and the earlier page daInfo go out here.
        ClickTracker7.logCartClick(
            source = EntranceTrackBuilder.build(
                enterParams?.clickFrom,
                enterParams?.trackParams
            ),
            productId = getSkuId(),
            enterMethod = if (autoAddFlag == true) 1 else 0,
            authorization = SchemaNavigator2.buildSchema(
                enterParams?.clickFrom,
                enterParams?.trackParams
            ),
            hintNumber = "sku",
            enterFrom = enterParams?.enterFrom,
            extra = clickTrackParams,
            skuTrack = requestedSku?.let { SkuTrackMapper.map(it) },
            rebatePosInfo = skuInfo != null,
            headerDaInfo = productPackStruct?.let { HeaderBannerDaBuilder.build(it) },
            promotionDaInfo = productPackStruct?.promotionEntrance?.daInfo,
            daInfo = productPackStruct?.daInfo,
            sourcePreviousPage = sourcePreviousPage,
            title = getTitle(),
            bcmChainParam = chainParamHolder.getParams(DEFAULT_COMPONENT_KEY),
            excitationLevel = 1,
            productQuantity = requestedSku?.skuSupply,
            pdpUniqueId = enterParams?.pdpUniqueId,
            pageDaInfo = daInfo,
            skuPanelState = skuPanelState,
            pdpUserRightInfo = productPackStruct?.userRight,
            chooseSkuText = callFrom,
        )
        // Second event for the same tap; it uses the raw entry trackParams as the panel map
        // instead of the merged click params.
        ClickTracker7.logCartEvent(
            action = "add_to_cart",
            actionModule = "able_to_cart",
            source = EntranceTrackBuilder.build(
                enterParams?.clickFrom,
                enterParams?.trackParams
            ),
            productId = getSkuId(),
            enterMethod = if (autoAddFlag == true) 1 else 0,
            authorization = SchemaNavigator2.buildSchema(
                enterParams?.clickFrom,
                enterParams?.trackParams
            ),
            hintNumber = "sku",
            enterFrom = enterParams?.enterFrom,
            skuTrack = requestedSku?.let { SkuTrackMapper.map(it) },
            title = getTitle(),
            bcmChainParam = chainParamHolder.getParams(DEFAULT_COMPONENT_KEY),
            productPanelMap = enterParams?.trackParams,
            productQuantity = requestedSku?.skuSupply
        )
        // Picks from the product pack's SKU list rather than skuInfo's. Its chain param feeds
        // SkuPanelParam, and it is passed to the callback alongside requestedSku.
        val requestedProduct = skuPanelState?.pickSku(productPackStruct?.skus)
        // A missing quantity is reported to the callback as 0.
        val productQuantity = skuPanelState?.productQuantity ?: 0
        // Request params and UI config from the data source's payload, when present, take priority
        // over those derived from the entry parameters.
        val payload: AddToCartPayload? = skuDataSource?.buildPayload()
        // UI config precedence: the payload's uiConfig, then the entry's addToCartUiConfig, then a
        // default built here.
        ServiceManager.get().getService(ICartService::class.java).addToCart(
            view,
            AddToCartPayload(
                AddItemRequestFactory.createRequest(this, view, addonConfig)
                    .buildParam(payload?.requestParam?.otherParams),
                TrackContext(
                    MapUtils2.copyOf(ClickTracker7.lastClickParams),
                    emptyMap()
                ),
                false,
                SkuPanelParam(
                    null,
                    null,
                    DEFAULT_COMPONENT_KEY,
                    requestedProduct?.bcmStandardTrack?.chainParam?.let { JsonUtils3.toJson(it) },
                    null,
                    null,
                    null,
                    null
                ),
                payload?.uiConfig ?: enterParams?.addToCartUiConfig ?: AddToCartUiConfig(
                    (enterParams?.needToast ?: true).let {
                        // needToast defaults to true, and the toast is suppressed for the listed
                        // entry sources and previous pages. For example, enterFrom "live" gives
                        // false, while an unlisted enterFrom with an unlisted previousPage keeps
                        // needToast's value. Vibration needs the settings flag and an entry from
                        // product_detail or product_review.
                        it && enterParams?.enterFrom != SOURCE_PRODUCT_DETAIL &&
                                enterParams?.enterFrom != "product_review" &&
                                enterParams?.previousPage != "video" &&
                                enterParams?.previousPage != "video_comment_shopping_list" &&
                                enterParams?.enterFrom != "live" &&
                                enterParams?.enterFrom != "goods_search" &&
                                enterParams?.enterFrom != "photo_search"
                    },
                    true,
                    0L,
                    0,
                    SettingsManager2.getInstance().getFlag(
                        31744,
                        "ecom_cart_vibrate",
                        true,
                        false
                    ) && (enterParams?.enterFrom.let { it == SOURCE_PRODUCT_DETAIL || it == "product_review" })
                ),
                skuDataSource?.getAnchorView()
            ),
            AddToCartCallback(
                this,
                isNetworkAvailable,
                productQuantity,
                hasChange,
                requestedProduct,
                requestedSku,
                clickTrackParams,
                sourcePreviousPage,
                trackParams,
                daInfo,
                callFrom,
                view,
            ),
            false,
            buildEnterCartParam()
        )
    }
    // endregion
}
