/*
 * Holds the bodies of many small one-argument callbacks as static invokeNNN methods; each takes
 * the callback object and its argument, casts the two captured fields to the types that body
 * needs, and returns Unit or a new state. The order-submit bodies read an OrderSubmitState, fill
 * BooleanRef, ObjectRef and IntRef holders, push them into the bottom view model with setState,
 * then bind submission and set checkoutReady last. Other bodies log payment-form input, act on an
 * address choice, start a shop-recommend job, fill lane params and move a map camera. The bodies
 * share no state beyond the two captured fields, which are read through unchecked casts, so a
 * capture of the wrong type fails with ClassCastException.
 */
package kotlin.jvm.internal

import android.os.SystemClock
import android.view.View
import app.ui.AddressHolder
import app.ui.BannerHolder2
import app.ui.BannerInfo2
import app.ui.BannerKind
import app.ui.BooleanRef
import app.ui.ChangeAddressRequest
import app.ui.ClassInfo
import app.ui.CoroutineLauncher2
import app.ui.DiscountTag
import app.ui.Dispatchers2
import app.ui.ErrorCode
import kotlin.jvm.internal.ErrorReporter
import app.ui.EventCenter3
import app.ui.EventTracker18
import app.ui.FeePromotionHost
import app.ui.FormFieldState
import app.ui.IntRef
import app.ui.JsonUtils3
import app.ui.LambdaBase
import app.ui.LatLng2
import app.ui.MainDispatcher
import app.ui.MapCallback
import app.ui.MapCamera
import app.ui.ObjectRef
import app.ui.OrderSubmitBinder2
import app.ui.OrderSubmitBottomCell
import app.ui.OrderSubmitState
import app.ui.OspBottomState
import app.ui.PreloadAnimationType
import app.ui.ResultHolder3
import app.ui.SettingsManager2
import app.ui.ShopRecommendBlock
import app.ui.TagVO
import app.ui.ViewHolderCallback2
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.ss.android.ugc.aweme.ecommerce.api.model.ExceptionUX
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.ChangeOnOrderStruct
import com.ss.android.ugc.aweme.ecommerce.base.address.list.AddressListState
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.ReachableAddress
import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.OspBottomViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.viewholder.CCDCNormalElementViewHolderV2
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.ElementDTO
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.shoprecommend.SeaShopRecommendVO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpMainState
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import online.lihon.tiktok.R

/**
 * Carries two untyped captures; which types they must hold depends on the invokeNNN body that
 * reads them.
 */
class CapturedLambda2 : LambdaBase(), Function1<Any?, Any?> {

    /**
     * Read as OrderSubmitBottomCell, OrderSubmitBinder2, BooleanRef, ElementDTO, AddressHolder,
     * ViewHolderCallback2, MapCallback or LatLng2, depending on the body.
     */
    @JvmField
    var capturedFirst: Any? = null
    /**
     * Paired with capturedFirst; for example, it is the OrderSubmitAssemViewModel in the
     * order-submit bodies and the parameter map in the lane bodies.
     */
    @JvmField
    var capturedSecond: Any? = null

