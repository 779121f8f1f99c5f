/*
 * Routes clicks from many screens through one View.OnClickListener. Each instance holds an untyped
 * target and an integer kind, and onClick casts target to the type that kind expects before
 * running that one action. The actions cover a record entrance, a Camera2 photo screen, a download
 * widget, card OCR screens, music picker lists, a SKU checkout sheet, live ad cards, live entrance
 * dialogs and an AI product page sheet. Most branches call methods on the target, post to an event
 * bus or callback, and log a tracking event. The listener keeps no state of its own beyond target
 * and kind.
 */
package app.listener

import android.content.Intent
import android.hardware.camera2.CaptureRequest
import android.view.View
import app.ui.AdEventType
import app.ui.AiPdpCheckoutFromEvent
import app.ui.AiPdpCheckoutUrlEvent
import app.ui.AiPdpMob
import app.ui.CameraExecutor
import app.ui.CaptureState
import app.ui.ClickDebouncer
import app.ui.DefaultMusicIconClickListener
import app.ui.DownloadNotifier
import app.ui.DownloadState
import app.ui.DownloadStateEvent
import app.ui.EventBus
import app.ui.EventBuilderFactory
import app.ui.EventTracker
import app.ui.ExtendedMusicItemViewHolder
import app.ui.FragmentNavigator
import app.ui.JsonParser2
import app.ui.LiveAdCardWidget
import app.ui.LiveCardAdEvent
import app.ui.LiveEntranceMob
import app.ui.LiveRoomRouter
import app.ui.LoadingDialogHost
import app.ui.LynxPageConstants
import app.ui.MusicActionHeaderViewHolder
import app.ui.MusicClassTitleViewHolder
import app.ui.MusicCollectionPanel
import app.ui.MusicCollectionViewHolder
import app.ui.MusicIconItemViewHolder
import app.ui.MusicItemViewHolder
import app.ui.MusicListAction
import app.ui.MusicSheetHelper
import app.ui.MusicTabItemViewHolder
import app.ui.ParamBuilder
import app.ui.RecordEntrance
import app.ui.RecordEntranceServiceCallback
import app.ui.RectUtils
import app.ui.SettingsManager2
import app.ui.SheetDismissMode
import app.ui.ShootFeature
import app.ui.ShopifyUrlUtils
import app.ui.StringBuilderUtils
import app.ui.ToastBuilder
import app.ui.UriQueryUtils
import app.ui.VideoDownloadProgressWidget
import app.ui.ViewUtils
import ocrreport.BankCardOcrSdk
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.pipo.ocr.view.CardOcrActivity
import com.bytedance.pipo.ocr.view.OcrResultFragment
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.ICrossPlatformLegacyService
import com.ss.android.ugc.aweme.choosemusic.activity.MusicDetailListActivity
import com.ss.android.ugc.aweme.choosemusic.fragment.BaseDiscoverMusicFragment
import com.ss.android.ugc.aweme.choosemusic.fragment.BaseNewMusicTabFragment
import com.ss.android.ugc.aweme.choosemusic.fragment.MusicClassDetailFragment
import com.ss.android.ugc.aweme.commercialize.quickconversion.aipdp.model.AiPdpEnterParams
import com.ss.android.ugc.aweme.commercialize.quickconversion.aipdp.ui.CommerceAiPdpFragment
import com.ss.android.ugc.aweme.commercialize.quickconversion.shopify.ui.sheet.ShopifySkuCheckoutBottomSheet
import com.ss.android.ugc.aweme.di.CommerceServiceImpl
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.notification.UserListActivity
import com.ss.android.ugc.aweme.pipo.component.nativecamera.NativeCameraPictureTakingFragment
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.tools.draft.ftc.pages.KidsDraftVideoFeedFragment
import com.ss.android.ugc.aweme.web.service.IAdWebUtils
import java.util.HashMap
import kotlin.jvm.internal.AwS435S0200000_39_I1
import kotlin.jvm.internal.AwS542S0100000_39_I1
import ocrmodel.OcrCardInfo
import online.lihon.tiktok.R

