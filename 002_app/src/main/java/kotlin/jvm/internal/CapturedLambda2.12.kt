/*
 * Holds a function object with two captured values, whose companion methods serve as callback
 * bodies for a product detail page and its delivery panel. Each method casts capturedFirst and
 * capturedSecond to the types it expects and reads the single invoke argument, which is a panel
 * state, a parameter object or unused. invokeDeliveryState builds a logistics request and
 * subscribes to it, while invokeLogisticSelection logs a chosen option and rebuilds the option
 * list. The recommend methods fill event parameters or register show tracking, creating new
 * CapturedLambda2 instances that capture fresh values. Every method returns Unit, and a capture of
 * the wrong type fails with a ClassCastException at its cast.
 */
package kotlin.jvm.internal

import app.ui.AddonLayoutRegistry
import app.ui.AnimationConfig6
import app.ui.AnimationEffectTypeA
import app.ui.AwemeMetaUtils2
import app.ui.CollectionUtils6
import app.ui.CommonParams2
import app.ui.DefaultConfig
import app.ui.DiscountEntry
import app.ui.DispatchResult
import app.ui.EntranceResolver
import app.ui.EventParams11
import app.ui.EventTracker4
import app.ui.ExperimentGate6
import app.ui.FeatureFlags10
import app.ui.FloatParser
import app.ui.IoScheduler
import app.ui.JsonUtils3
import app.ui.LambdaBase
import app.ui.ListBinder4
import app.ui.ListUtils4
import app.ui.LogisticDisplayOption
import app.ui.LogisticItem3
import app.ui.PageValueSource
import app.ui.ParamsHelper
import app.ui.PromotionEntry
import app.ui.RecommendCallback
import app.ui.RetrofitFactory
import app.ui.SchedulerProvider
import app.ui.SettingsManager2
import app.ui.ShippingTypeResolver
import app.ui.TextFadeEffect
import app.ui.ViewBinder6
import app.ui.UrlUtil
import callback.CommerceErrorConsumer
import Y.CommerceResponseConsumer
import android.os.Parcelable
import android.os.SystemClock
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Region
import com.ss.android.ugc.aweme.ecommerce.base.delivery.DeliveryPanelStarter
import com.ss.android.ugc.aweme.ecommerce.base.delivery.page.logistic.LogisticSelectFragment
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.api.DeliveryApi
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.DeliveryRequest
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticDTO
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.OrderSKUDTO
import com.ss.android.ugc.aweme.ecommerce.base.delivery.vm.DeliveryPanelState
import com.ss.android.ugc.aweme.ecommerce.base.delivery.vm.DeliveryPanelViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.RecommendFeedData
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.productrecommend.PdpProductRecommendVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.productrecommend.ProductRecommendVO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.productrecommend.ProductRecommendViewMoreCell
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import kotlin.jvm.functions.Function1
import kotlin.text.b0

/**
 * Implements Function1 over Any?, so an instance fits wherever a one-argument callback is taken;
 * the two public JvmField slots are what the companion methods read.
 */
open class CapturedLambda2 : LambdaBase(), Function1<Any?, Any?> {
    /**
     * Each companion method casts this to a different type (view model, feed data, callback, view
     * object or fragment), so what is stored here must match the method that reads it.
     */
    @JvmField
    var capturedFirst: Any? = null
    /**
     * Holds a Parcelable enter param, a params map that may be null, a cell or view holder, or a
     * LogisticDTO, depending on the reading method.
     */
    @JvmField
    var capturedSecond: Any? = null