    companion object {

        @JvmStatic
        fun invoke353(lambda: CapturedLambda2, p1: Any?): Any {
            val orderSubmitState = p1 as OrderSubmitState
            var isVisible = orderSubmitState.bottomNotice
            val obj = lambda.capturedFirst as OrderSubmitBottomCell
            val visMarker = BooleanRef()
            val line1Ref = ObjectRef<String>().apply { element = "" }
            val colorRid = IntRef()
            val bgDrawable = IntRef()
            val iconColor = IntRef()
            val iconRes = IntRef()

            val emphasisRef = ObjectRef<BannerKind>()
            val styleRef = ObjectRef<ResultHolder3>()

            // A bottomNotice takes priority: when present, the coupon text and the style setting
            // are never read, and line1Ref stays "".
            if (isVisible != null) {
                styleRef.element = ResultHolder3(isVisible)
                visMarker.element = true
            } else {
                val bannerMsg = orderSubmitState.couponText
                // Null and whitespace-only coupon text are both treated as absent, so "  " hides
                // the banner under the new style.
                val msgVal = if (bannerMsg.isNullOrBlank()) null else bannerMsg
                // When this setting is false, visMarker is left untouched and the coupon text is
                // ignored entirely.
                val useNewStyle =
                    SettingsManager2.getInstance().getBoolean(31744, "use_new_order_submit_coupon_style", true, false)
                if (useNewStyle) {
                    if (msgVal != null) {
                        visMarker.element = true
                        line1Ref.element = msgVal
                        val promo = orderSubmitState.orderButton
                        val promoType = promo?.couponType
                        // Only couponType 0 gets the discount colours and icon; a missing
                        // orderButton gives null, and null == 0 is false, so the text shows
                        // without emphasis.
                        val isZero = promoType == 0
                        if (isZero) {
                            emphasisRef.element = BannerKind.DISCOUNT
                            colorRid.element = R.attr.a2k
                            bgDrawable.element = R.attr.gy
                            iconColor.element = R.attr.a2k
                            iconRes.element = R.raw.icon_smile_face
                        }
                    } else {
                        visMarker.element = false
                    }
                }
            }
            val capturedAssem = obj.viewModel()
            val assemMvi = capturedAssem as AssemViewModel
            // The ref objects themselves are handed over, after every branch above has finished
            // writing them.
            assemMvi.setState(
                RefsStateLambda(
                    visMarker,
                    line1Ref,
                    colorRid,
                    bgDrawable,
                    iconColor,
                    iconRes,
                    emphasisRef,
                    styleRef,
                    1
                )
            )

            val obj1 = lambda.capturedFirst as OrderSubmitBottomCell
            val headline = ObjectRef<String>()
            headline.element = null
            val detail = ObjectRef<DiscountTag>()
            detail.element = null
            val hasInfo = orderSubmitState.buttonBannerInfo
            var visFlag = false
            // With buttonBannerInfo, headline is its bannerTips and the tag pairs bannerTipsDetail
            // with bannerTitle; without it, both refs are null and visFlag is false, so the update
            // carries an empty banner.
            if (hasInfo != null) {
                visFlag = true
                headline.element = hasInfo.bannerTips
                detail.element = DiscountTag(hasInfo.bannerTipsDetail, hasInfo.bannerTitle)
            }
            val updated1 = SwitchLambda10(headline, detail, visFlag, 12)
            val mvmSrc = obj1
            val updated2 = mvmSrc.viewModel()
            val updated3 = updated2
            val updated4 = updated1
            val updated5 = updated3 as AssemViewModel
            val updated6 = updated4
            updated5.setState(updated6)

            (lambda.capturedFirst as OrderSubmitBottomCell).bindPromotion(orderSubmitState)

            val obj2 = lambda.capturedFirst as OrderSubmitBottomCell
            val dispatcher = lambda.capturedSecond as OrderSubmitAssemViewModel
            val payBtn = orderSubmitState.orderButton
            val display = ObjectRef<String>()
            display.element = null
            val amount = ObjectRef<Int>()
            amount.element = 0
            val fast = orderSubmitState.fastPay
            val isFast = (fast == true)
            val isPromo = ObjectRef<TagVO>()
            isPromo.element = null
            val isDiscount = dispatcher.useBillInfo
            // With useBillInfo exactly true, display stays null and the price comes from the bill
            // summary; false or null uses the order button price, or "" when that is missing.
            if (isDiscount == true) {
                val data = dispatcher.billInfoData
                val price = data?.summary?.total?.getPriceStr() ?: ""
                val info = dispatcher.billInfoData
                val base = info?.changeInfo?.getExtraData()
                if (base != null) {
                    val coupon = base.lastPrice ?: ""
                    val promotion = base.preloadAnimationType
                    // A tag needs both a matching RETENTION_NEWLY_COUPON animation value and a
                    // non-empty lastPrice; a null lastPrice becomes "", so no tag is built even
                    // when the type matches.
                    val isDiscount =
                        promotion != null && promotion == PreloadAnimationType.RETENTION_NEWLY_COUPON.getValue()
                    if (isDiscount && coupon.length != 0) {
                        isPromo.element = TagVO(price, coupon, 14)
                    }
                }
            } else {
                val price = payBtn?.price?.getPriceStr() ?: ""
                display.element = price
            }
            val koPrice = payBtn?.priceLabel
            val buttonAreaSetting = dispatcher.billInfoData?.settings?.buttonAreaSetting
            // Only an explicit true highlights the total; null settings or a null flag leave
            // amount at 0.
            if (buttonAreaSetting != null && buttonAreaSetting.highlightTotalPrice == true) {
                amount.element = R.attr.a2k
            }
            val assettmassModel = obj2.viewModel()
            val capturedMvi = assettmassModel
            val vm = capturedMvi as AssemViewModel
            vm.setState(
                PriceStateLambda(
                    isFast,
                    display,
                    amount,
                    koPrice,
                    isPromo,
                    2
                )
            )

            (lambda.capturedFirst as OrderSubmitBottomCell).bindSubmit(
                orderSubmitState,
                lambda.capturedSecond as OrderSubmitAssemViewModel
            )

            (lambda.capturedFirst as OrderSubmitBottomCell).viewModel().let {
                val uiModel = it
                val mvi = uiModel
                val vm = mvi as OspBottomViewModel
                // Set last, after bindSubmit, so checkout is marked ready only once the button is
                // bound.
                vm.checkoutReady = true
            }

            return Unit
        }

        @JvmStatic
        fun invoke354(lambda: CapturedLambda2, p1: Any?): Any {
            val stateObj = p1 as OrderSubmitState
            val bottomViewModel = lambda.capturedFirst as OrderSubmitBottomCell
            bottomViewModel.bindPromotion(stateObj)
            val bindable = lambda.capturedSecond as OrderSubmitAssemViewModel
            bottomViewModel.bindSubmit(stateObj, bindable)
            return Unit
        }

        @JvmStatic
        fun invoke355(lambda: CapturedLambda2, p1: Any?): Any {
            val state = p1 as OspBottomState
            val capturedFirst = lambda.capturedFirst as BooleanRef
            val capturedSecond = lambda.capturedSecond as ObjectRef<*>
            // The refs are read when the reducer runs, so it sees whatever values invoke356 left
            // in them.
            val info = BannerInfo2(capturedFirst.element, 2)
            return OspBottomState.copyWith(
                state,
                null,
                null,
                null,
                null,
                null,
                null,
                BannerHolder2(info, null, null, null, null, null, null, capturedSecond.element as ResultHolder3?, null, 382),
                null,
                null,
                null,
                null,
                1983
            )
        }

        @JvmStatic
        fun invoke356(lambda: CapturedLambda2, p1: Any?): Any {
            val finalState = p1 as OrderSubmitState
            val cell = lambda.capturedFirst as OrderSubmitBinder2
            // first dispatch
            val visible = BooleanRef().apply { element = false }
            val payload = ObjectRef<ResultHolder3>()
            val maybeCoupon = finalState.bottomNotice
            // With no bottomNotice, visible stays false and payload stays null, so the reducer
            // writes a hidden banner.
            if (maybeCoupon != null) {
                payload.element = ResultHolder3(maybeCoupon)
                visible.element = true
            }
            val mvc = cell.viewModel()
            val mvcTarget = mvc
            val mvcTargetAssem = mvcTarget as AssemViewModel
            // Builds a reducer capturing visible and payload with tag 355; invoke355 reads exactly
            // this BooleanRef and ObjectRef pair.
            mvcTargetAssem.setState(CapturedLambda2(visible, payload, 355))

            // second dispatch
            val cell1 = lambda.capturedFirst as OrderSubmitBinder2
            val str = ObjectRef<String>()
            val banner = ObjectRef<DiscountTag>()
            val hasBanner: Boolean
            val info = finalState.buttonBannerInfo
            if (info != null) {
                hasBanner = true
                str.element = info.bannerTips
                banner.element = DiscountTag(info.bannerTipsDetail, info.bannerTitle)
            } else {
                hasBanner = false
            }
            val mvc2 = cell1.viewModel()
            val mvcTarget2 = mvc2
            val assem2 = mvcTarget2 as AssemViewModel
            assem2.setState(SwitchLambda10(str, banner, hasBanner, 15))

            // third dispatch with text
            val cell2 = lambda.capturedFirst as OrderSubmitBinder2
            val valueObj = ObjectRef<String>().apply { element = "" }
            // True only while the view model is not pending show; this is computed before the tip
            // check and sent alongside the whole state.
            val shouldUpdate = !(cell2.viewModel() as OspBottomViewModel).isPendingShow
            val count = finalState.tipCount
            // The tip text is set only for a positive tipCount; null, 0 or negative counts, or a
            // missing context, leave it as "".
            if (count != null && count > 0) {
                val ctx = cell2.context
                valueObj.element = ctx?.resources?.getString(2131849698) ?: ""
            }
            val mvc3 = cell2.viewModel()
            val target3 = mvc3
            val assem3 = target3 as AssemViewModel
            assem3.setState(SwitchLambda10(shouldUpdate, finalState, valueObj, 16))

            // fourth dispatch with the price label
            val cell3 = lambda.capturedFirst as OrderSubmitBinder2
            val bottomVm = lambda.capturedSecond as OrderSubmitAssemViewModel
            val taskInfo = finalState.orderButton
            val primaryLabel = ObjectRef<String>()
            val priceTag = ObjectRef<TagVO>()
            // In the bill-info branch primaryLabel stays null; otherwise it gets the button price
            // text, or "" when there is none.
            val isDiscounted = bottomVm.useBillInfo == true
            var neutralLabel = ""
            if (isDiscounted) {
                val root = bottomVm.billInfoData
                val price = root?.summary?.total?.getPriceStr() ?: ""
                val root2 = bottomVm.billInfoData
                val base = root2?.changeInfo?.getExtraData()
                if (base != null) {
                    val coupon = base.lastPrice
                    // A null lastPrice leaves neutralLabel as "", which in turn blocks the tag
                    // below.
                    if (coupon != null) {
                        neutralLabel = coupon
                    }
                    val promo = base.preloadAnimationType
                    // Same rule as invoke353: a tag is built only when the type matches and the
                    // label is non-empty, for example lastPrice "9.99" with a matching type.
                    val isPromo = promo != null && promo == PreloadAnimationType.RETENTION_NEWLY_COUPON.getValue()
                    if (isPromo && neutralLabel.length != 0) {
                        priceTag.element = TagVO(price, neutralLabel, 14)
                    }
                }
            } else {
                val text = taskInfo?.price?.getPriceStr()
                if (text != null) {
                    neutralLabel = text
                }
                primaryLabel.element = neutralLabel
            }
            val neutralContent = taskInfo?.priceLabel
            val stateTarget = cell3.viewModel()
            val stateAssem = stateTarget as AssemViewModel
            // Unlike the bottom-cell path, this passes the binder itself into the state update,
            // together with the label refs.
            val stateUpdate = LabelStateLambda(
                primaryLabel,
                cell3,
                neutralContent,
                priceTag,
                21
            )
            stateAssem.setState(stateUpdate)

            (lambda.capturedFirst as OrderSubmitBinder2).bindSubmit(finalState, lambda.capturedSecond as OrderSubmitAssemViewModel)

            // mark checkout ready
            ((lambda.capturedFirst as OrderSubmitBinder2).viewModel() as OspBottomViewModel).checkoutReady = true
            return Unit
        }

        @JvmStatic
        fun invoke357(lambda: CapturedLambda2, p1: Any?): Any {
            val state = p1 as OrderSubmitState
            val binder = lambda.capturedFirst as OrderSubmitBinder2
            val submitViewModel = lambda.capturedSecond as OrderSubmitAssemViewModel
            binder.bindSubmit(state, submitViewModel)
            return Unit
        }

        @JvmStatic
        fun invoke358(lambda: CapturedLambda2, p1: Any?): Any {
            val text = p1 as String?
            val element = lambda.capturedFirst as ElementDTO?
            val host = lambda.capturedSecond as FeePromotionHost?
            EventTracker18.trackInput(
                EventTracker18.INSTANCE,
                (text == null || text.length == 0),
                element!!.paramName,
                host!!.getGeneralParams(),
                null,
                48
            )
            return Unit
        }

        @JvmStatic
        fun invoke359(lambda: CapturedLambda2, p1: Any?): Any {
            val focused = p1 as Boolean
            val element = lambda.capturedFirst as ElementDTO
            val fieldName = element.paramName ?: "cvv"
            if (focused) {
                EventTracker18.trackInputStart(fieldName)
                val className = ClassInfo.forClass(CCDCNormalElementViewHolderV2::class.java).simpleName()
                // The start time is keyed by the simple class name of
                // CCDCNormalElementViewHolderV2, which is the same key the blur branch reads.
                // elapsedRealtime is monotonic, so the interval is not affected by changes to the
                // wall clock.
                EventTracker18.inputStartTimes[className] = SystemClock.elapsedRealtime()
            } else {
                // capturedSecond is cast only on blur, so during focus gain it is never inspected.
                val formField = lambda.capturedSecond as FormFieldState
                val className = ClassInfo.forClass(CCDCNormalElementViewHolderV2::class.java).simpleName()
                EventTracker18.trackInputEnd(
                    EventTracker18.startTimeOf(className),
                    fieldName,
                    formField.getInputMethod(),
                    null
                )
            }
            return Unit
        }

        @JvmStatic
        fun invoke36(lambda: CapturedLambda2, p1: Any?): Any {
            val stateObj = p1 as AddressListState
            val selectedAddressId = stateObj.getSelectAddressId()
            if (selectedAddressId != null) {
                val holder = lambda.capturedFirst as AddressHolder
                val callback = lambda.capturedSecond as Function0<Unit>?

                val addressList1 = holder.currentAddressListData()
                val addressList2 = addressList1?.addressList

                var idMatch: String? = null
                if (addressList2 != null) {
                    val iterator = addressList2.iterator()
                    var selectedItem: ReachableAddress? = null
                    while (iterator.hasNext()) {
                        val item = iterator.next()
                        val address = item.address
                        val addrId = address?.id
                        // The first entry whose address.id equals the selected id wins; later
                        // duplicates are ignored.
                        if (addrId != null && addrId == selectedAddressId) {
                            selectedItem = item
                            break
                        }
                    }
                    if (selectedItem != null) {
                        val selAddr = selectedItem.address
                        idMatch = selAddr?.addressId
                    }
                }

                // With no list or no match, idMatch is null, so this branch is taken only if
                // currentAddressId() is also null; a null current id with an unmatched selection
                // therefore posts the event.
                if (idMatch == holder.currentAddressId()) {
                    val socketMsg = ChangeOnOrderStruct(1, null)
                    val message = JsonUtils3.toJson(socketMsg)
                    EventCenter3.getInstance().post("ec_change_address_on_order", message)
                    if (callback != null) {
                        callback.invoke()
                    }
                } else {
                    // query extras with defaults
                    val orderType = ObjectRef<Int>()
                    val orderId = ObjectRef<String>().apply { element = "" }
                    val incentiveFlag = ObjectRef<Boolean>()
                    val recordId = ObjectRef<String>()
                    // If any read throws, the error is reported with ERR63 and the refs keep
                    // whatever they held so far. For example, orderId stays "" and later refs stay
                    // null when parsing the order type fails.
                    try {
                        val orderTypeStr = holder.getExtraInfo()?.get("change_addr_order_type")
                        orderType.element = orderTypeStr?.let { CastIntegerProtector.parseInt(it) }
                        orderId.element = holder.getExtraInfo()?.get("change_addr_order_id") ?: ""
                        val incentiveFlagStr = holder.getExtraInfo()?.get("from_incentive")
                        // parseBoolean yields true only for "true", ignoring case; any other text
                        // gives false, and a missing key gives null.
                        incentiveFlag.element = incentiveFlagStr?.let { java.lang.Boolean.parseBoolean(it) }
                        recordId.element = holder.getExtraInfo()?.get("incentive_record_id")
                    } catch (e: Exception) {
                        ErrorReporter.report(ErrorCode.ERR63, e, null)
                    }

                    // launch the address change
                    val scope = holder
                    val dispatcher = MainDispatcher.INSTANCE
                    // The refs are passed as holders, together with the selected id, the holder
                    // and the optional callback.
                    val params = ChangeAddressRequest(
                        orderType,
                        orderId,
                        incentiveFlag,
                        recordId,
                        selectedAddressId,
                        holder,
                        callback,
                        null
                    )
                    scope.launchWith(dispatcher, params)
                }
            }
            return Unit
        }

        @JvmStatic
        fun invoke360(lambda: CapturedLambda2, p1: Any?): Any {
            val state = p1 as SeaPdpMainState
            val flag = false
            val contentList = state.getContentList()
            val iterator = contentList.iterator()
            var hit = flag
            for (item in iterator) {
                val obj2 = item
                if (obj2 !is SeaShopRecommendVO) {
                    continue
                }
                hit = true
                break
            }
            if (hit) {
                val callback = lambda.capturedFirst as ViewHolderCallback2
                CoroutineLauncher2.launch(
                    callback.scope,
                    Dispatchers2.BACKGROUND,
                    ShopRecommendBlock(lambda.capturedSecond as View?, callback, null)
                )
            }
            return Unit
        }

        @JvmStatic
        fun invoke361(lambda: CapturedLambda2, p1: Any?): Any {
            val request = p1 as LaneParams
            val callbackHolder = lambda.capturedFirst as MapCallback
            val skipSet = callbackHolder.notCheckParams
            if (skipSet != null) {
                request.withNotCheckParams(skipSet)
            }
            request.putAll(lambda.capturedSecond as Map<String, Any>)
            return Unit
        }

        @JvmStatic
        fun invoke362(lambda: CapturedLambda2, p1: Any?): Any {
            val request = p1 as LaneParams
            val callbackHolder = lambda.capturedFirst as MapCallback
            val skipSet = callbackHolder.notCheckParams
            if (skipSet != null) {
                request.withNotCheckParams(skipSet)
            }
            request.putAll(lambda.capturedSecond as Map<String, Any>)
            return Unit
        }

        @JvmStatic
        fun invoke363(lambda: CapturedLambda2, p1: Any?): Any {
            val camera = p1 as MapCamera?

            val target = lambda.capturedFirst as LatLng2?
            if (target != null) {
                val exceptionUx = lambda.capturedSecond as ExceptionUX

                val dialogContent = exceptionUx.dialogContent
                val addressLocation = dialogContent?.addressLocation
                val zoomLevel = addressLocation?.zoomLevel

                // default zoom when the dialog carries none
                val finalZoom: Float
                if (zoomLevel != null) {
                    finalZoom = zoomLevel.toFloat()
                } else {
                    finalZoom = 19f
                }

                // The camera argument is forced with !!, so a null camera combined with a non-null
                // target throws.
                camera!!.moveTo(target, finalZoom, null)
            }
            return Unit
        }
    }
}