/**
 * Shared click listener: [kind] selects the action and [target] is the object the action works on.
 */
class ClickListener(var target: Any?, val kind: Int) : View.OnClickListener {

    /**
     * Widens the holder to Any? and forwards, so kinds 24 and 26, which cast target back to
     * ExtendedMusicItemViewHolder, work with listeners built this way.
     */
    constructor(target: ExtendedMusicItemViewHolder, kind: Int) : this(target as Any?, kind)

    /**
     * Dispatches on kind alone. Each branch casts target with `as`, so a mismatched target and
     * kind pair throws ClassCastException at click time. A kind outside 0 to 54 has no branch and
     * the click does nothing.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Kind 0 starts the asynchronous service call and logs on every tap. The callback
                // gets both the view and the entrance, and the same entrance supplies shoot_way
                // for click_record_entrance.
                val entrance = target as RecordEntrance
                val service = ServiceManager.get().getService(IExternalService::class.java)
                service.asyncService(view.context, "", RecordEntranceServiceCallback(view, entrance))
                // ParamBuilder collects the encoded key/value pairs, and its values map is what
                // EventTracker receives.
                val params = ParamBuilder()
                params.putEncoded("shoot_way", entrance.shootWay)
                EventTracker.logEvent("click_record_entrance", params.values)
            }
            1 -> (target as UserListActivity).finish()
            // Kinds 2, 3 and 4 hand the stored () -> Unit and the view to three separate helper
            // functions on AwS435S0200000_39_I1.
            2 -> AwS435S0200000_39_I1.`_lambda$semisugar$invoke$lambda$2$lambda$1$lambda$0$0$0`(target as () -> Unit, view)
            3 -> AwS435S0200000_39_I1.`_lambda$semisugar$invoke$lambda$2$lambda$1$lambda$0$0$1`(target as () -> Unit, view)
            4 -> AwS435S0200000_39_I1.`_lambda$semisugar$invoke$lambda$2$lambda$1$lambda$0$0$2`(target as () -> Unit, view)
            5 -> {
                // Kind 5 starts a still capture by running the Camera2 auto-exposure precapture
                // sequence.
                val fragment = target as NativeCameraPictureTakingFragment
                // isTakingPicture is set before any camera work, so further taps while it is true
                // fall through without starting a second capture.
                if (!fragment.isTakingPicture) {
                    fragment.isTakingPicture = true
                    try {
                        // Maps flashMode to a CONTROL_AE_MODE value by ordinal. Ordinal 0 gives 3
                        // (ON_ALWAYS_FLASH), ordinal 1 gives 2 (ON_AUTO_FLASH) and any other
                        // ordinal gives 1 (ON, no flash); for example, ordinal 1 yields num = 2.
                        val ordinal = fragment.flashMode.ordinal
                        val num = if (ordinal != 0) {
                            if (ordinal != 1) 1 else 2
                        } else {
                            3
                        }
                        // Surface, camera device, request builder and capture session are checked
                        // in turn. The first null ends the click with a plain return, and no
                        // capture is submitted.
                        val surface = fragment.imageSurface
                        if (surface != null) {
                            val cameraDevice = fragment.cameraDevice
                            if (cameraDevice != null) {
                                // Template 1 is CameraDevice.TEMPLATE_PREVIEW, and the request
                                // targets only the image surface.
                                val createCaptureRequest = cameraDevice.createCaptureRequest(1)
                                if (createCaptureRequest != null) {
                                    createCaptureRequest.addTarget(surface)
                                    // In Camera2, AF mode 4 is CONTINUOUS_PICTURE and AWB mode 1
                                    // is AUTO.
                                    createCaptureRequest.set(CaptureRequest.CONTROL_AF_MODE, 4)
                                    createCaptureRequest.set(CaptureRequest.CONTROL_AE_MODE, num)
                                    createCaptureRequest.set(CaptureRequest.CONTROL_AWB_MODE, 1)
                                    // The crop region is the sensor array rectangle scaled by
                                    // RectUtils from currentZoom against maxZoom, so the capture
                                    // uses the current zoom level.
                                    createCaptureRequest.set(CaptureRequest.SCALER_CROP_REGION, RectUtils.scaleRect(fragment.sensorArraySize, fragment.currentZoom, fragment.maxZoom))
                                    // Trigger 1 is PRECAPTURE_TRIGGER_START. captureState moves to
                                    // STATE_WAITING_PRECAPTURE before the request is submitted, so
                                    // it is already set when results reach captureCallback.
                                    createCaptureRequest.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, 1)
                                    fragment.captureState = CaptureState.STATE_WAITING_PRECAPTURE
                                    val session = fragment.captureSession
                                    if (session != null) {
                                        // The request runs once, and its results are delivered to
                                        // captureCallback on backgroundHandler.
                                        session.capture(createCaptureRequest.build(), fragment.captureCallback, fragment.backgroundHandler)
                                        return
                                    }
                                }
                                return
                            }
                            return
                        }
                        return
                    } catch (e: Exception) {
                        // Any exception thrown while building or submitting the request, such as
                        // from createCaptureRequest, is passed to onCaptureError.
                        StringBuilderUtils.release(StringBuilderUtils.acquire().append("Error: ").append(e.message))
                        fragment.onCaptureError(e)
                        return
                    }
                }
            }
            6 -> {
                // Kind 6 toggles between front and back camera with xor true. isSwitchingCamera is
                // set first, so taps are ignored while it stays true. The camera flag is flipped
                // before closeCamera and openCamera run.
                val fragment = target as NativeCameraPictureTakingFragment
                if (!fragment.isSwitchingCamera) {
                    fragment.isFrontCamera = fragment.isFrontCamera xor true
                    fragment.isSwitchingCamera = true
                    fragment.closeCamera()
                    fragment.openCamera()
                }
            }
            7 -> {
                // Kind 7 queues work for the fragment with code 99 on CameraExecutor, then closes
                // the page on the calling thread without waiting for that work.
                CameraExecutor.execute(AwS542S0100000_39_I1(target as NativeCameraPictureTakingFragment, 99))
                (target as NativeCameraPictureTakingFragment).closePage()
            }
            // Kind 8 forwards to the hosting activity's back handling; a fragment with no activity
            // does nothing.
            8 -> {
                (target as KidsDraftVideoFeedFragment)?.activity?.onBackPressed()
            }
            9 -> {
                // Kind 9 cancels a video download. 8 equals View.GONE, so the progress view is
                // hidden and takes no layout space.
                ViewUtils.setVisibility((target as VideoDownloadProgressWidget).mDownloadProgressViewRoot, 8)
                ShootFeature.cancelDownload()
                // After these writes DownloadState holds status 3, progress 0 and no error.
                // DownloadStateEvent is posted only after them, so observers reading DownloadState
                // see those final values.
                DownloadState.status = 1
                DownloadState.progress = 0
                DownloadState.lastError = null
                DownloadState.status = 3
                DownloadState.progress = 0
                DownloadState.lastError = null
                EventBus.post(DownloadStateEvent())
                // The notifier reset and the widget's cancel callback follow the event, and the
                // cancel is logged last.
                DownloadNotifier.reset()
                (target as VideoDownloadProgressWidget).videoDownloadClickListener?.onDownloadCancel()
                VideoDownloadProgressWidget.logDownloadCancel()
            }
            10 -> {
                // Kind 10 finishes the activity returned by resolveActivity when there is one, and
                // reports exit on the OCR activity in either case.
                val activity = target as CardOcrActivity
                activity.resolveActivity(activity)?.finish()
                activity.reportExit()
            }
            // Kind 11 finishes the scan with codes 0 and 105, the message "manually input" and
            // source "scan". It then logs enter_card_manually under payin_checkout_ocr.
            11 -> {
                (target as CardOcrActivity).finishWithResult(0, 105, "manually input", null, "scan")
                BankCardOcrSdk.logEvent(BankCardOcrSdk.shared, "payin_checkout_ocr", "enter_card_manually", null, null, null, 60)
            }
            // Kind 12 runs the optional dismiss callback and logs "back" under info_confirm_ocr.
            12 -> {
                (target as OcrResultFragment).onDismiss?.invoke()
                BankCardOcrSdk.logEvent(BankCardOcrSdk.shared, "info_confirm_ocr", "back", null, null, null, 60)
            }
            // Kind 13 opens the album picker and logs "album".
            13 -> {
                (target as CardOcrActivity).openAlbum()
                BankCardOcrSdk.logEvent(BankCardOcrSdk.shared, "payin_checkout_ocr", "album", null, null, null, 60)
            }
            14 -> {
                // Kind 14 confirms the OCR result: it dismisses first, then reports the result and
                // logs the comparison.
                val fragment = target as OcrResultFragment
                fragment.onDismiss?.invoke()

                // When the fragment has no scanData, a fresh OcrCardInfo is filled instead. The
                // callback therefore always receives an object carrying the view model's raw text,
                // date, language and final result text.
                val scanData = fragment.scanData ?: OcrCardInfo()
                scanData.rawText = fragment.viewModel.rawText.value
                scanData.rawDate = fragment.viewModel.rawDate.value
                scanData.rawLanguage = fragment.viewModel.rawLanguage.value
                scanData.resultText = fragment.viewModel.resultText

                // The result is reported with codes 1 and 1 and an empty message. The source comes
                // from the "ocr_source_type" argument and falls back to "scan" when arguments or
                // the key are missing.
                fragment.callback?.onResult(1, 1, "", scanData, fragment.arguments?.getString("ocr_source_type") ?: "scan")

                // Three comparisons are logged: result text against raw text with all spaces
                // stripped from both, result title against raw date, and result subtitle against
                // raw language.
                BankCardOcrSdk.logEvent(BankCardOcrSdk.shared, "info_confirm_ocr", "next",
                    fragment.viewModel.compareTexts(fragment.viewModel.resultText?.replace(" ", ""), fragment.viewModel.rawText.value?.replace(" ", "")),
                    fragment.viewModel.compareTexts(fragment.viewModel.resultTitle, fragment.viewModel.rawDate.value),
                    fragment.viewModel.compareTexts(fragment.viewModel.resultSubtitle, fragment.viewModel.rawLanguage.value),
                    4)
            }
            15 -> {
                // Kind 15 retries loading the panel. The retry view is made unclickable and its
                // listener removed before loading starts, so a second tap cannot start another
                // refresh.
                val panel = target as MusicCollectionPanel
                panel.retryView?.let {
                    it.isClickable = false
                    ViewUtils.setOnClickListener(it, null)
                }
                panel.showLoading()
                panel.listener?.refreshData()
            }
            // Kind 16 runs the close callback with the sheet's root view first, then dismisses the
            // sheet.
            16 -> {
                (target as ShopifySkuCheckoutBottomSheet).run {
                    params.onCloseIconClickAction?.invoke(sheetRootView)
                    sheetController.dismiss(null)
                }
            }
            // Kinds 17 and 18 step the quantity by -1 and +1 through updateQuantity.
            17 -> (target as ShopifySkuCheckoutBottomSheet).updateQuantity(-1)
            18 -> (target as ShopifySkuCheckoutBottomSheet).updateQuantity(1)
            19 -> {
                // Kind 19 handles the checkout button. Query parameters of the original pdpUrl are
                // collected first so buildAdUrl can carry them over to the checkout link.
                val originUrl = UriQueryUtils.getQueryParameters(UriProtector.parse((target as ShopifySkuCheckoutBottomSheet).params.pdpUrl))

                // checkOutUrl is null when no IAdWebUtils implementation is found.
                val checkOutUrl = pluggableSpi(IAdWebUtils::class.java)?.run {
                    val baseUrl = (target as ShopifySkuCheckoutBottomSheet).run {
                        // The cart URL needs product details and a variant id, taking the selected
                        // variant or else the first available one. Without either, an empty base
                        // URL is handed to buildAdUrl.
                        productDetail?.run {
                            // This local productId is the host that getShopHost takes from pdpUrl.
                            // It is separate from sheet.productId, which is logged below.
                            val productId = ShopifyUrlUtils.getShopHost(params.pdpUrl)
                            val variantId = selectedOrFirstAvailableVariant.variantId
                            if (variantId != null) ShopifyUrlUtils.buildCartUrl(quantity, productId, variantId) ?: "" else ""
                        } ?: ""
                    }
                    buildAdUrl(
                        baseUrl,
                        (target as ShopifySkuCheckoutBottomSheet).params.awemeRawAd,
                        originUrl
                    )
                }

                // Sheets opened from "iab_ai_pdp" or "iab_ai_agent" close themselves and post the
                // source event, then the URL event, on EventBus. Any other source passes a
                // non-null URL and the root view to onCheckout, and a null URL skips the callback.
                if ((target as ShopifySkuCheckoutBottomSheet).params.from == "iab_ai_pdp" || (target as ShopifySkuCheckoutBottomSheet).params.from == "iab_ai_agent") {
                    (target as ShopifySkuCheckoutBottomSheet).run {
                        params.onCloseIconClickAction?.invoke(sheetRootView)
                        sheetController.dismiss(null)
                        EventBus.post(AiPdpCheckoutFromEvent(params.from))
                        EventBus.post(AiPdpCheckoutUrlEvent(checkOutUrl))
                    }
                } else {
                    checkOutUrl?.let { url ->
                        (target as ShopifySkuCheckoutBottomSheet).params.onCheckout?.invoke(
                            url,
                            (target as ShopifySkuCheckoutBottomSheet).sheetRootView
                        )
                    }
                }
                // sku_checkout_button_click is sent for every source, even when checkOutUrl is
                // null. Missing product details leave the variant, name, price and option fields
                // null.
                val sheet = target as ShopifySkuCheckoutBottomSheet
                val params = sheet.params
                val productId = sheet.productId
                val data = sheet.productDetail
                val event = EventBuilderFactory.create("draw_ad", "sku_checkout_button_click", params.awemeRawAd)
                event.appendParam(params.from, "sku_enter_from")
                event.appendParam(checkOutUrl, "checkout_url")
                event.appendParam(productId, "product_id")
                event.appendParam(params.pdpUrl, "pdp_url")
                event.appendParam(data?.selectedOrFirstAvailableVariant?.variantId, "variant_id")
                event.appendParam(data?.title, "product_name")
                event.appendParam(data?.selectedOrFirstAvailableVariant?.price, "price")
                event.appendParam(data?.selectedOrFirstAvailableVariant?.currency, "currency")
                event.appendParam(data?.selectedOrFirstAvailableVariant?.available, "available")
                event.appendParam(data?.selectedOrFirstAvailableVariant?.imageUrl, "icon_url")
                // The options list is serialized to a JSON string and logged next to its size.
                event.appendParam(JsonParser2.toJsonString(data?.options), "options")
                event.appendParam(data?.options?.size, "options_size")
                event.send()
            }
            // Kind 20 sets the sheet's status to 999 and then runs the optional fallback action.
            20 -> {
                (target as ShopifySkuCheckoutBottomSheet).apply {
                    updateStatus(999)
                    params.onFallBackAction?.invoke()
                }
            }
            // Kinds 21, 22, 27, 28 and 29 forward straight to the holder's onClick with the
            // clicked view.
            21 -> (target as MusicItemViewHolder).onClick(view)
            22 -> (target as MusicItemViewHolder).onClick(view)
            23 -> {
                (target as MusicItemViewHolder).run {
                    // Kind 23 does not select private music. It shows a toast built from a string
                    // resource id and logs add_private_music; other music goes to onClick.
                    if (isPrivate()) {
                        val toast = ToastBuilder(view)
                        toast.setText(2131831180)
                        toast.show()
                        val params = ParamBuilder()
                        params.putEncoded("enter_from", "change_music_page")
                        EventTracker.logEvent("add_private_music", params.values)
                    } else {
                        onClick(view)
                    }
                }
            }
            // Kind 24 forwards the clicked view to the extended holder's onClick.
            24 -> (target as ExtendedMusicItemViewHolder).onClick(view)
            25 -> {
                (target as MusicItemViewHolder).run {
                    // Kind 25 always performs the click. Private music additionally logs
                    // play_private_music after it.
                    onClick(view)
                    if (isPrivate()) {
                        val params = ParamBuilder()
                        params.putEncoded("enter_from", "change_music_page")
                        EventTracker.logEvent("play_private_music", params.values)
                    }
                }
            }
            // Kind 26 passes the holder's itemRootView instead of the clicked view, so the holder
            // handles the tap as one on the whole row.
            26 -> {
                (target as ExtendedMusicItemViewHolder).onClick((target as ExtendedMusicItemViewHolder).itemRootView)
            }
            27 -> (target as MusicItemViewHolder).onClick(view)
            28 -> (target as MusicItemViewHolder).onClick(view)
            29 -> (target as MusicItemViewHolder).onClick(view)
            // Kind 30 calls onIconClick only when a listener is set, and the cast requires that
            // listener to be a DefaultMusicIconClickListener. The holder, icon view and music
            // model are passed.
            30 -> (target as MusicIconItemViewHolder).run {
                iconClickListener?.let { (it as DefaultMusicIconClickListener).onIconClick(this, iconView, musicModel) }
            }
            31 -> {
                // Kind 31 drops debounced taps. The item listener gets a null parent, a null item
                // and position 0.
                if (!ClickDebouncer.isFastClick(view)) {
                    (target as MusicTabItemViewHolder).itemClickListener?.onItemClick(null, view, null, 0)
                }
            }
            32 -> {
                // Kind 32 drops debounced taps and acts only for the tv_title_right view when a
                // title listener exists. It opens the music detail list for the widget's tab.
                if (!ClickDebouncer.isFastClick(view)) {
                    (target as MusicClassTitleViewHolder).titleClickListener?.let { qb ->
                        if (view.id == R.id.tv_title_right) {
                            val intent = Intent(qb.widget.hostContext, MusicDetailListActivity::class.java).apply {
                                // music_type is fixed at 4. The other extras copy the widget's
                                // music type, scene, duration limits and tab name.
                                putExtra("music_type", 4)
                                putExtra("com.ss.android.ugc.aweme.intent.extra.EXTRA_MUSIC_TYPE", qb.widget.musicType)
                                putExtra("sound_page_scene", qb.widget.soundPageScene)
                                putExtra("max_video_duration", qb.widget.maxVideoDuration)
                                putExtra("shoot_video_length", qb.widget.shootVideoLength)
                                // The collection type extra is set to 100 only when
                                // MusicSheetHelper enables the widget's collection type.
                                if (MusicSheetHelper.isEnabled(qb.widget.collectionType)) {
                                    putExtra("more_tab_music_sheet_collection_type", 100)
                                }
                                putExtra("extra_key_from_page", "song_selection_page")
                                putExtra("tab_name", qb.widget.tabName)
                                // key_show_lyric_tag is read from extraParams and may be null.
                                putExtra("key_show_lyric_tag", qb.widget.extraParams.get("key_show_lyric_tag") as Boolean?)
                            }
                            // The detail page starts with the widget's requestCode. The click is
                            // then logged as playlist_click_more from change_music_page with the
                            // tab name.
                            qb.widget.startMusicDetail(intent, qb.widget.requestCode)
                            LynxPageConstants.logPlaylistClick(
                                -1, "", "playlist_click_more", "", "change_music_page", "",
                                qb.widget.tabName, -1, "song_selection_page"
                            )
                        }
                    }
                }
            }
            // Kinds 33 to 38 post a named MusicListAction on the header's actionChannel. Kinds 33
            // and 34 post the same "import_sound_from_video_click" action.
            33 -> (target as MusicActionHeaderViewHolder).actionChannel.post(MusicListAction("import_sound_from_video_click"))
            34 -> (target as MusicActionHeaderViewHolder).actionChannel.post(MusicListAction("import_sound_from_video_click"))
            35 -> (target as MusicActionHeaderViewHolder).actionChannel.post(MusicListAction("import_sounds_from_device_click"))
            // Kind 36 posts only when actionChannel is non-null.
            36 -> (target as MusicActionHeaderViewHolder).run {
                actionChannel?.post(MusicListAction("close_unlimited_music_tips"))
            }
            37 -> (target as MusicActionHeaderViewHolder).actionChannel.post(MusicListAction("allow_access_button_click"))
            38 -> (target as MusicActionHeaderViewHolder).actionChannel.post(MusicListAction("local_edit_click"))
            // Kind 39 passes the holder's collection item to the panel listener, but only when
            // both the adapter's item listener and the panel listener exist.
            39 -> (target as MusicCollectionViewHolder).run {
                musicAdapter.itemClickListener?.let { qb ->
                    val collection = collectionItem
                    layoutPosition
                    qb.panel.listener?.onCollectionClick(collection)
                }
            }
            40 -> {
                // Kind 40 treats a tap that ends a drag (hasMoved) as no click, and drops
                // debounced taps. Only after both checks pass is CARD_CLICK logged and
                // handleClick(true) run.
                val dragHelper = (target as LiveAdCardWidget).dragHelper
                if (dragHelper != null && dragHelper.hasMoved) {
                    return
                }
                if (ClickDebouncer.isFastClick(view)) {
                    return
                }
                (target as LiveAdCardWidget).adLogger?.logAd(LiveCardAdEvent.CARD_CLICK as AdEventType)
                (target as LiveAdCardWidget).handleClick(true)
            }
            41 -> {
                // Kind 41 has no drag check and logs BUTTON_CLICK before the same
                // handleClick(true).
                if (!ClickDebouncer.isFastClick(view)) {
                    (target as LiveAdCardWidget).adLogger?.logAd(LiveCardAdEvent.BUTTON_CLICK as AdEventType)
                    (target as LiveAdCardWidget).handleClick(true)
                }
            }
            // Kind 42 retries the discover list the same way as kind 15. The retry view is
            // disabled, loading is shown, then the presenter refreshes with the fragment's
            // requestType.
            42 -> {
                (target as BaseDiscoverMusicFragment).run {
                    retryView?.let {
                        it.isClickable = false
                        ViewUtils.setOnClickListener(it, null)
                    }
                    showLoading()
                    presenter?.refresh(requestType)
                }
            }
            // Kind 43 delegates the retry entirely to the tab fragment's retryLoad.
            43 -> (target as BaseNewMusicTabFragment).retryLoad()
            44 -> {
                (target as MusicClassDetailFragment).run {
                    // Kind 44 acts only when "non_standard_ad_music_list_style" is not 1, with 0
                    // as the default. It logs click_ad_sticker with the category, then tries the
                    // ad's open URL. The web URL and title are used only when that attempt returns
                    // false.
                    if (SettingsManager2.getInstance().getIntValue(31744, 0, "non_standard_ad_music_list_style", true) != 1) {
                        val map = HashMap<String, String?>()
                        map.put("enter_from", "change_music_page")
                        map.put("category_name", categoryName)
                        EventTracker.logEvent("click_ad_sticker", map)
                        if (!CommerceServiceImpl.getInstance().tryOpenAdOpenUrl(context, adMusicCategory.ad.openUrl)) {
                            CommerceServiceImpl.getInstance().openAdWebUrl(context, adMusicCategory.ad.webUrl, adMusicCategory.ad.webTitle)
                        }
                    }
                }
            }
            // Kinds 45 to 49 act on a LoadingDialogHost; kind 45 only dismisses it.
            45 -> (target as LoadingDialogHost).dismiss()
            46 -> {
                (target as LoadingDialogHost).apply {
                    // Kind 46 routes to schema when present and logs the click either way.
                    schema?.let { url -> SmartRouter.buildRoute(activity, url).open() }
                    LiveEntranceMob.logClick(enterFrom, anchorId, requestId)
                }
            }
            47 -> {
                (target as LoadingDialogHost).apply {
                    // Kind 47 opens the live room only when isLive is true and room id, anchor
                    // user id and live room are all non-null. The click is logged regardless.
                    if (isLive) {
                        val room = roomId
                        if (room != null) {
                            val anchor = anchorUserId
                            if (anchor != null) {
                                val struct = liveRoom
                                if (struct != null) {
                                    LiveRoomRouter.openLiveRoom(activity, enterFrom, room, anchor, struct)
                                }
                            }
                        }
                    }
                    LiveEntranceMob.logClick(enterFrom, anchorId, requestId)
                }
            }
            48 -> {
                (target as LoadingDialogHost).apply {
                    // Kind 48 first reads the "url" query parameter from schema. runCatching turns
                    // any failure while parsing into null, which falls through to routing schema.
                    kotlin.runCatching { UriProtector.parse(UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(UriProtector.parse(schema) , "url")) }.getOrNull()?.let { uri ->
                        val service = ServiceManager.get().getService(ICrossPlatformLegacyService::class.java)
                        // Both canHandle and open must return true. The click is then logged and
                        // the method returns, so the schema route below is skipped and the click
                        // is logged only once.
                        if (service.canHandle(uri) && service.open(activity, uri)) {
                            LiveEntranceMob.logClick(enterFrom, anchorId, requestId)
                            return
                        }
                    }
                    schema?.let { url -> SmartRouter.buildRoute(activity, url).open() }
                    LiveEntranceMob.logClick(enterFrom, anchorId, requestId)
                }
            }
            49 -> {
                (target as LoadingDialogHost).apply {
                    // Kind 49 follows the anchor through liveRouter, passing two DispatchFunction
                    // callbacks built on this host with codes 30 and 31.
                    liveRouter.followUser(
                        secUserId,
                        anchorId,
                        followSource,
                        true,
                        DispatchFunction(this, 30),
                        DispatchFunction(this, 31)
                    )
                }
            }
            // Kind 50 calls the stored function with the clicked view.
            50 -> (target as Function1<View?, Unit>).invoke(view)
            51 -> {
                (target as CommerceAiPdpFragment).run {
                    // Kinds 51 to 53 record closeMethod on the fragment before acting. For
                    // "close_half" and "close_full" the fragment is then dismissed in the default
                    // mode.
                    closeMethod = "close_half"
                    FragmentNavigator.dismiss(
                        this,
                        SheetDismissMode.DEFAULT
                    )
                }
            }
            52 -> {
                (target as CommerceAiPdpFragment).run {
                    closeMethod = "close_full"
                    FragmentNavigator.dismiss(
                        this,
                        SheetDismissMode.DEFAULT
                    )
                }
            }
            53 -> {
                (target as CommerceAiPdpFragment).run {
                    // Kind 53 sets "auto" and logs an expand from "button" with the enter source,
                    // refer and aweme. It then calls onExpandAction with an empty string; missing
                    // enterParams leaves refer and model null and skips the action.
                    closeMethod = "auto"
                    val model = enterParams?.aweme
                    AiPdpMob.logExpand("button", enterSource, enterParams?.refer, model)
                    enterParams?.onExpandAction?.invoke("")
                }
            }
            // Kind 54 calls onExpandAction on the params directly, without logging or setting
            // closeMethod.
            54 -> (target as AiPdpEnterParams).onExpandAction?.invoke("")
        }
    }

}