    companion object {
        /**
         * Builds and sends the logistics request from the panel state. The address id and regions
         * come from the state's ship-to when one is set, otherwise from registry caches or the
         * enter params. Feature switches go into a nested param map, the DeliveryRequest is stored
         * on the view model, and getLogistics is subscribed with response and error consumers that
         * receive the view model and the start time. When the flag is off or throws, no request is
         * made: a zero duration is reported and another state is set.
         */
        @JvmStatic
        fun invokeDeliveryState(self: CapturedLambda2, arg: Any?): Any? {
            val state = arg as DeliveryPanelState
            val l0 = self.capturedFirst as DeliveryPanelViewModel
            // capturedSecond must be a Parcelable that is also the product detail page enter
            // param, checked by two casts in a row.
            val l1 = (self.capturedSecond as Parcelable)
                    as DeliveryPanelStarter.EnterParamForProductDetailPage
            val selectedShipToInfo = state.selectedShipToInfo
            var available = false
            try {
                // Any exception from the flag lookup leaves available false, so a failing lookup
                // takes the same path as a disabled flag.
                available = FeatureFlags10.instance.isEnabled()
            } catch (e: Exception) {
                // treated as unavailable
            }
            if (!available) {
                l0.reportSelectDuration(0L, "", false)
                l0.setState(CapturedIntLambda(2, 22))
            } else {
                // The state is set before the request is built, so it is in place before either
                // asynchronous consumer can run.
                l0.setState(CapturedIntLambda(0, 22))
                // The parse result may be null; every later lookup on selectOverAllFlow uses a
                // safe call, so a null map yields null values instead of failing.
                val selectOverAllFlow: HashMap<String, Any?>? =
                    JsonUtils3.parseMap(l1.trackParams)
                val o1 = selectOverAllFlow?.get("enter_from_info")
                // currentTab gets enter_from_info only when that value is a String; a missing key
                // or another type stores null.
                l0.currentTab = o1 as? String
                // hashMap becomes the request's outer param map: "param" holds switches as 1 or 0,
                // and "params_map" holds the move-up config as JSON text.
                val hashMap = HashMap<String, Any?>()
                val hashMap2 = HashMap<String, Any?>()
                val hashMap3 = HashMap<String, Any?>()
                // Booleans are sent as integers, so an enabled option gives 1 and a disabled one
                // gives 0.
                hashMap2.put("ecom_logistic_display_opt", if (LogisticDisplayOption.isEnabled()) 1 else 0)
                hashMap2.put(
                    "display_history_shipday",
                    if (SettingsManager2.getInstance()
                            .getBooleanValue(31744, "display_history_shipday", true, false)
                    ) 1 else 0
                )
                hashMap2.put("ecom_pdp_folding_display", 1)
                hashMap.put("param", hashMap2)
                val settingsManager = SettingsManager2.getInstance()
                val defaultValue = DefaultConfig.defaultValue
                val moveUpConfig = settingsManager.getValue(
                    Map::class.java,
                    defaultValue,
                    "logistic_move_up_config",
                    true
                )
                // A null settings value is replaced by the default before serializing, so this key
                // is always present in params_map.
                hashMap3.put("logistic_move_up_config", JsonUtils3.toJson(moveUpConfig ?: defaultValue))
                hashMap.put("params_map", hashMap3)
                // The value under this key must be a String or absent for this cast to pass; it
                // goes into the request unchanged.
                val list = selectOverAllFlow?.get("pdp_to_logistic_list_info") as String?
                var buyerAddressId: String? = if (selectedShipToInfo.shipTo != null) {
                    // With a ship-to set, the id can still be null if the reachable address or its
                    // address is null; without one, the enter param's id is used.
                    selectedShipToInfo.reachableAddress()?.address?.id
                } else {
                    l1.selectedBuyerAddressId
                }
                // On first load with a known address id, the stored zip code and address strings
                // are set empty and cached regions cleared, so the region choice below cannot take
                // cached regions in that case.
                if (l0.firstLoad && buyerAddressId != null) {
                    AddonLayoutRegistry.store.storeString("SHOPPING_TO_ADDRESS_ZIPCODE", "")
                    AddonLayoutRegistry.store.storeString("SHOPPING_TO_ADDRESS", "")
                    AddonLayoutRegistry.cachedRegions.clear()
                }
                // Region priority is the ship-to regions, then non-empty cached regions, then the
                // enter params' selected area.
                val selectedArea: List<Region>? = if (selectedShipToInfo.shipTo != null) {
                    selectedShipToInfo.regions()
                } else if (CollectionUtils6.isNotEmpty(AddonLayoutRegistry.cachedRegions)) {
                    AddonLayoutRegistry.cachedRegions
                } else {
                    l1.selectedArea
                }
                // On first load with regions, they go to updateRegions; a list that fails
                // isMutableList is replaced by an empty ArrayList.
                if (l0.firstLoad && CollectionUtils6.isNotEmpty(selectedArea)) {
                    val fj = AddonLayoutRegistry
                    val list1: List<Region> = if (ListUtils4.isMutableList(selectedArea) && selectedArea != null) {
                        selectedArea
                    } else {
                        ArrayList()
                    }
                    fj.updateRegions(null, list1)
                }
                // Without any address or region, fall back to the cached address id
                if ((buyerAddressId == null || buyerAddressId.isEmpty())
                    && (selectedArea == null || selectedArea.isEmpty())
                ) {
                    // An empty id and an empty region list both count as missing here, so either
                    // one being present keeps the current id.
                    buyerAddressId = AddonLayoutRegistry.cachedAddressId
                }
                val defaultSelectedIndex = l0.defaultSelectedIndex
                // The biz_type value is defaultSelectedIndex as text, so 2 gives "2" and null
                // gives "0".
                val obj = defaultSelectedIndex?.toString() ?: "0"
                // elapsedRealtime is monotonic and unaffected by wall-clock changes; the same
                // start time goes to both consumers for duration reporting.
                val elapsedRealtime = SystemClock.elapsedRealtime()
                // The resolved source is sent as text in the last DeliveryRequest argument.
                val j = EntranceResolver.resolveSource(PageValueSource.resolve(null), "shipping_info")

                val productId = l1.productId
                val skuId = l1.skuId
                val quantity = l1.quantity
                // The value derived from the parsed flow map becomes the fifth OrderSKUDTO
                // argument; a null map is passed through to resolve.
                val i = ShippingTypeResolver.resolve(selectOverAllFlow)
                val type = selectOverAllFlow?.get("author_id") as String?
                val selectedLogisticTypeId = l1.selectedLogisticTypeId
                val priceVal = l1.priceVal
                val current = l1.current
                val integer1: Int? = quantity
                val integer2: Int? = i
                // The request carries exactly one SKU in an immutable singleton list; arguments
                // are positional, so their order must match the OrderSKUDTO constructor, with
                // unused fields null.
                val list1 = Collections.singletonList(
                    OrderSKUDTO(
                        productId,
                        skuId,
                        integer1,
                        null,
                        integer2,
                        null,
                        null,
                        null,
                        type,
                        selectedLogisticTypeId,
                        priceVal,
                        current,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null
                    )
                )
                // A null region list becomes an empty list, so the request always gets a non-null
                // region list.
                val map = selectedArea ?: emptyList()
                val flags = AwemeMetaUtils2.parseIntArray(selectOverAllFlow)
                val string = j.toString()
                val request = DeliveryRequest(
                    list1,
                    buyerAddressId,
                    map,
                    hashMap,
                    list,
                    flags,
                    string
                )
                // The request is stored on the view model before the call is made.
                l0.deliveryRequest = request
                val extraParams = HashMap<String, String>()
                extraParams.put("biz_type", obj)
                // The service comes from the shared Retrofit instance; LJLI receives the work
                // scheduler, LJJJZ the result scheduler, and LJJZ the response consumer and error
                // consumer.
                RetrofitFactory.retrofit.create(DeliveryApi::class.java)
                    .getLogistics(request, extraParams)
                    .LJLI(SchedulerProvider.workScheduler())
                    .LJJJZ(IoScheduler.resultScheduler())
                    .LJJZ(
                        CommerceResponseConsumer(l0, elapsedRealtime, l1, 3),
                        CommerceErrorConsumer(l0, elapsedRealtime, 2)
                    )
            }
            return Unit
        }

        /**
         * Fills a LaneParams object for a recommend feed. It marks the previous page, merges
         * params from the feed's daInfo and then from its header's daInfo in that order, and
         * applies the captured map as a params group when it is non-null. capturedFirst must be
         * RecommendFeedData; arg is the LaneParams.
         */
        @JvmStatic
        fun invokeRecommendParams(self: CapturedLambda2, arg: Any?): Any? {
            val params = arg as LaneParams
            params.plusAssign("source_previous_page", "product_detail")
            val daInfo = (self.capturedFirst as RecommendFeedData).daInfo
            params.putAll(ParamsHelper.fromDaInfo(daInfo))
            val header = (self.capturedFirst as RecommendFeedData).header
            // A null header gives a null daInfo, which is still passed to fromDaInfo.
            val daInfo2 = header?.daInfo
            params.putAll(ParamsHelper.fromDaInfo(daInfo2))
            // A null capture skips the group step; a non-null value must be a map.
            val l1 = self.capturedSecond as Map<String, Any?>?
            if (l1 != null) {
                params.withParamsGroup(l1)
            }
            return Unit
        }

        /**
         * For each show event in the callback header's triggered variants, registers tracking on
         * the cell's item view. Two known event names get show tracking with an effect object and
         * a new CapturedLambda2 capturing the callback and the params map, made with 426 or 428;
         * every other name goes to the page view model's event dispatcher. Null variants or a null
         * event list do nothing, and arg is unused.
         */
        @JvmStatic
        fun invokeTriggeredEvents(self: CapturedLambda2, arg: Any?): Any? {
            val l0 = self.capturedFirst as RecommendCallback
            val triggeredEventVariants = l0.header.triggeredEventVariants
            if (triggeredEventVariants != null) {
                val showEvents: List<String>? = triggeredEventVariants.showEvents
                if (showEvents != null) {
                    val l1 = self.capturedSecond as ProductRecommendViewMoreCell
                    val iter2 = showEvents.iterator()
                    while (iter2.hasNext()) {
                        val s = iter2.next()
                        // The params map is rebuilt on each pass and stays null when the view
                        // model or its tracker is missing; that null is captured as-is.
                        val viewModel = l1.pdpViewModel()
                        val map = if (viewModel != null) {
                            val tracker = viewModel.btmTracker
                            if (tracker != null) {
                                tracker.buildParams(EventParams11(l0.btmCode, null as String?))
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                        if (s == "tiktokec_button_show") {
                            ViewBinder6.trackOnShow(
                                l1.itemView,
                                AnimationEffectTypeA(),
                                CapturedLambda2(l0, map, 426)
                            )
                        } else if (s == "tiktokec_shop_entrance_show") {
                            ViewBinder6.trackOnShow(
                                l1.itemView,
                                TextFadeEffect(),
                                CapturedLambda2(l0, map, 428)
                            )
                        } else {
                            // Other event names need both a view model and a dispatcher; without
                            // either, the event is skipped silently.
                            val viewModel2 = l1.pdpViewModel()
                            if (viewModel2 != null) {
                                val dispatcher = viewModel2.eventDispatcher
                                if (dispatcher != null) {
                                    EventTracker4.trackEvent(
                                        s,
                                        CapturedLambdaAddToCart(dispatcher, l0, map, 12)
                                    )
                                }
                            }
                        }
                    }
                }
            }
            return Unit
        }

        /**
         * Like invokeRecommendParams, except daInfo is JSON text parsed into a map; a null daInfo
         * or a null parse result adds nothing before the captured group is applied.
         */
        @JvmStatic
        fun invokeProductRecommendParams(self: CapturedLambda2, arg: Any?): Any? {
            val params = arg as LaneParams
            val daInfo = (self.capturedFirst as ProductRecommendVO).recommendData.daInfo
            if (daInfo != null) {
                val map2: HashMap<String, Any?>? = JsonUtils3.parseMap(daInfo)
                if (map2 != null) {
                    params.putAll(map2)
                }
            }
            val l1 = self.capturedSecond as Map<String, Any?>?
            if (l1 != null) {
                params.withParamsGroup(l1)
            }
            return Unit
        }

        /**
         * Registers show tracking for a recommend view holder. First the item view is tracked with
         * a btm code made by joining the data's code with "d0". Then each triggered show event in
         * the header is tracked on the module view, with a code joined from the data's and the
         * header's btm codes. capturedFirst must be ProductRecommendVO and capturedSecond
         * PdpProductRecommendVH; arg is unused.
         */
        @JvmStatic
        fun invokeRecommendClicks(self: CapturedLambda2, arg: Any?): Any? {
            val pref = self.capturedFirst as ProductRecommendVO
            val vh = self.capturedSecond as PdpProductRecommendVH
            val recommendData0 = pref.recommendData
            val s0 = recommendData0.btmCode
            val btmCode = UrlUtil.joinBtmCode(s0, "d0")
            val ye = vh.btmParamsProvider
            // A null btmParamsProvider gives a null map, which is still captured by the new
            // lambda.
            val map = ye?.buildParams(EventParams11(btmCode, null as String?))
            ViewBinder6.trackOnShow(
                vh.itemView,
                AnimationConfig6(),
                CapturedLambda2(pref, map, 432)
            )
            val recommendData1 = pref.recommendData
            val header = recommendData1.header
            val triggeredEventVariants = header?.triggeredEventVariants
            if (triggeredEventVariants != null) {
                val showEvents = triggeredEventVariants.showEvents
                if (showEvents != null) {
                    val iter = showEvents.iterator()
                    while (iter.hasNext()) {
                        val s1 = iter.next()
                        // The data and codes are re-read on each pass, so each registered lambda
                        // captures the recommendData current at that point.
                        val recommendData = pref.recommendData
                        val s2 = recommendData.btmCode
                        val header1 = recommendData.header
                        val s3 = header1?.btmCode
                        val s4 = UrlUtil.joinBtmCode(s2, s3)
                        val paramsProvider = vh.btmParamsProvider
                        val map1 = paramsProvider?.buildParams(EventParams11(s4, null as String?))
                        if (s1 == "tiktokec_button_show") {
                            ViewBinder6.trackOnShow(
                                vh.moduleView,
                                AnimationEffectTypeA(),
                                CapturedLambda2(recommendData, map1, 429)
                            )
                        } else if (s1 == "tiktokec_shop_entrance_show") {
                            ViewBinder6.trackOnShow(
                                vh.moduleView,
                                TextFadeEffect(),
                                CapturedLambda2(recommendData, map1, 430)
                            )
                        } else {
                            // The view model comes from the lazy and is cast directly, so here
                            // only a missing dispatcher skips the event.
                            val pdpViewModel = vh.pdpViewModelLazy.value as PdpViewModel
                            val dispatcher = pdpViewModel.eventDispatcher
                            if (dispatcher != null) {
                                EventTracker4.trackEvent(
                                    s1,
                                    CapturedLambdaAddToCart(dispatcher, recommendData, map1, 11)
                                )
                            }
                        }
                    }
                }
            }
            return Unit
        }

        /**
         * Given a panel state and the captured LogisticDTO, finds that option's position. It logs
         * a select event with the option's fee, currency, texts and promotion fields. Then it
         * rebuilds the state's list with at most one promotion or discount entry and submits it to
         * the fragment's adapter.
         */
        @JvmStatic
        fun invokeLogisticSelection(self: CapturedLambda2, arg: Any?): Any? {
            val state = arg as DeliveryPanelState
            val currentLogisticDto = self.capturedSecond as LogisticDTO
            val logisticList = state.logisticList

            // 找到选择的logistic的index
            var selectedIndex = -1
            // This first pass counts only raw LogisticDTO entries, so the index is within that
            // subset: for a list of a header, dtoA and dtoB with dtoB chosen, the result is 1, not
            // 2.
            if (logisticList != null) {
                val logisticDTOs = ArrayList<LogisticDTO>()

                for (o1 in logisticList) {
                    if (o1 is LogisticDTO) {
                        logisticDTOs.add(o1)
                    }
                }
                selectedIndex = logisticDTOs.indexOfFirst { it.logisticsServiceId == currentLogisticDto.logisticsServiceId }
            }

            // Fall back to the index among the wrapped logistic items
            if (selectedIndex == -1) {
                // The extra null check means a null service id never matches, even when the chosen
                // DTO's id is also null; no match leaves -1.
                var foundIndex = -1
                val logisticList1 = state.logisticList
                if (logisticList1 != null) {
                    val logisticItem3s = ArrayList<LogisticItem3>()

                    for (o1 in logisticList1) {
                        if (o1 is LogisticItem3) {
                            logisticItem3s.add(o1)
                        }
                    }

                    var cur = 0
                    for (item in logisticItem3s) {
                        if (item.logistic?.logisticsServiceId == currentLogisticDto.logisticsServiceId) {
                            if (item.logistic?.logisticsServiceId != null) {
                                foundIndex = cur
                                break
                            }
                        }
                        cur++
                    }
                }
                selectedIndex = foundIndex
            }

            val self1 = self.capturedFirst as LogisticSelectFragment

            val eventParams = LinkedHashMap<String, Any?>()

            // 找到刚选的 ExpressionItem
            val logisticsExpressionArea =
                self1.viewModel().getLogisticExpressionArea(selectedIndex)

            val logisticText = currentLogisticDto.logisticText
            if (logisticText != null) {
                // 物流相关文案
                val track_status = logisticText.serviceText

                // A non-null service text is added only when b0.LJJJJIZL returns false for it.
                if (track_status != null && !b0.LJJJJIZL(track_status)) {
                    eventParams.put("track_status", track_status)
                }
            }
            // 是否为默认配送
            val is_default = currentLogisticDto.isDefault
            if (is_default != null) {
                eventParams.put("is_default", if (is_default) 1 else 0)
            }

            // 取 eventTrackInfo 中的促销字段
            val eventTrackInfo = currentLogisticDto.eventTrackInfo
            if (eventTrackInfo != null) {
                val map_promotion_tag = LinkedHashMap<String, String>()

                // Only the three promotion keys are copied; for example, a map holding
                // promotion_tag and another key adds just promotion_tag.
                for (entry in eventTrackInfo.entries) {
                    if (entry.key == "promotion_tag" ||
                        entry.key == "spend_more_amount" ||
                        entry.key == "spend_more_currency") {
                        map_promotion_tag[entry.key] = entry.value
                    }
                }
                eventParams.putAll(map_promotion_tag)
            }

            val eventTrackInfo1 = currentLogisticDto.eventTrackInfo
            // When eventTrackInfo exists, shipping_type is used even if that key is absent, which
            // gives null; deliveryName is used only when the map itself is null.
            val delivery_name: Any? = if (eventTrackInfo1 != null) {
                eventTrackInfo1["shipping_type"]
            } else {
                currentLogisticDto.deliveryName
            }

            if (logisticsExpressionArea != null) {
                val extraInfo = logisticsExpressionArea.extraInfo
                if (extraInfo != null) {
                    val daInfo = extraInfo.daInfo
                    if (daInfo != null) {
                        eventParams.put("delivery_flag", daInfo)
                    }
                }
            }

            eventParams.put("enter_method", self1.viewModel().getEnterMethod())

            val track_event = "tiktokec_select_option"
            // The delivery name must be a String or null for this cast to pass.
            val track_code = delivery_name as String?
            val track_position = selectedIndex
            // The fee is parsed to a float only when shippingFee and priceVal are both non-null;
            // otherwise it stays null.
            val track_position0 = currentLogisticDto.shippingFee?.priceVal?.let {
                FloatParser.parseFloat(it)
            }
            val track_currency = currentLogisticDto.shippingFee?.currency
            val threshold_text_en = currentLogisticDto.logisticText?.thresholdTextEn
            val trackExtra = currentLogisticDto.extraTrackInfo()
            val eventTrackInfo2 = currentLogisticDto.eventTrackInfo
            val currentScene = self1.viewModel().btmHelper.buildBtm("c16532.d0")
            // Arguments are positional and must follow logEvent's parameter order; the category is
            // always "shipping".
            CommonParams2.logEvent(
                track_event,
                track_code,
                track_position,
                track_position0,
                track_currency,
                threshold_text_en,
                eventParams,
                "shipping",
                trackExtra,
                eventTrackInfo2, currentScene)
            val currentList = state.logisticList
            // The list is rebuilt only when the state has a non-empty list; otherwise the adapter
            // is left as it is.
            if (currentList != null && !currentList.isEmpty()) {
                val promotion = currentLogisticDto.promotion
                val items = promotion?.items

                // The DTO's own promotion items come first; otherwise a DiscountEntry is built
                // from the voucher's non-null discount texts. The result is null when neither
                // yields anything, for example when every discountText is null.
                val promotionEntry: Any? = if (promotion != null &&
                    items != null &&
                    !items.isEmpty()) {
                    val showVoucher = self1.viewModel().deliveryData?.showVoucher?.daInfo
                    PromotionEntry(promotion, showVoucher)
                } else {
                    val deliveryData = self1.viewModel().deliveryData
                    val showVoucher2 = deliveryData?.showVoucher
                    val discountViews = showVoucher2?.discountViews
                    if (showVoucher2 != null && discountViews != null) {

                        val mutableList = ArrayList<String>()

                        for (item in discountViews) {
                            val discountText = item.discountText
                            if (discountText != null) {
                                mutableList.add(discountText)
                            }
                        }
                        if (mutableList.isNotEmpty()) {
                            DiscountEntry(mutableList, showVoucher2.daInfo)
                        } else {
                            null
                        }

                    } else {
                        null
                    }
                }

                val mutableList = ArrayList<Any?>()
                // Old PromotionEntry and DiscountEntry items are dropped in both branches, so
                // repeated selections never stack entries. With the experiment on, the new entry
                // goes first; with it off, a copy goes after each DispatchResult, so two
                // DispatchResults give two copies and none gives no entry.
                if (ExperimentGate6.isEnabled()) {
                    promotionEntry?.let {
                        mutableList.add(it)
                    }
                    for (item in currentList) {
                        if (item !is PromotionEntry && item !is DiscountEntry) {
                            mutableList.add(item)
                        }
                    }
                } else {

                    val filtered = ArrayList<Any?>()

                    for (item in currentList) {
                        if (item !is PromotionEntry && item !is DiscountEntry) {
                            filtered.add(item)
                        }
                    }
                    for (item in filtered) {
                        mutableList.add(item)
                        if (item is DispatchResult && promotionEntry != null) {
                            mutableList.add(promotionEntry)
                        }
                    }
                }
                // The rebuilt list is handed to the fragment's adapter through ListBinder4, with
                // null as the third argument.
                ListBinder4.submit(self1.adapter(), mutableList, null)
            }

            return Unit
        }
    }
}
