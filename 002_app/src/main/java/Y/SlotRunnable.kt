@file:Suppress("UNCHECKED_CAST")

package Y

import X.AbilityLocator
import X.AlaSwitch
import X.AnimationOptions
import X.BaseBridgeMethod4
import X.BaseNoticeView
import X.BaseVideoHolder
import X.BioEnrollViewHolder
import X.CacheEnabledGate
import X.ConsentContext
import X.ConsentRecord
import X.ConsentType
import X.DegradedSkusCompletion
import X.DegradedSkusQueryHandler
import X.DescType
import X.DimenUtils
import X.DpConverter
import X.Emitter3
import X.ErrorCategory3
import X.ErrorReporter7
import X.ExceptionFilter
import X.GameFragmentBridgeMethod
import X.GameUpdateBridgeMethod
import X.ImageInfoCallback
import X.ImageLoader
import X.ImagePriority
import X.ImageScaleType
import X.ImageSizeUtils
import X.LatLng2
import X.ListUtils
import X.LiveCellViewHolder
import X.LiveTrackingFactory
import X.Logger7
import X.MapUtils
import X.MinisModuleD
import X.PayDispatchGate
import X.PaymentHandler
import X.PaymentPanelMethod
import X.PaymentPanelParams2
import X.PaymentPanelParamsImpl
import X.PaymentResultCompletion
import X.PaymentResultQueryHandler
import X.PaymentStateChange
import X.PermissionStateContext
import X.PoiBarData
import X.PoiImageTarget
import X.PoiVideoAutoPlayPlugin
import X.PowerListView
import X.RechargeDispatchGate
import X.Result2
import X.ResultFailure
import X.ScreenUtils3
import X.SearchItem
import X.SearchParams
import X.SearchPlaceholder
import X.SearchResultShowEvent
import X.ShareCompletion
import X.ShareHandler
import X.ShareMethod
import X.ShareParams
import X.SheetOffsets
import X.StringBuilderUtils
import X.SubscriptionChangeCompletion
import X.SubscriptionChangeHandler
import X.SubscriptionChangeMethod
import X.SubscriptionChangeParams
import X.SubscriptionCreateCompletion
import X.SubscriptionCreateHandler
import X.SubscriptionCreateMethod
import X.SubscriptionCreateParams
import X.SubscriptionReactiveCompletion
import X.SubscriptionReactiveHandler
import X.SubscriptionReactiveMethod
import X.SubscriptionReactiveParams
import X.ToastUtils
import X.TraceLogger
import X.TrackingUtils
import X.TuxIconParams
import X.UrlModelConverter
import X.UserStorageCompletion
import X.UserStorageHandler
import X.UserStorageParams
import X.ViewUtils
import X.ViewVisibility2
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.basics.Cert
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.i18n.location.api.LocationData
import com.bytedance.tux.input.TuxTextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ss.android.ugc.aweme.ad.feed.AdDescAreaReplaceServiceImpl
import com.ss.android.ugc.aweme.component.bio.biometric.enroll.BioEnrollFragment
import com.ss.android.ugc.aweme.feed.model.AwemeBizExtKt
import com.ss.android.ugc.aweme.feed.model.Video
import com.ss.android.ugc.aweme.minis.page.main.fragment.MiniGameFragment
import com.ss.android.ugc.aweme.poi.PoiData
import com.ss.android.ugc.aweme.poi.PoiDataStruct
import com.ss.android.ugc.aweme.poi.identifiedlist.PoiIdentifiedListPageAssem
import com.ss.android.ugc.aweme.poi.map.positionselection.PositionSelectionMapAssem
import com.ss.android.ugc.aweme.poi.mapdetail.assem.PoiMapDetailSheetAssem
import com.ss.android.ugc.aweme.poi.mapmode.assem.PoiMapModeSheetAssem
import com.ss.android.ugc.aweme.poi.revisit.view.PoiRevisitSheetAssem
import com.ss.android.ugc.aweme.poi.search.item.PoiSearchCreatorCell
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.mediaplayer.components.common.ui.SearchMediaExtraSpaceAssem
import com.ss.android.ugc.aweme.search.detail.bottombar.ui.SearchDetailPoiBottomAssem
import com.ss.android.ugc.aweme.search.pages.result.common.anchor.ui.IAdjustAbility
import com.ss.android.ugc.aweme.search.pages.result.common.anchor.ui.SearchBestMatchLabelAssem
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed
import kotlin.jvm.internal.AFwS147S0000000_25_I1
import kotlin.jvm.internal.AwS528S0100000_25_I1
import online.lihon.tiktok.R
import org.json.JSONObject

/**
 * Runnable that carries up to three captured values and runs the task selected by [taskId].
 */
class SlotRunnable(
    var slot0: Any?,
    var slot1: Any?,
    var slot2: Any?,
    val taskId: Int
) : Runnable {
    override fun run() {
        when (taskId) {
            0 -> {
                TraceLogger.begin("PoiIdentifiedListPageAssem@725d.bindHeader\$lambda\$7\$\$inlined\$doOnPreDraw\$1")
                try {
                    val tx = slot1 as TuxTextView
                    val layout = tx.layout
                    val isEllipsized = layout != null && layout.lineCount > 0 &&
                        layout.getEllipsisCount(layout.lineCount - 1) > 0

                    val bt = slot2 as PoiIdentifiedListPageAssem
                    val textExpand = bt.expandIcon
                    if (textExpand != null) {
                        if (isEllipsized) {
                            ViewVisibility2.makeVisible(textExpand)
                        } else {
                            ViewVisibility2.makeGone(textExpand)
                        }
                    }
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e
                    }
                }
                TraceLogger.end("PoiIdentifiedListPageAssem@725d.bindHeader\$lambda\$7\$\$inlined\$doOnPreDraw\$1")
            }
            1 -> {
                TraceLogger.begin("PoiIdentifiedListPageAssem@725d.showContent\$1\$run\$\$inlined\$doOnPreDraw\$1")
                try {
                    val listView = slot1 as PowerListView
                    HandlerHook.viewPost(
                        listView,
                        ARunnableS76S0200000_25_I1(listView, slot2 as PoiIdentifiedListPageAssem, 0)
                    )
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e
                    }
                }
                TraceLogger.end("PoiIdentifiedListPageAssem@725d.showContent\$1\$run\$\$inlined\$doOnPreDraw\$1")
            }
            2 -> {
                TraceLogger.begin("BioEnrollFragment@fcc.onViewCreated\$16")
                try {
                    fitBottomSheet()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e
                    }
                }
                TraceLogger.end("BioEnrollFragment@fcc.onViewCreated\$16")
            }
            3 -> {
                TraceLogger.begin("PoiMapDetailSheetAssem@6cc3.loadAbility\$1\$onSheetPeekHeightChanged\$1\$subscribe\$\$inlined\$doOnPreDraw\$1")
                try {
                    val peek = (slot1 as PoiMapDetailSheetAssem).peekHeightProvider
                    val originalPeek = peek?.peekHeight() ?: 0
                    val valueToEmit = originalPeek + SheetOffsets.extraOffset()
                    (slot2 as Emitter3<Int>).onNext(valueToEmit)
                    (slot2 as Emitter3<Int>).onComplete()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e
                    }
                }
                TraceLogger.end("PoiMapDetailSheetAssem@6cc3.loadAbility\$1\$onSheetPeekHeightChanged\$1\$subscribe\$\$inlined\$doOnPreDraw\$1")
            }
            4 -> {
                TraceLogger.begin("PoiMapModeSheetAssem@fac7.loadAbility\$1\$onSheetPeekHeightChanged\$1\$subscribe\$\$inlined\$doOnPreDraw\$1")
                try {
                    val peek = (slot1 as PoiMapModeSheetAssem).peekHeightProvider
                    val originalPeek = peek?.peekHeight() ?: 0
                    val valueToEmit = originalPeek + SheetOffsets.extraOffset()
                    (slot2 as Emitter3<Int>).onNext(valueToEmit)
                    (slot2 as Emitter3<Int>).onComplete()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e
                    }
                }
                TraceLogger.end("PoiMapModeSheetAssem@fac7.loadAbility\$1\$onSheetPeekHeightChanged\$1\$subscribe\$\$inlined\$doOnPreDraw\$1")
            }
            5 -> {
                TraceLogger.begin("PoiRevisitSheetAssem@58b1.loadAbility\$1\$onSheetPeekHeightChanged\$1\$subscribe\$\$inlined\$doOnPreDraw\$1")
                try {
                    val peek = (slot1 as PoiRevisitSheetAssem).peekHeightProvider
                    val originalPeek = peek?.peekHeight() ?: 0
                    val valueToEmit = originalPeek + SheetOffsets.extraOffset()
                    (slot2 as Emitter3<Int>).onNext(valueToEmit)
                    (slot2 as Emitter3<Int>).onComplete()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e
                    }
                }
                TraceLogger.end("PoiRevisitSheetAssem@58b1.loadAbility\$1\$onSheetPeekHeightChanged\$1\$subscribe\$\$inlined\$doOnPreDraw\$1")
            }
            6 -> {
                TraceLogger.begin("PoiSearchCreatorCell@15c.renderTagList\$2")
                try {
                    renderTagListPost()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e
                    }
                }
                TraceLogger.end("PoiSearchCreatorCell@15c.renderTagList\$2")
            }
            7 -> {
                TraceLogger.begin("SearchBestMatchLabelAssem@ea4d.onBind\$1")
                try {
                    val bt = slot0 as SearchBestMatchLabelAssem
                    if (bt.isLabelVisible && bt.boundItem() == slot1 as SearchItem?) {
                        val owner = AbilityLocator.ownerOf(slot0 as SearchBestMatchLabelAssem)
                        val bindable: IAdjustAbility? =
                            AbilityLocator.find(owner, IAdjustAbility::class.java, null)
                        if (bindable != null) {
                            bindable.adjust(
                                DescType.BEST_MATCH_TAG, slot2 as SearchPlaceholder
                            )
                        }
                    }
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e
                    }
                }
                TraceLogger.end("SearchBestMatchLabelAssem@ea4d.onBind\$1")
            }
            8 -> {
                val bt = slot0 as BaseVideoHolder
                val video = slot1 as Video
                val imageInfoCallback = slot2 as ImageInfoCallback
                TraceLogger.begin("AbsCellViewHolder@870.bindCover\$2L\$1L")
                bt.loadCover(
                    video.cover,
                    imageInfoCallback,
                    null
                )
                TraceLogger.end("AbsCellViewHolder@870.bindCover\$2L\$1L")
            }
            9 -> {
                TraceLogger.begin("MinisShareMethodNative@165a.handle\$1")
                try {
                    val params = ShareParams(slot1 as JSONObject)
                    ShareMethod()
                    ShareMethod.execute(
                        params,
                        ShareCompletion(slot0 as ShareHandler, slot2 as Number)
                    )
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e
                    }
                }
                TraceLogger.end("MinisShareMethodNative@165a.handle\$1")
            }
            10 -> {
                TraceLogger.begin("MinisUserStorageAPIMethodNative@c782.handle\$1")
                try {
                    dispatchUserStorage()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e
                    }
                }
                TraceLogger.end("MinisUserStorageAPIMethodNative@c782.handle\$1")
            }
            11 -> {
                TraceLogger.begin("MapModePermissionStateContext@da16.fetchGPS\$1\$onLocationChanged\$1")
                try {
                    val bt = slot0 as LocationData
                    if (bt.latitude == 0.0 && bt.longitude == 0.0) {
                        (slot1 as Function0<*>).invoke()
                    } else {
                        (slot2 as Function1<LocationData, *>).invoke(bt)
                    }
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e
                    }
                }
                TraceLogger.end("MapModePermissionStateContext@da16.fetchGPS\$1\$onLocationChanged\$1")
            }
            12 -> {
                TraceLogger.begin("SearchLiveWithVideoViewHolder@11e6.mobShow\$1")
                try {
                    reportSearchShow()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e
                    }
                }
                TraceLogger.end("SearchLiveWithVideoViewHolder@11e6.mobShow\$1")
            }
            13 -> {
                TraceLogger.begin("SearchMediaExtraSpaceAssem@1937.bindAuthorAvatar\$1")
                try {
                    bindAuthorAvatar()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e
                    }
                }
                TraceLogger.end("SearchMediaExtraSpaceAssem@1937.bindAuthorAvatar\$1")
            }
            14 -> {
                TraceLogger.begin("SearchDetailPoiBottomAssem@4696.updateNewPoiBarUi\$updateRunnable\$1")
                try {
                    updatePoiBarUi()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e
                    }
                }
                TraceLogger.end("SearchDetailPoiBottomAssem@4696.updateNewPoiBarUi\$updateRunnable\$1")
            }
            15 -> {
                TraceLogger.begin("PositionSelectionMapAssem@24e9.drawPrecisePoint\$1\$1")
                try {
                    val controller = (slot0 as PositionSelectionMapAssem).mapController
                    if (controller != null) {
                        val point = slot1 as LatLng2
                        val poiImageRequest = PoiImageTarget().apply {
                            anchorV = 0.5f
                            anchorU = 0.5f
                            val bitmap = slot2 as Bitmap
                            if (icon == null) {
                                icon = bitmap
                            }
                        }

                        controller.addMarker(point, poiImageRequest)
                    }
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e
                    }
                }
                TraceLogger.end("PositionSelectionMapAssem@24e9.drawPrecisePoint\$1\$1")
            }
            16 -> {
                TraceLogger.begin("AdDescAreaReplaceServiceImpl@4642.executeIconLoad\$1\$onCompleted\$1")
                try {
                    (slot0 as AdDescAreaReplaceServiceImpl).iconBitmap = slot1 as Bitmap
                    (slot0 as AdDescAreaReplaceServiceImpl).refreshDescArea(slot2 as Function0<Unit>)
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e
                    }
                }
                TraceLogger.end("AdDescAreaReplaceServiceImpl@4642.executeIconLoad\$1\$onCompleted\$1")
            }
            17 -> {
                TraceLogger.begin("MinisApplyUpdateMethodNative@5d39.handle\$1")
                try {
                    applyUpdateUi()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e
                    }
                }
                TraceLogger.end("MinisApplyUpdateMethodNative@5d39.handle\$1")
            }
            18 -> {
                TraceLogger.begin("RestartMiniProgramSyncMethodNative@3c9d.handle\$1")
                try {
                    restartMiniProgramUi()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e
                    }
                }
                TraceLogger.end("RestartMiniProgramSyncMethodNative@3c9d.handle\$1")
            }
            19 -> {
                TraceLogger.begin("MinisPayMethodIDL@735b.handle\$listener\$1\$onStateChanged\$1")
                try {
                    val bt = slot0 as PayDispatchGate
                    if (bt.isDispatchEnabled("pay_state_toast_dispatch")) {
                        ToastUtils.show(slot1 as Context, (slot2 as PaymentStateChange).info.message)
                    }
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e
                    }
                }
                TraceLogger.end("MinisPayMethodIDL@735b.handle\$listener\$1\$onStateChanged\$1")
            }
            20 -> {
                TraceLogger.begin("MinisPayMethodIDL@735b.handle\$listener\$1\$showToastMessage\$1")
                try {
                    val bt = slot0 as PayDispatchGate
                    if (bt.isDispatchEnabled("pay_toast_dispatch")) {
                        ToastUtils.show(slot1 as Context, (slot2 as PaymentStateChange).info.message)
                    }
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e
                    }
                }
                TraceLogger.end("MinisPayMethodIDL@735b.handle\$listener\$1\$showToastMessage\$1")
            }
            21 -> {
                TraceLogger.begin("MinisPaymentPanelCreateOrderMethodNative@d88b.handle\$1")
                try {
                    val params = PaymentPanelParams2(slot1 as JSONObject)
                    PaymentHandler().createOrder(
                        params,
                        PaymentResultCompletion(slot0 as PaymentResultQueryHandler, slot2 as Number)
                    )
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e
                    }
                }
                TraceLogger.end("MinisPaymentPanelCreateOrderMethodNative@d88b.handle\$1")
            }
            22 -> {
                TraceLogger.begin("MinisSubscriptionChangeMethodNative@8541.handle\$1")
                try {
                    val params = SubscriptionChangeParams(slot1 as JSONObject)
                    SubscriptionChangeMethod().execute(
                        params,
                        SubscriptionChangeCompletion(slot0 as SubscriptionChangeHandler, slot2 as Number)
                    )
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e
                    }
                }
                TraceLogger.end("MinisSubscriptionChangeMethodNative@8541.handle\$1")
            }
            23 -> {
                TraceLogger.begin("MinisPaymentPanelShowMethodNative@bfe2.handle\$1")
                try {
                    val bt = slot0 as DegradedSkusQueryHandler
                    val params = PaymentPanelParamsImpl(slot1 as JSONObject, bt)
                    PaymentPanelMethod()
                    PaymentPanelMethod.show(
                        params,
                        DegradedSkusCompletion(slot0 as DegradedSkusQueryHandler, slot2 as Number)
                    )
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e
                    }
                }
                TraceLogger.end("MinisPaymentPanelShowMethodNative@bfe2.handle\$1")
            }
            24 -> {
                TraceLogger.begin("MinisSubscriptionCreateMethodNative@1596.handle\$1")
                try {
                    val params = SubscriptionCreateParams(slot1 as JSONObject)
                    SubscriptionCreateMethod().execute(
                        params,
                        SubscriptionCreateCompletion(slot0 as SubscriptionCreateHandler, slot2 as Number)
                    )
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e
                    }
                }
                TraceLogger.end("MinisSubscriptionCreateMethodNative@1596.handle\$1")
            }
            25 -> {
                TraceLogger.begin("MinisSubscriptionReactiveMethodNative@6ce3.handle\$1")
                try {
                    val params = SubscriptionReactiveParams(slot1 as JSONObject)
                    SubscriptionReactiveMethod().execute(
                        params,
                        SubscriptionReactiveCompletion(slot0 as SubscriptionReactiveHandler, slot2 as Number)
                    )
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e
                    }
                }
                TraceLogger.end("MinisSubscriptionReactiveMethodNative@6ce3.handle\$1")
            }
            26 -> {
                TraceLogger.begin("MinisRechargeMethodIDL@488b.handle\$listener\$1\$onStateChanged\$1")
                try {
                    val bt = slot0 as RechargeDispatchGate
                    if (bt.isDispatchEnabled("recharge_state_toast_dispatch")) {
                        ToastUtils.show(slot1 as Context, (slot2 as PaymentStateChange).info.message)
                    }
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e
                    }
                }
                TraceLogger.end("MinisRechargeMethodIDL@488b.handle\$listener\$1\$onStateChanged\$1")
            }
            27 -> {
                TraceLogger.begin("MinisRechargeMethodIDL@488b.handle\$listener\$1\$showToastMessage\$1")
                try {
                    val bt = slot0 as RechargeDispatchGate
                    if (bt.isDispatchEnabled("recharge_toast_dispatch")) {
                        ToastUtils.show(slot1 as Context, (slot2 as PaymentStateChange).info.message)
                    }
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e
                    }
                }
                TraceLogger.end("MinisRechargeMethodIDL@488b.handle\$listener\$1\$showToastMessage\$1")
            }
            28 -> {
                TraceLogger.begin("ConsentSession@23a9.reportConsent\$1")
                try {
                    reportConsent()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e
                    }
                }
                TraceLogger.end("ConsentSession@23a9.reportConsent\$1")
            }
            29 -> {
                TraceLogger.begin("MapDetailPermissionStateContext@4f50.showACCAndLocation\$1\$2")
                try {
                    showAccAndLocation()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e
                    }
                }
                TraceLogger.end("MapDetailPermissionStateContext@4f50.showACCAndLocation\$1\$2")
            }
            30 -> {
                TraceLogger.begin("MapDetailPermissionStateContext@4f50.fetchGPS\$1\$onLocationChanged\$1")
                try {
                    val bt = slot0 as LocationData
                    if (bt.latitude == 0.0 && bt.longitude == 0.0) {
                        (slot1 as Function0<*>).invoke()
                    } else {
                        (slot2 as Function1<LocationData, *>).invoke(bt)
                    }
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e
                    }
                }
                TraceLogger.end("MapDetailPermissionStateContext@4f50.fetchGPS\$1\$onLocationChanged\$1")
            }
            31 -> {
                TraceLogger.begin("PoiVideoAutoPlayPlugin@898.checkVideoListAlready\$1\$1")
                try {
                    (slot0 as PoiVideoAutoPlayPlugin).onVideoListReady(slot1 as PowerListView, slot2 as Function0<Unit>)
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e
                    }
                }
                TraceLogger.end("PoiVideoAutoPlayPlugin@898.checkVideoListAlready\$1\$1")
            }
        }
    }

    fun renderTagListPost() {
        try {
            if ((slot0 as PoiSearchCreatorCell).parent == null) {
                return
            }
            StringBuilderUtils.release(
                StringBuilderUtils.obtain().append("renderTagList post ").append((slot1 as PoiData).name)
            )
            (slot0 as PoiSearchCreatorCell).addTagViews(slot2 as List<Nothing>, slot1 as PoiData)
        } catch (e: Exception) {
            ErrorReporter7.report(ErrorCategory3.POI_CREATOR_STRENGTH_FEAT, "poi_creator_cell", null, e)
        }
    }

    fun fitBottomSheet() {
        val view: View = (slot0 as BioEnrollViewHolder).contentView
        val context = slot2 as Context

        try {
            if (view.parent != null) {
                // Cap the sheet content at 73% of the screen height
                val maxHeight = (ScreenUtils3.screenHeight(context) * 0.73).toInt()
                val layoutParams = view.layoutParams
                val measuredHeight = view.height
                if (measuredHeight <= maxHeight) {
                    layoutParams.height = measuredHeight
                } else {
                    layoutParams.height = maxHeight
                }
                ViewUtils.setLayoutParams(view, layoutParams)
            }

            Result2.constructor_impl(Unit)
        } catch (e: Throwable) {
            Result2.constructor_impl(ResultFailure(e))
        }

        val parent = view.parent
        if (parent is BaseNoticeView) {
            val noticeView = parent as View?
            if (noticeView != null) {
                noticeView.requestLayout()
            }
        }

        val behavior = (slot1 as BioEnrollFragment).bottomSheetBehavior
        if (behavior != null) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    fun dispatchUserStorage() {
        if (!(slot0 as UserStorageHandler).canDispatch(slot1 as Number, "user_storage_ui_dispatch")) {
            return
        }

        val l0 = slot0 as UserStorageHandler
        val params = UserStorageParams(slot2 as JSONObject, l0)

        val module = MinisModuleD(
            if ((slot0 as UserStorageHandler).host != null) AFwS147S0000000_25_I1.`get$arr$`(611) else null
        )

        val completion = UserStorageCompletion(slot0 as UserStorageHandler, slot1 as Number)

        module.execute(params, completion)
    }

    fun reportSearchShow() {
        val event = LiveTrackingFactory.create(slot0 as SearchParams)
        event.put("search_result_id", (slot0 as SearchParams).searchResultId)
        val holder: RecyclerView.ViewHolder = slot2 as LiveCellViewHolder
        val params = slot0 as SearchParams
        if (AlaSwitch.isEnabled()) {
            TrackingUtils.attachView(event, holder.itemView, params.searchResultId, null)
        }
        SearchResultShowEvent.decorate(event)
        val mixFeed = slot1 as SearchMixFeed
        val searchCardInfo = mixFeed.searchCardInfo
        val alasrc = searchCardInfo?.alasrc
        val tokenType = if (searchCardInfo != null && alasrc != null && alasrc.length != 0) {
            mixFeed.searchCardInfo?.alasrc
        } else {
            "live_card"
        }
        event.append("token_type", tokenType)
        event.send()
    }

    fun bindAuthorAvatar() {
        val imageRequest = ImageLoader.load(UrlModelConverter.convert((slot0 as User).avatarThumb))
        imageRequest.resize(ImageSizeUtils.sizeOf(100))
        val tuxIconParams = TuxIconParams()
        tuxIconParams.iconRes = R.raw.icon_color_default_avatar
        imageRequest.placeholder(tuxIconParams.build(slot1 as Context))
        imageRequest.callerId("AbsCellViewHolder")
        imageRequest.into((slot2 as SearchMediaExtraSpaceAssem).avatarView)
        if (CacheEnabledGate.highPriorityEnabled()) {
            imageRequest.priority = ImagePriority.HIGH
        }
        if (CacheEnabledGate.searchCacheEnabled()) {
            imageRequest.cacheChoice = ImageScaleType.CUSTOM
            imageRequest.diskCacheName = "search_cache"
        }
        imageRequest.display()
    }

    fun updatePoiBarUi() {
        (slot0 as SearchDetailPoiBottomAssem).updateRunnable = null
        val hasTabName = (slot1 as PoiBarData).tabName.length > 0
        var poiName = ""
        if (hasTabName && (slot1 as PoiBarData).tabCount.length > 0) {
            val barData = slot1 as PoiBarData
            (slot0 as SearchDetailPoiBottomAssem).showTab(barData.tabName, barData.tabCount)
            val view = (slot0 as SearchDetailPoiBottomAssem).poiNameView
            if (view != null) {
                val struct = slot2 as PoiDataStruct?
                val name = struct?.poiName
                if (name == null) {
                    val barStruct = (slot1 as PoiBarData).poiStruct
                    if (barStruct != null) {
                        val barName = barStruct.poiName
                        if (barName != null) {
                            poiName = barName
                        }
                    }
                } else {
                    poiName = name
                }
                view.text = poiName
            }
            StringBuilderUtils.release(
                StringBuilderUtils.obtain().append("updateNewPoiBarUi poiName: ")
                    .append((slot2 as PoiDataStruct?)?.poiName)
            )
            return
        }
        val tabShowName = AwemeBizExtKt.getIdentifier((slot1 as PoiBarData).aweme)?.get("tabShowName") ?: ""
        val tabCount = AwemeBizExtKt.getIdentifier((slot1 as PoiBarData).aweme)?.get("tabCount") ?: ""
        (slot0 as SearchDetailPoiBottomAssem).showTab(tabShowName, tabCount)
        val view = (slot0 as SearchDetailPoiBottomAssem).poiNameView
        if (view != null) {
            val struct = slot2 as PoiDataStruct?
            val name = struct?.poiName
            if (name != null) {
                poiName = name
            } else {
                val barStruct = (slot1 as PoiBarData).poiStruct
                if (barStruct != null) {
                    val barName = barStruct.poiName
                    if (barName != null) {
                        poiName = barName
                    }
                }
            }
            view.text = poiName
        }
    }

    fun applyUpdateUi() {
        if (!(slot0 as GameUpdateBridgeMethod).canDispatch(slot1 as Number, "apply_update_ui_dispatch")) {
            return
        }
        try {
            (slot2 as MiniGameFragment).applyUpdate()
            (slot0 as GameUpdateBridgeMethod).callbackSuccess(slot1 as Number, JSONObject())
        } catch (e: Exception) {
            val bridgeMethod: BaseBridgeMethod4 = slot0 as GameUpdateBridgeMethod
            val callbackId = slot1 as Number
            val error = JSONObject()
            error.put("error_code", 4)
            error.put(
                "error_msg",
                StringBuilderUtils.release(StringBuilderUtils.obtain().append("apply update failed: ").append(e.message))
            )
            bridgeMethod.callbackFailure(callbackId, error)
        }
    }

    fun restartMiniProgramUi() {
        if (!(slot0 as GameFragmentBridgeMethod).canDispatch(slot1 as Number, "restart_minis_ui_dispatch")) {
            return
        }
        try {
            (slot2 as MiniGameFragment).restartMiniProgram()
            (slot0 as GameFragmentBridgeMethod).callbackSuccess(slot1 as Number, JSONObject())
        } catch (e: Exception) {
            val error = JSONObject()
            error.put("error_code", 2)
            error.put(
                "error_msg",
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("restart mini program failed: ").append(e.message)
                )
            )
            (slot0 as GameFragmentBridgeMethod).callbackFailure(slot1 as Number, error)
        }
    }

    fun reportConsent() {
        val chinaToken = (slot0 as Cert).certToken() ?: "Unknown"
        when (slot1 as ConsentType) {
            ConsentType.Shown -> {
                val consentManager = (slot2 as ConsentContext).uploader
                Logger7.info("NetworkManager", "uploadConsentRecordForPopup", null)

                val consentRecord = ConsentRecord(1, chinaToken)

                val extra = MapUtils.singleton(Pair("sdk_version", "3.4.0-alpha.3-perm"))

                consentManager.upload(
                    consentManager.config.target, consentManager.client, consentRecord.toJson(), extra
                )
            }
            ConsentType.Granted -> {
                val consentManager = (slot2 as ConsentContext).uploader
                Logger7.info("NetworkManager", "uploadConsentRecordForConfirm", null)

                val consentRecord = ConsentRecord(2, chinaToken)

                val extra = MapUtils.singleton(Pair("sdk_version", "3.4.0-alpha.3-perm"))

                consentManager.upload(
                    consentManager.config.target, consentManager.client, consentRecord.toJson(), extra
                )
            }
            ConsentType.Denied -> {
                val consentManager = (slot2 as ConsentContext).uploader
                Logger7.info("NetworkManager", "uploadConsentRecordForCancel", null)

                val consentRecord = ConsentRecord(3, chinaToken)

                val extra = MapUtils.singleton(Pair("sdk_version", "3.4.0-alpha.3-perm"))

                consentManager.upload(
                    consentManager.config.target, consentManager.client, consentRecord.toJson(), extra
                )
            }
            else -> {}
        }
    }

    fun showAccAndLocation() {
        val self = slot0 as PermissionStateContext
        val southWestLatLng = slot1 as LatLng2
        val northEastLatLng = slot2 as LatLng2
        val moveCallback = AwS528S0100000_25_I1(self, 2221)
        val vm = self.viewModel
        if (vm != null) {
            val map = vm.mapController
            if (map != null) {
                val padding: Int = DimenUtils.roundToPx(DpConverter.dpToPx(50))

                val animationOptions = AnimationOptions().apply {
                    animate = true
                    durationMs = 300L
                    onStart = AwS528S0100000_25_I1(moveCallback, 2224)
                    onEnd = AwS528S0100000_25_I1(moveCallback, 2225)
                }

                val geoPoints =
                    (ListUtils.listOfNotNull(arrayOf(southWestLatLng, northEastLatLng)) as List<LatLng2>).toTypedArray()

                map.fitBounds(padding, animationOptions, *geoPoints)
            }
        }
    }

    override fun toString(): String {
        return taskId.toString() + "_" + super.toString()
    }
}
