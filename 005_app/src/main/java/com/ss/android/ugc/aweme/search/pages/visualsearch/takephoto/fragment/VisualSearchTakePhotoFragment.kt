/*
 * Runs a camera page for visual search, where a photo is taken or an image is picked and then
 * opened on a result page. onCreate copies the entry parameters from the fragment arguments, or
 * else from the activity intent, into the take-photo view model, records camera and album access,
 * and may preload the camera. onViewCreated wires the click handlers, restyles the controls,
 * starts the preview or asks for the camera permission, and subscribes handlers to view-model
 * properties for captures, album and product picks, flash, and permission changes. Captured
 * bitmaps reach submitPhotoSearch, which sends performance and click events, builds the request,
 * context and UI models, and asks the visual search service to open the result page. Stay time is
 * kept in pageTiming, which is reported and cleared by reportPageStay. onDestroyView disposes the
 * activity-event subscription and the layout listener.
 */
package com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.fragment

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.SAFTikTokFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.bpea.basics.Cert
import com.bytedance.bpea.basics.findCert
import com.bytedance.bpea.cert.token.TokenCert
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.offline.search.debug.IVisualSearchDebugService
import com.ss.android.ugc.aweme.search.ISearchService
import com.ss.android.ugc.aweme.search.model.ApiRequestParams
import com.ss.android.ugc.aweme.search.model.VisualSearchContextModel
import com.ss.android.ugc.aweme.search.model.VisualSearchEnterModel
import com.ss.android.ugc.aweme.search.model.VisualSearchFeedVideoViewModel
import com.ss.android.ugc.aweme.search.model.VisualSearchResultPageModel
import com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.album.AlbumVM
import com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.album.IExtendAlbumAbility
import com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.camera.CameraPreviewAssem
import com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.camera.ability.ICameraAbility
import com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.permission.IPermissionSettingsAbility
import com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.permission.PermissionVM
import com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.scope.TakePhotoFragmentScope
import com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.vm.VisualSearchTakePhotoVM
import com.ss.android.ugc.aweme.vision.model.PhotoSearchEnterParams
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import shared.AbilityBinder
import shared.AbilityHelper
import app.ui.AbilityHost2
import shared.AbilityLoadCallback
import shared.AbilityLoadListener
import shared.AbilityLocator
import app.ui.ActivityBinder
import shared.ActivityEventSource
import shared.ActivityHost
import shared.ActivityProviderHost
import app.ui.ActualReceiver
import shared.AlbumClickHandler
import shared.AlbumPermissionChangeHandler
import shared.AlbumSelectHandler
import shared.AlbumVMHostProvider
import shared.AlbumVMKeyFactory
import shared.AlbumVMOwnProvider
import shared.AlbumVMSharedProvider
import shared.AlbumVMStateInit
import shared.AssemFragmentExt
import app.ui.AsyncValue
import shared.BackClickHandler
import app.ui.BitmapEndEvent
import app.ui.BottomMarginUpdater
import shared.CameraAccess
import shared.CameraEntryKind
import app.ui.CameraFeatureCheck
import app.ui.CameraIsCameraGrantedAltGetter
import shared.CameraOptProvider
import shared.CameraPerfEvent
import shared.CameraPermissionChangeHandler
import app.ui.CameraPermissionCheck
import shared.CameraPreloadFlag
import shared.CameraViewfinderView
import app.ui.CapturedBitmapHandler
import shared.Combiner2
import shared.Combiner3
import shared.Combiner4
import shared.Combiner5
import shared.ConstraintLayoutParams
import app.ui.ContextUtils
import shared.CutoutInsetsListener
import app.ui.DefaultConfigProvider4
import shared.DefaultVMFactoryProvider
import app.ui.DimenUtils
import app.ui.Dispatcher6
import shared.Disposable2
import app.ui.DpConverter
import app.ui.EntrySource
import shared.EntryTypeMapper
import app.ui.FeatureFlags10
import app.ui.FeedVisionSource
import shared.FlashClickHandler
import shared.FlowScope
import shared.FragmentLifecycleHelper
import shared.HolderProducer
import shared.HostLifecycleOwnerProducer
import shared.HostScope
import shared.HostStoreOwnerProducer
import shared.InsetsCompat
import app.ui.InverseFlagSetter
import app.ui.IsAlbumGrantedProperty
import app.ui.IsAlbumPartialGrantedProperty
import app.ui.LifecycleOwnerHolder
import shared.ListConstants
import app.ui.ListenerRegistry
import shared.OwnScope
import shared.PageInitEvent
import shared.PageStayEvent
import shared.PageTiming
import shared.PageViewEvent
import shared.Pair2
import shared.PermissionSettingsIntents
import app.ui.PermissionStateUpdater
import shared.PermissionVMHostProvider
import shared.PermissionVMKeyFactory
import shared.PermissionVMOwnProvider
import shared.PermissionVMSharedProvider
import shared.PermissionVMStateInit
import shared.PreloadPreviewCallback
import shared.ProductCardFlag
import shared.ProductSelectHandler
import app.ui.QrScanAlbumSelectEventGetter
import app.ui.QrScanIsFlashOnGetter
import app.ui.QrScanProductSelectEventGetter
import shared.Quad
import shared.ReceiverHolder
import shared.ReceiverProducer
import shared.ResultEntrySource
import shared.ReturnEvent
import shared.SceneFeatureCheck
import app.ui.ScopeChecker
import shared.ScopeProducer
import app.ui.ScopeProvider
import shared.ScopeWithOwner
import app.ui.ScreenUtils2
import shared.SearchConfig
import shared.SearchRequestIds
import shared.SelectionCallbackHandler
import shared.SettingsResultCallback
import shared.SettingsResultContract
import shared.SharedAssemVMLazy
import app.ui.ShotEventProperty
import shared.ShutterClickHandler
import app.ui.SubscribeConfig2
import shared.SubscribeConfigFactory
import app.ui.SubscribeHelper
import app.ui.Subscription2
import shared.TakePhotoLifecycleCallback
import shared.TakePhotoPageComponent
import shared.TakePhotoVMHostProvider
import shared.TakePhotoVMKeyFactory
import shared.TakePhotoVMOwnProvider
import shared.TakePhotoVMSharedProvider
import shared.TakePhotoVMStateInit
import shared.ToastBuilder
import app.ui.TorchIconUpdater
import shared.Triple2
import app.ui.Tuple52
import shared.UploadButtonEvent
import app.ui.UploadCallback2
import shared.ViewHooks
import app.ui.ViewModelHost
import app.ui.ViewState
import shared.ViewfinderLayoutListener
import app.ui.VisualSearchSceneRatios
import app.ui.VisualSearchServiceHolder

/**
 * The fragment is its own host for view models, abilities and subscriptions: the lifecycle-owner,
 * receiver and holder members below all return this instance, so any subscription made through it
 * is tied to the fragment.
 */
class VisualSearchTakePhotoFragment : SAFTikTokFragment(), ViewModelHost, IPermissionSettingsAbility,
    AbilityHost2, ScopeProvider {

    // View model lazies resolved according to the configured scope
    @JvmField
    val takePhotoVMLazy: AssemVMLazy<VisualSearchTakePhotoVM> = run {
        // The scope is set to OwnScope. The when checks it in order against HostScope,
        // ScopeWithOwner and OwnScope, and any other value throws IllegalArgumentException, so
        // changing this value picks which store and lifecycle own the view model.
        val scope: Any = OwnScope
        val vmClass = VisualSearchTakePhotoVM::class
        // The key factory and state initialiser are shared by every branch, so the view-model key
        // and initial state do not depend on the scope that is chosen.
        val keyFactory = TakePhotoVMKeyFactory(vmClass)
        val stateInit = TakePhotoVMStateInit
        when {
            // The host branch takes the store owner and lifecycle owner from the host, and passes
            // true to each receiver, scope and holder producer.
            scope == HostScope -> AssemVMLazy(
                AssemFragmentExt.viewModelClass(this, vmClass), keyFactory, DefaultVMFactoryProvider(),
                HostStoreOwnerProducer(this, true), HostLifecycleOwnerProducer(this, true),
                TakePhotoVMHostProvider(this), stateInit,
                ReceiverProducer(this, true), ScopeProducer(this, true), HolderProducer(this, true)
            )
            // A scope that carries its own owner goes through SharedAssemVMLazy, and the last
            // three arguments are null because no receiver, scope or holder producers are given.
            scope is ScopeWithOwner -> SharedAssemVMLazy.create(
                this, scope, AssemFragmentExt.viewModelClass(this, vmClass), keyFactory,
                TakePhotoVMSharedProvider(this), stateInit, null, null, null
            )
            // The own-scope branch uses the fragment's own store and lifecycle owner, and passes
            // false to the receiver, scope and holder producers.
            scope == OwnScope -> AssemVMLazy(
                AssemFragmentExt.viewModelClass(this, vmClass), keyFactory, DefaultVMFactoryProvider(),
                AssemFragmentExt.ownStoreOwnerProducer(this), AssemFragmentExt.ownLifecycleOwnerProducer(this),
                TakePhotoVMOwnProvider(this), stateInit,
                ReceiverProducer(this, false), ScopeProducer(this, false), HolderProducer(this, false)
            )
            else -> throw IllegalArgumentException("Do not support this scope here.")
        }
    }

    /**
     * Resolved the same way as takePhotoVMLazy, but with the PermissionVM key factory, state
     * initialiser and providers.
     */
    @JvmField
    val permissionVMLazy: AssemVMLazy<PermissionVM> = run {
        val scope: Any = OwnScope
        val vmClass = PermissionVM::class
        val keyFactory = PermissionVMKeyFactory(vmClass)
        val stateInit = PermissionVMStateInit
        when {
            scope == HostScope -> AssemVMLazy(
                AssemFragmentExt.viewModelClass(this, vmClass), keyFactory, DefaultVMFactoryProvider(),
                HostStoreOwnerProducer(this, true), HostLifecycleOwnerProducer(this, true),
                PermissionVMHostProvider(this), stateInit,
                ReceiverProducer(this, true), ScopeProducer(this, true), HolderProducer(this, true)
            )
            scope is ScopeWithOwner -> SharedAssemVMLazy.create(
                this, scope, AssemFragmentExt.viewModelClass(this, vmClass), keyFactory,
                PermissionVMSharedProvider(this), stateInit, null, null, null
            )
            scope == OwnScope -> AssemVMLazy(
                AssemFragmentExt.viewModelClass(this, vmClass), keyFactory, DefaultVMFactoryProvider(),
                AssemFragmentExt.ownStoreOwnerProducer(this), AssemFragmentExt.ownLifecycleOwnerProducer(this),
                PermissionVMOwnProvider(this), stateInit,
                ReceiverProducer(this, false), ScopeProducer(this, false), HolderProducer(this, false)
            )
            else -> throw IllegalArgumentException("Do not support this scope here.")
        }
    }

    /**
     * Resolved the same way as takePhotoVMLazy, but with the AlbumVM key factory, state
     * initialiser and providers.
     */
    @JvmField
    val albumVMLazy: AssemVMLazy<AlbumVM> = run {
        val scope: Any = OwnScope
        val vmClass = AlbumVM::class
        val keyFactory = AlbumVMKeyFactory(vmClass)
        val stateInit = AlbumVMStateInit
        when {
            scope == HostScope -> AssemVMLazy(
                AssemFragmentExt.viewModelClass(this, vmClass), keyFactory, DefaultVMFactoryProvider(),
                HostStoreOwnerProducer(this, true), HostLifecycleOwnerProducer(this, true),
                AlbumVMHostProvider(this), stateInit,
                ReceiverProducer(this, true), ScopeProducer(this, true), HolderProducer(this, true)
            )
            scope is ScopeWithOwner -> SharedAssemVMLazy.create(
                this, scope, AssemFragmentExt.viewModelClass(this, vmClass), keyFactory,
                AlbumVMSharedProvider(this), stateInit, null, null, null
            )
            scope == OwnScope -> AssemVMLazy(
                AssemFragmentExt.viewModelClass(this, vmClass), keyFactory, DefaultVMFactoryProvider(),
                AssemFragmentExt.ownStoreOwnerProducer(this), AssemFragmentExt.ownLifecycleOwnerProducer(this),
                AlbumVMOwnProvider(this), stateInit,
                ReceiverProducer(this, false), ScopeProducer(this, false), HolderProducer(this, false)
            )
            else -> throw IllegalArgumentException("Do not support this scope here.")
        }
    }

    /**
     * Delegates to takePhotoVMLazy. onCreate reads it, so the view model is resolved there at the
     * latest, before any view exists.
     */
    val takePhotoVM: VisualSearchTakePhotoVM by takePhotoVMLazy

    /**
     * onViewCreated subscribes to this view model for the camera and album permission handlers.
     */
    val permissionVM: PermissionVM by permissionVMLazy

    val albumVM: AlbumVM by albumVMLazy

    /**
     * Start time and source of the current stay window. onViewCreated sets it to "enter", and
     * onResume sets it to "return" only when it is null. reportPageStay clears it only after it
     * has reported, so each window is reported at most once.
     */
    @JvmField
    var pageTiming: PageTiming? = null

    /**
     * Subscription to the activity event stream made in onViewCreated. onDestroyView disposes it
     * and sets it to null, so a recreated view subscribes afresh.
     */
    @JvmField
    var subscription: Disposable2? = null

    @JvmField
    var albumExpanded = false

    /**
     * Created once by attachViewfinder and reused on later calls. onDestroyView sets it to null,
     * so the next view gets a new viewfinder added to its own container.
     */
    @JvmField
    var viewfinderView: CameraViewfinderView? = null

    /**
     * The listener that attachViewfinder last added. It is removed before a new one is added, so
     * listeners do not stack up on the tree observer.
     */
    @JvmField
    var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Set back to false in onDestroyView together with the listener it goes with.
     */
    @JvmField
    var globalLayoutAttached = false

    /**
     * Starts as true. onResume restarts the camera preview only while this flag is true and the
     * camera permission is granted.
     */
    @JvmField
    var cameraPermissionPending = true

    /**
     * Registered while the fragment is being constructed, because the activity-result API requires
     * registration before the fragment is created. openPermissionSettings launches it, and
     * SettingsResultCallback receives the result.
     */
    @JvmField
    val settingsLauncher = registerForActivityResult(SettingsResultContract(), SettingsResultCallback(this))

    init {
        // Adds the page component when the instance is constructed, so it is present before any
        // lifecycle callback runs.
        registerPageComponent(TakePhotoPageComponent())
    }

    companion object {
        @JvmField val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjYpKD0wIGs8KCg2O2s6IDwmKSk/LC4hKyHELIOS1iPS44LTUkJjs8ZiM+KCg+LSs4Zxk6OzAtJRw2KTcvIRsyIyAcISAnJwM+KCg+LSs4"

        /**
         * Sets alpha to 1.0 when enabled and 0.34 when disabled. For example, enabled = false dims
         * the shutter view and the album view and makes both unclickable. A third view is only
         * dimmed. The shutter view and the last view get applyVisibility(0, …) whatever the value
         * of enabled. Views that are not found are skipped.
         */
        @JvmStatic
        fun setControlsEnabled(view: View, enabled: Boolean) {
            val alpha = if (enabled) 1.0f else 0.34f

            // This view is the one that onViewCreated gives ShutterClickHandler.
            view.findViewById<View>(2114060295)?.let {
                ViewHooks.setAlpha(it, alpha)
                ViewHooks.applyVisibility(0, it)
                it.isClickable = enabled
            }

            // This view is the one that onViewCreated gives AlbumClickHandler.
            view.findViewById<View>(2114060333)?.let {
                ViewHooks.setAlpha(it, alpha)
                it.isClickable = enabled
            }

            view.findViewById<View>(2131398711)?.let {
                ViewHooks.setAlpha(it, alpha)
            }

            view.findViewById<View>(2114060492)?.let {
                ViewHooks.applyVisibility(0, it)
            }
        }

        /**
         * Takes a bitmap that was captured or picked and either opens the result page or, when the
         * feature flag is off, drops the capture and restarts the preview. entryType selects every
         * event name, source string and upload kind below. businessTag, missionId and saveBtmToken
         * are optional and default to null.
         */
        @JvmStatic
        fun submitPhotoSearch(
            fragment: VisualSearchTakePhotoFragment,
            bitmap: Bitmap,
            entryType: CameraEntryKind,
            businessTag: String? = null,
            missionId: String? = null,
            saveBtmToken: String? = null
        ) {
            // A fragment that is no longer attached returns here before anything else, and
            // pendingCapture is left as it is in that case.
            val ctx = fragment.context ?: return

            // Any exception from the flag check counts as disabled, which sends the call to the
            // else branch: toast, then preview restart.
            val bpeaFlagEnabled = try {
                FeatureFlags10.isCameraEnabled()
            } catch (e: Exception) {
                false
            }
            if (bpeaFlagEnabled) {
                // Only a camera capture resets the service state. Album and product-card entries
                // keep it.
                if (entryType == CameraEntryKind.CAMERA) {
                    VisualSearchServiceHolder.get().resetState()
                }

                val enterParams = fragment.takePhotoVM.enterParams
                // Without entry parameters no event can be sent, so the pending capture is dropped
                // and the method returns.
                if (enterParams == null) {
                    fragment.takePhotoVM.pendingCapture = null
                    return
                }

                val vm = fragment.takePhotoVM
                // The snapshot is read and cleared before reporting, so one capture produces at
                // most one performance event. For example, startMs = 1000 and now = 1450 give
                // totalMs = 450, which is passed as both durations.
                val snapshot = vm.pendingCapture
                vm.pendingCapture = null
                if (snapshot != null) {
                    val totalMs = System.currentTimeMillis() - snapshot.startMs
                    Dispatcher6.dispatch("search_visual_camera_performance", enterParams,
                        CameraPerfEvent(totalMs, totalMs, snapshot.captureSource, snapshot.isPreloaded)
                    )
                }

                // isFromBanner was set in onCreate from the photoSearchModule log parameter.
                val isSalesBanner = fragment.takePhotoVM.isFromBanner

                // The when covers every CameraEntryKind case without an else. ALBUM and ALBUM_ALT
                // map to the same names, and PRODUCT_CARD ignores the banner flag. For example,
                // ALBUM_EXPOSE from a banner gives "visual_camera_choose_album_banner_expose".
                val eventName = when (entryType) {
                    CameraEntryKind.CAMERA -> if (isSalesBanner) "visual_camera_take_photo_banner" else "visual_camera_take_photo"
                    CameraEntryKind.ALBUM -> if (isSalesBanner) "visual_camera_choose_album_banner" else "visual_camera_choose_album"
                    CameraEntryKind.ALBUM_ALT -> if (isSalesBanner) "visual_camera_choose_album_banner" else "visual_camera_choose_album"
                    CameraEntryKind.ALBUM_EXPOSE -> if (isSalesBanner) "visual_camera_choose_album_banner_expose" else "visual_camera_choose_album_expose"
                    CameraEntryKind.PRODUCT_CARD -> "visual_camera_choose_product_card_banner"
                }

                // Every album variant collapses to the single "visual_camera_choose_album" source.
                val enterFrom = when (entryType) {
                    CameraEntryKind.CAMERA -> "visual_camera_take_photo"
                    CameraEntryKind.PRODUCT_CARD -> "visual_camera_choose_product_card_banner"
                    else -> "visual_camera_choose_album"
                }

                // The e-commerce model is kept only when it is marked as a sales banner. It feeds
                // bannerId and officialShortCardId further down.
                val ecomModelIfBanner = enterParams.ecomProductModel?.takeIf { it.isSalesBanner }

                // extInfo is computed once and reused both in the bitmap-end log and in the
                // context model.
                val extInfo = VisualSearchServiceHolder.get().localizeLabel(eventName, "")

                VisualSearchServiceHolder.get().logEvent(
                    BitmapEndEvent.GET_BITMAP_END,
                    extInfo,
                    entryType == CameraEntryKind.CAMERA,
                    false,
                    null
                )

                // Stay time is reported before leaving for the result page. reportPageStay clears
                // pageTiming, so the later onDestroyView does not report the same window again.
                fragment.reportPageStay()

                // Access is coded as 1 for full, 2 for limited and 0 for none. reportPageStay and
                // onViewCreated use the same coding.
                val photoSearchAccessStatus = when {
                    CameraAccess.isFullAccess(ctx) -> 1
                    CameraAccess.isLimitedAccess(ctx) -> 2
                    else -> 0
                }
                val cameraPermissionStatus = CameraAccess.isCameraGranted(ctx)
                // Source label for the return event: "take_photo", "banner_product_card", or
                // "album" for every album variant.
                val returnEntryRef = when (entryType) {
                    CameraEntryKind.CAMERA -> "take_photo"
                    CameraEntryKind.PRODUCT_CARD -> "banner_product_card"
                    else -> "album"
                }
                Dispatcher6.dispatch("photo_search_icon_click_return", enterParams,
                    ReturnEvent(photoSearchAccessStatus, cameraPermissionStatus, returnEntryRef))

                val submitAction = when (entryType) {
                    CameraEntryKind.CAMERA -> "camera_take_photo"
                    CameraEntryKind.PRODUCT_CARD -> "camera_click_product_card"
                    else -> "camera_choose_album"
                }

                // The product card is sent as DEFAULT, and every album variant as
                // CHOOSE_FROM_ALBUM.
                val enterSource = when (entryType) {
                    CameraEntryKind.CAMERA -> UploadCallback2.TAKE_PHOTO
                    CameraEntryKind.PRODUCT_CARD -> UploadCallback2.DEFAULT
                    else -> UploadCallback2.CHOOSE_FROM_ALBUM
                }

                // The business tag is passed on only for non-camera entries, and only while
                // ListConstants.level() is above 0. Otherwise the page model gets null.
                val savedTagYieldIfTakePhoto =
                    if (entryType == CameraEntryKind.CAMERA || ListConstants.level() <= 0) null else businessTag

                // Each log parameter may be missing. The entrance and second source become empty
                // strings, while the module, middle-page id and banner params stay nullable.
                val logParams = enterParams.logParams
                val visionEnterFrom = logParams?.searchEntrance.orEmpty()
                val lastPageId = logParams?.enterFromSecond.orEmpty()
                val requestPage = logParams?.photoSearchModule
                val enterMethod = logParams?.middlePageId
                val carrierTrackInfo = logParams?.middlePageBannerParams
                val isSalesBannerCard = entryType == CameraEntryKind.PRODUCT_CARD
                val bannerId = ecomModelIfBanner?.bannerId
                // The token is used as the short-card id only when a token was given and the
                // banner model exists.
                val officialShortCardId = if (saveBtmToken != null && ecomModelIfBanner != null) saveBtmToken else null

                val currentActivity = fragment.activity
                // Everything below needs an activity. If it is null, the events above have already
                // been sent but no result page opens.
                if (currentActivity != null) {
                    // The shared config is cleared and then replaced with one that carries this
                    // bitmap and enterFrom.
                    DefaultConfigProvider4.instance = null
                    DefaultConfigProvider4.instance = SearchConfig(enterFrom, null, bitmap, 58)

                    // Usable height is the screen height minus the status bar.
                    val availableHeight = ScreenUtils2.getScreenHeight(currentActivity) -
                        ScreenUtils2.getStatusBarHeight(currentActivity)

                    // Only product-card entries scale the bitmap to the screen width. For example,
                    // a 1000×2000 bitmap on a 1080-wide window gives 2000×1080/1000 = 2160. The
                    // window width is used when it is positive, and the screen width otherwise.
                    val physicalImageHeight = if (isSalesBannerCard) {
                        val savedCoverWidth = ScreenUtils2.getWindowWidth(currentActivity)
                        val screenWidth = when {
                            savedCoverWidth > 0 -> savedCoverWidth
                            else -> ScreenUtils2.getScreenWidth(currentActivity)
                        }
                        // A zero width on either side would divide by zero or give a zero height,
                        // so the raw bitmap height is used instead.
                        if (screenWidth > 0 && bitmap.width > 0) {
                            (bitmap.height * screenWidth) / bitmap.width
                        } else {
                            bitmap.height
                        }
                    } else {
                        bitmap.height
                    }

                    // Vertical offset that centres the image in the available height
                    val extraInfo = if (physicalImageHeight >= availableHeight) {
                        // An image at least as tall as the usable height gets no offset.
                        // Otherwise, for example, 2200 usable and 1600 image give (2200 − 1600) /
                        // 2 = 300.
                        0
                    } else {
                        (availableHeight - physicalImageHeight) / 2
                    }

                    // The entry source type drives the parent request id, the scene ratio and the
                    // close-by-tail check below.
                    val entrySourceType = EntrySource.VISUAL_TAKE_PHOTO
                    // Resolved from null here, and again separately for the page model.
                    val requestId = SearchRequestIds.resolve(null)
                    val multiSceneParentRequestId = EntryTypeMapper.toRequestId(entrySourceType)
                    // Positional arguments: the event name, the last page id and the submit action
                    // appear here along with the resolved ids and missionId, and the remaining
                    // slots are fixed values.
                    val apiParams = ApiRequestParams(
                        eventName, lastPageId, submitAction, false, null, null,
                        requestId, null, false, multiSceneParentRequestId, missionId, null
                    )
                    val cameraPageTagHint = FeedVisionSource.GENERAL_VISUAL_SEARCH.value

                    val finalEnterMethod = enterMethod ?: ""

                    // Combines the log-derived fields with the banner id and short-card id.
                    // enterMethod falls back to an empty string when it is missing.
                    val contextModel = VisualSearchContextModel(
                        visionEnterFrom, enterFrom, eventName, extInfo, cameraPageTagHint,
                        null, finalEnterMethod, requestPage, null, carrierTrackInfo, bannerId, officialShortCardId
                    )

                    val entrySource = ResultEntrySource.COMMON.value
                    val ratio = VisualSearchSceneRatios.getSceneRatio(entrySourceType, null)
                    val enableCloseByTail = SceneFeatureCheck.isEnabled(entrySourceType)
                    val pageId = SearchRequestIds.resolve(null)
                    // The UI model carries the business tag chosen above, the upload kind, the
                    // scene ratio and the close-by-tail flag for this entry source.
                    val uiModel = VisualSearchResultPageModel(
                        true, entrySource, false, false, true, null, true, ratio, false,
                        pageId, null, savedTagYieldIfTakePhoto, enterSource, enableCloseByTail
                    )
                    // The centering offset computed above reaches the result page only through
                    // this model.
                    val feedVideoViewModel = VisualSearchFeedVideoViewModel(null, null, extraInfo, null)

                    val searchResultPageModel = VisualSearchEnterModel(
                        entrySourceType, apiParams, contextModel, uiModel, null, null, null,
                        feedVideoViewModel, null, null, null
                    )
                    // Hands the assembled enter model and the current activity to the service,
                    // which opens the result page.
                    VisualSearchServiceHolder.get().openResultPage(
                        currentActivity,
                        searchResultPageModel,
                        "a2270.b9734.c64798",
                        null
                    )
                }
            } else {
                // With the flag off, the capture is dropped and a toast is shown. If the camera is
                // still granted, the preview is restarted through the camera ability found from
                // the root view, so the user can try again.
                fragment.takePhotoVM.pendingCapture = null
                fragment.activity?.let { activity ->
                    val toast = ToastBuilder(activity)
                    toast.setMessage(2131836831)
                    toast.show()
                }
                if (CameraAccess.isCameraGranted(ctx)) {
                    fragment.view?.let { rootView ->
                        val cameraAbility = AbilityHelper.find(
                            AbilityLocator.fromView(rootView, null), ICameraAbility::class.java, null
                        )
                        cameraAbility?.startPreview()
                    }
                }
            }
        }
    }

    /**
     * These host members all resolve to the fragment itself. The host lifecycle owner, the host-VM
     * receiver and getAbility return null.
     */
    override val actualLifecycleOwner: LifecycleOwner
        get() = this

    override val actualLifecycleOwnerHolder: LifecycleOwnerHolder
        get() = this

    override val actualReceiver: ActualReceiver
        get() = this

    override val actualReceiverHolder: ReceiverHolder<ActualReceiver>
        get() = this

    override fun bindAbility(host: Any?, ability: Class<*>?) {
        AbilityBinder.bindAbility(this, host, ability)
    }

    override fun getAbility(clazz: Class<*>?): Any? = null

    override val hostLifecycleOwner: LifecycleOwner?
        get() = null

    override val ownLifecycleOwner: LifecycleOwner
        get() = this

    /**
     * Both scope lists are built anew on each read and contain only TakePhotoFragmentScope.
     */
    override val parentScopes: List<Class<*>>
        get() = mutableListOf<Class<*>>(TakePhotoFragmentScope::class.java)

    override val receiverForHostVM: ActualReceiver?
        get() = null

    override val scopes: List<Class<*>>
        get() = mutableListOf<Class<*>>(TakePhotoFragmentScope::class.java)

    override val uniqueOnlyDefault: Boolean
        get() = true

    override fun checkParentScope() {
        ScopeChecker.checkParentScope(this, TakePhotoFragmentScope::class.java)
    }

    override fun unbindAbility(host: Any?, ability: Class<*>?) {
        AbilityBinder.unbindAbility(this, host, ability)
    }

    /**
     * Load-listener registration does nothing here.
     */
    override fun registerAbilityLoadListener(listener: AbilityLoadListener?) {
    }

    override fun unregisterAbilityLoadListener(listener: AbilityLoadListener?) {
    }

    /**
     * Each selectSubscribe overload forwards to the SubscribeHelper call that matches its number
     * of properties, passing this fragment as the owner and the view model as the receiver. The
     * two-property overload passes them in the opposite order.
     */
    override fun <S : ViewState, A, B, C, D, E> AssemViewModel<S>.selectSubscribe(
        prop1: FlowScope<S, out A>,
        prop2: FlowScope<S, out B>,
        prop3: FlowScope<S, out C>,
        prop4: FlowScope<S, out D>,
        prop5: FlowScope<S, out E>,
        config: SubscribeConfig2<Tuple52<A, B, C, D, E>>,
        onError: Function1<in Throwable, Unit>?,
        subscriber: Combiner5<in ActualReceiver, in A, in B, in C, in D, in E, Unit>
    ): Subscription2 = SubscribeHelper.selectSubscribe5(this@VisualSearchTakePhotoFragment, this, prop1, prop2, prop3, prop4, prop5, config, onError, subscriber)

    override fun <S : ViewState, A, B, C, D> AssemViewModel<S>.selectSubscribe(
        prop1: FlowScope<S, out A>,
        prop2: FlowScope<S, out B>,
        prop3: FlowScope<S, out C>,
        prop4: FlowScope<S, out D>,
        config: SubscribeConfig2<Quad<A, B, C, D>>,
        onError: Function1<in Throwable, Unit>?,
        subscriber: Combiner4<in ActualReceiver, in A, in B, in C, in D, Unit>
    ): Subscription2 = SubscribeHelper.selectSubscribe4(this@VisualSearchTakePhotoFragment, this, prop1, prop2, prop3, prop4, config, onError, subscriber)

    override fun <S : ViewState, A, B, C> AssemViewModel<S>.selectSubscribe(
        prop1: FlowScope<S, out A>,
        prop2: FlowScope<S, out B>,
        prop3: FlowScope<S, out C>,
        config: SubscribeConfig2<Triple2<A, B, C>>,
        onError: Function1<in Throwable, Unit>?,
        subscriber: Combiner3<in ActualReceiver, in A, in B, in C, Unit>
    ): Subscription2 = SubscribeHelper.selectSubscribe3(this@VisualSearchTakePhotoFragment, this, prop1, prop2, prop3, config, onError, subscriber)

    override fun <S : ViewState, A, B> AssemViewModel<S>.selectSubscribe(
        prop1: FlowScope<S, out A>,
        prop2: FlowScope<S, out B>,
        config: SubscribeConfig2<Pair2<A, B>>,
        onError: Function1<in Throwable, Unit>?,
        subscriber: Combiner2<in ActualReceiver, in A, in B, Unit>
    ): Subscription2 = SubscribeHelper.selectSubscribe2(this, this@VisualSearchTakePhotoFragment, config, onError, subscriber, prop1, prop2)

    override fun <S : ViewState, A> AssemViewModel<S>.selectSubscribe(
        prop1: FlowScope<S, out A>,
        config: SubscribeConfig2<AsyncValue<A>>,
        onError: Function1<in Throwable, Unit>?,
        subscriber: Function2<in ActualReceiver, in A, Unit>
    ): Subscription2 = SubscribeHelper.selectSubscribe1(this@VisualSearchTakePhotoFragment, this, prop1, config, onError, subscriber)

    override fun <S : ViewState, A> AssemViewModel<S>.selectSubscribeOnAsync(
        prop1: FlowScope<S, out A>,
        config: SubscribeConfig2<AsyncValue<A>>,
        onError: Function1<in Throwable, Unit>?,
        subscriber: Function2<in ActualReceiver, in A, Unit>
    ): Subscription2 = SubscribeHelper.selectSubscribeOnAsync(this@VisualSearchTakePhotoFragment, this, prop1, config, onError, subscriber)

    override fun <S : ViewState> AssemViewModel<S>.subscribe(
        config: SubscribeConfig2<S>,
        onError: Function1<in Throwable, Unit>?,
        subscriber: Function2<in ActualReceiver, in S, Unit>
    ): Subscription2 = SubscribeHelper.subscribe(this@VisualSearchTakePhotoFragment, this, config, onError, subscriber)

    /**
     * Does nothing without a context or an activity behind it. Otherwise it launches the settings
     * intent through settingsLauncher, whose callback handles the return.
     */
    override fun openPermissionSettings() {
        val ctx = context ?: return
        val hostActivity = ContextUtils.findActivity(ctx)
        if (hostActivity != null) {
            val intent = PermissionSettingsIntents.create(hostActivity)
            settingsLauncher.launch(intent)
        }
    }

    override fun onBackPressed(): Boolean = super.onBackPressed()

    /**
     * Arguments come first. Only when they are absent are the activity intent's extras used, and
     * reading them is guarded so a failure leaves args null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var args = arguments
        if (args == null) {
            val intent = activity?.intent
            if (intent != null) {
                args = try {
                    intent.extras
                } catch (e: Exception) {
                    null
                }
            }
        }

        if (args != null) {
            // A missing value or one of another type becomes null, which also leaves
            // ecomProductModel null.
            val params = args.getSerializable("photo_search_enter_param") as? PhotoSearchEnterParams
            takePhotoVM.enterParams = params
            takePhotoVM.ecomProductModel = params?.ecomProductModel

            // The banner flag is true only when photoSearchModule equals "visual_search_banner".
            takePhotoVM.isFromBanner = (params?.logParams?.photoSearchModule == "visual_search_banner")

            // A missing value reads as 0, and 0 turns off the page-init timing report below.
            takePhotoVM.callToolsApiTime = args.getLong("intent_value_time_call_tools_api", 0L)

            // The context falls back to the activity. With neither, both the camera and album
            // flags are false.
            val ctx: Context? = this.context ?: this.activity
            takePhotoVM.isCameraGranted = ctx != null && CameraAccess.isCameraGranted(ctx)
            takePhotoVM.isAlbumAccessible =
                ctx != null && (CameraAccess.isFullAccess(ctx) || CameraAccess.isLimitedAccess(ctx))

            // Without full or limited album access, the album is disabled and marked as needing
            // permission.
            if (!takePhotoVM.isAlbumAccessible) {
                takePhotoVM.albumEnabled = false
                takePhotoVM.albumPermissionRequired = true
            }
        }

        // pageInitReported lives in the view model, so the init event is sent at most once for it.
        // For example, a call time of 5000 and now = 5800 report 800 as both durations.
        if (!takePhotoVM.pageInitReported && takePhotoVM.callToolsApiTime > 0) {
            takePhotoVM.pageInitReported = true
            val now = System.currentTimeMillis()
            takePhotoVM.pageInitTime = now
            val duration = now - takePhotoVM.callToolsApiTime
            Dispatcher6.dispatch("search_visual_camera_performance",
                takePhotoVM.enterParams, PageInitEvent("camera_page_init", duration, duration))
        }

        // Registers the page with the SDK, using the source token from the entry parameters when
        // there is one.
        BtmSDK.registerBtmPageOnCreate(this, "a2270.b8516", takePhotoVM.enterParams?.businessParams?.sourceBtmToken)

        // The camera is preloaded only when the preload flag is on and the camera was granted at
        // onCreate.
        if (CameraPreloadFlag.enabled.value && takePhotoVM.isCameraGranted) {
            context?.let { ctx ->
                val cameraRecorder = CameraPreviewAssem.createCameraPreloader(
                    ctx,
                    ScreenUtils2.getWindowWidth(ctx),
                    ScreenUtils2.getScreenHeight(ctx) - ScreenUtils2.getStatusBarHeight(ctx),
                    takePhotoVM
                )
                if (cameraRecorder != null) {
                    // The certificate is looked up by name and passed to the camera open call.
                    val cert: Cert = findCert("bpea-visual_search_take_photo_open_camera", 1476788512)
                    // Open and preview run only for a preloader that is not yet open. Each failure
                    // is caught and recorded as false rather than thrown.
                    if (!cameraRecorder.isCameraOpened) {
                        cameraRecorder.isCameraOpened = runCatching {
                            cameraRecorder.camera.open(cert)
                        }.isSuccess

                        cameraRecorder.isPreviewStarted = runCatching {
                            cameraRecorder.preview.startPreview(null, PreloadPreviewCallback(cameraRecorder))
                        }.isSuccess
                    }

                    val vm = takePhotoVM
                    val recorder = vm.cameraPreloader
                    // A different preloader replaces the stored one, and the old one is released
                    // first. The same instance is kept as it is.
                    if (recorder !== cameraRecorder) {
                        recorder?.release()
                        vm.cameraPreloader = cameraRecorder
                    }
                }
            }
        }
    }

    /**
     * Sets the view-tree lifecycle and store owners and a tag pointing back to this fragment, so
     * lookups that start from the view can find them. Any failure in this setup is swallowed and
     * the inflated view, or null, is still returned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val fragmentView: View? = ViewHooks.inflate(inflater, 2114125832, container, false)
        runCatching {
            if (fragmentView != null) {
                ViewTreeLifecycleOwner.set(fragmentView, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(fragmentView, this)
                fragmentView.setTag(2131401996, this)
                ActivityBinder.bindHostActivity(activity as? ActivityHost)
            }
        }
        return fragmentView
    }

    /**
     * Sets the tooltip text from the tooltipOpt config. The tooltip is then shown, and a
     * guidance-show event sent, only if the camera is granted, neither check is active, there are
     * no displayable products, and the search service does not ask to hide guidance.
     */
    fun updateTooltip(rootView: View) {
        val tvTooltip = rootView.findViewById<TuxTextView>(2131375438) ?: return

        val tooltipOpt = CameraOptProvider.config.value.tooltipOpt

        val text = if (tooltipOpt) {
            context?.getString(2131860822) ?: ""
        } else {
            context?.getString(2131860838) ?: ""
        }

        tvTooltip.text = text

        val isCameraGranted = CameraAccess.isCameraGranted(rootView.context)
        if (!isCameraGranted) {
            ViewHooks.setVisibility(tvTooltip, 8)
            return
        }

        // An exception from either check is ignored, and the remaining conditions still run.
        try {
            if (CameraFeatureCheck.isActive() || CameraPermissionCheck.isActive()) {
                ViewHooks.setVisibility(tvTooltip, 8)
                return
            }
        } catch (e: Exception) {}

        if (hasDisplayableProducts()) {
            ViewHooks.setVisibility(tvTooltip, 8)
            return
        }

        // If the search service cannot be obtained or throws, guidance stays enabled.
        var samplingEnable = true
        try {
            val searchService = pluggableSpi(ISearchService::class.java)
            if (searchService != null && searchService.shouldHideGuidance()) {
                samplingEnable = false
            }
        } catch (e: Exception) {}

        if (samplingEnable) {
            ViewHooks.setVisibility(tvTooltip, 0)
            Dispatcher6.dispatch("photo_search_guidance_show", takePhotoVM.enterParams, null)
        } else {
            ViewHooks.setVisibility(tvTooltip, 8)
        }
    }

    /**
     * True only when the product-card flag is on and the e-commerce model has a non-empty product
     * list. A null model or list gives false.
     */
    fun hasDisplayableProducts(): Boolean {
        return ProductCardFlag.enabled.value && takePhotoVM.ecomProductModel?.displayableProducts?.isNotEmpty() == true
    }

    /**
     * Does nothing unless the viewfinder option is on, the camera is granted and the container
     * exists. The viewfinder view is reused across calls, and the layout listener is replaced
     * rather than added again.
     */
    fun attachViewfinder(root: View) {
        if (!CameraOptProvider.config.value.viewfinderOpt) return

        if (!CameraAccess.isCameraGranted(root.context)) return

        val container = root.findViewById<FrameLayout>(2114060452) ?: return

        var cameraView = viewfinderView
        if (cameraView == null) {
            cameraView = CameraViewfinderView(root.context)
            viewfinderView = cameraView
            container.addView(cameraView)
        }

        cameraView.refresh()

        globalLayoutListener?.let { ViewHooks.removeOnGlobalLayoutListener(root.viewTreeObserver, it) }
        val listener = ViewfinderLayoutListener(this, root, container, cameraView)
        globalLayoutListener = listener
        ViewHooks.addOnGlobalLayoutListener(root.viewTreeObserver, listener)
    }

    /**
     * Duration is the elapsed time plus the time since the start. For example, elapsed 2000, start
     * 10000 and now 15000 give 7000. It is reported only when both the duration and the start time
     * are positive, and pageTiming is cleared only then.
     */
    fun reportPageStay() {
        val timing = pageTiming ?: return

        val durationMs = timing.elapsed + (System.currentTimeMillis() - timing.startTime)
        if (durationMs > 0 && timing.startTime > 0) {
            val ctx = context
            // Without a context, both statuses are reported as 0.
            val cameraPermissionStatus = if (ctx != null && CameraAccess.isCameraGranted(ctx)) 1 else 0
            val photoSearchAccessStatus = when {
                ctx == null -> 0
                CameraAccess.isFullAccess(ctx) -> 1
                CameraAccess.isLimitedAccess(ctx) -> 2
                else -> 0
            }

            val enterParams = takePhotoVM.enterParams
            val enterMethod = timing.source
            val visionEnterFrom = enterParams?.logParams?.searchEntrance.orEmpty()
            val lastPageId = enterParams?.logParams?.searchEntrance.orEmpty()
            // The middle-page id is sent as the previous request page.
            val preRequestPage = enterParams?.logParams?.middlePageId

            PageStayEvent.report(
                visionEnterFrom,
                lastPageId,
                preRequestPage,
                durationMs,
                photoSearchAccessStatus,
                cameraPermissionStatus,
                enterMethod
            )
            pageTiming = null
        }
    }

    /**
     * Stay time is reported first, while pageTiming and the context are still present. The
     * subscription and the layout listener are then released, and the viewfinder reference is
     * dropped before the super call.
     */
    override fun onDestroyView() {
        reportPageStay()

        subscription?.dispose()
        subscription = null

        // The listener is removed only when the view and its observer still exist, and it is then
        // also unregistered from ListenerRegistry.
        globalLayoutListener?.let {
            view?.viewTreeObserver?.let { obs ->
                obs.removeOnGlobalLayoutListener(it)
                ListenerRegistry.unregister(obs, it, ViewTreeObserver.OnGlobalLayoutListener::class.java)
            }
        }
        globalLayoutListener = null
        globalLayoutAttached = false
        viewfinderView = null

        super.onDestroyView()
    }

    /**
     * Stops the preview through the camera ability found from the current view. Nothing happens if
     * the view or the ability is missing.
     */
    override fun onPause() {
        super.onPause()
        view?.let { view ->
            val cameraExpand = AbilityHelper.find(AbilityLocator.fromView(view, null), ICameraAbility::class.java, null)
            cameraExpand?.stopPreview()
        }
    }

    /**
     * Starts a "return" timing window only when none is open. This happens after submitPhotoSearch
     * has reported and cleared one, but not after onViewCreated has set "enter".
     */
    override fun onResume() {
        super.onResume()
        if (pageTiming == null) {
            pageTiming = PageTiming(System.currentTimeMillis(), "return")
        }

        val ctx = context ?: return
        // The preview restarts only while cameraPermissionPending is true and the camera is
        // granted.
        if (cameraPermissionPending && CameraAccess.isCameraGranted(ctx)) {
            view?.let { v ->
                val cameraExpand = AbilityHelper.find(AbilityLocator.fromView(v, null), ICameraAbility::class.java, null)
                cameraExpand?.startPreview()
            }
        }
    }

    /**
     * Wires abilities, handlers, styling, the viewfinder and the subscriptions, then sends the
     * upload-button and page-view events and starts the "enter" timing window.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registers this fragment as the permission-settings ability in TakePhotoFragmentScope,
        // bound to the view lifecycle.
        AbilityHelper.registerAbility(this, TakePhotoFragmentScope::class.java, this, IPermissionSettingsAbility::class.java, viewLifecycleOwner, null)

        FragmentLifecycleHelper.register(this, false, null, TakePhotoLifecycleCallback(this), 3)

        val currentView = this.view
        if (currentView != null) {
            // When the extended album ability exists, it receives a selection callback, a count
            // callback that starts from the album popup's current bottom margin (0 if it has
            // none), and a visibility callback.
            val extendAlbumAbility = AbilityHelper.find(
                AbilityLocator.fromView(currentView, null), IExtendAlbumAbility::class.java, null
            )
            if (extendAlbumAbility != null) {
                extendAlbumAbility.setSelectionCallback(SelectionCallbackHandler(this))
                val albumPopup = this.view?.findViewById<View>(2131365304)
                val lp = albumPopup?.layoutParams as? ViewGroup.MarginLayoutParams
                extendAlbumAbility.setCountCallback(
                    BottomMarginUpdater(albumPopup, lp?.bottomMargin ?: 0, this)
                )
                extendAlbumAbility.setVisibilityCallback(InverseFlagSetter(this))
            }
        }

        // When the camera is granted, the preview starts. Otherwise any preloaded camera is
        // released and the view model's reference is cleared before the permission request, whose
        // result goes to PermissionStateUpdater.
        if (CameraAccess.isCameraGranted(view.context)) {
            val cameraExpand = AbilityHelper.find(AbilityLocator.fromView(view, null), ICameraAbility::class.java, null)
            cameraExpand?.startPreview()
        } else {
            val vm = takePhotoVM
            val recorder = vm.cameraPreloader
            vm.cameraPreloader = null
            recorder?.release()

            val act = activity
            if (act != null && !CameraAccess.isCameraGranted(act)) {
                val permissions = arrayOf(android.Manifest.permission.CAMERA)
                val cert: TokenCert = TokenCert.with("bpea-photo_search_request_camera_permission")
                CameraAccess.requestPermission(act, permissions, cert, PermissionStateUpdater(this))
            }
        }

        // Each click handler is attached only if its view is found in this layout.
        view.findViewById<View>(2131365825)?.let {
            ViewHooks.setOnClickListener(BackClickHandler(this), it)
        }

        view.findViewById<View>(2114060295)?.let {
            ViewHooks.setOnClickListener(ShutterClickHandler(this, view), it)
        }

        view.findViewById<View>(2114060333)?.let {
            ViewHooks.setOnClickListener(AlbumClickHandler(this), it)
        }

        view.findViewById<View>(2114060288)?.let {
            ViewHooks.setOnClickListener(FlashClickHandler(this, view), it)
        }

        updateTooltip(view)

        try {
            // Restyles the shutter icon at 20 dp with shutterOpt on, or 22 dp otherwise. With
            // shutterOpt the view is also resized to 86 dp and given a background. Any exception
            // leaves the view partly styled.
            view.findViewById<TuxIconView>(2114060295)?.let { icon ->
                icon.setIconRes(2130774278)
                val shutterOpt = CameraOptProvider.config.value.shutterButtonOpt
                val iconSize = DimenUtils.round(DpConverter.dpToPx(if (shutterOpt) 20 else 22))
                icon.setIconWidth(iconSize)
                icon.setIconHeight(iconSize)
                icon.setTintColorRes(2131100558)
                if (shutterOpt) {
                    val lp = icon.layoutParams
                    lp.width = DimenUtils.round(DpConverter.dpToPx(86))
                    lp.height = DimenUtils.round(DpConverter.dpToPx(86))
                    ViewHooks.setLayoutParams(icon, lp)
                    icon.setBackgroundResource(2113994754)
                }
            }
        } catch (e: Exception) { }

        // Fixes this icon and its view at 32 dp with a 4 dp bottom margin, and adds a 1 dp text
        // shadow to two labels, the second only while the first is found.
        view.findViewById<TuxIconView>(2114060331)?.let { margin ->
            margin.setIconWidth(DimenUtils.round(DpConverter.dpToPx(32)))
            margin.setIconHeight(DimenUtils.round(DpConverter.dpToPx(32)))

            margin.layoutParams?.let { lp ->
                lp.width = DimenUtils.round(DpConverter.dpToPx(32))
                lp.height = DimenUtils.round(DpConverter.dpToPx(32))
            }

            val marginLp = margin.layoutParams
            if (marginLp is ViewGroup.MarginLayoutParams) {
                marginLp.bottomMargin = DimenUtils.round(DpConverter.dpToPx(4))
            }
            view.findViewById<TextView>(2131398169)?.let {
                it.setShadowLayer(DimenUtils.round(DpConverter.dpToPx(1)).toFloat(), 0f, DimenUtils.round(DpConverter.dpToPx(1)).toFloat(), 520093696)
                view.findViewById<TextView>(2131398711)?.setShadowLayer(DimenUtils.round(DpConverter.dpToPx(1)).toFloat(), 0f, DimenUtils.round(DpConverter.dpToPx(1)).toFloat(), 520093696)
            }
        }

        // With navbarOpt on, an alternate album label is shown and another label is set to 8. The
        // album button shrinks to 24 dp and its top margin grows by half the shrink, which keeps
        // its centre. For example, 120 px down to 72 px moves it down by 24 px.
        if (CameraOptProvider.config.value.navbarOpt) {
            view.findViewById<TuxTextView>(2131399914)?.let { tvAlbumOpt ->
                ViewHooks.setVisibility(tvAlbumOpt, 0)
                tvAlbumOpt.text = getString(2131840289)
            }

            view.findViewById<TuxTextView>(2131398711)?.let { ViewHooks.setVisibility(it, 8) }

            view.findViewById<TuxIconView>(2114060333)?.let { albumBtnOpt ->
                val lp = albumBtnOpt.layoutParams
                if (lp is ViewGroup.MarginLayoutParams) {
                    val expand = lp.height - DimenUtils.round(DpConverter.dpToPx(24))
                    lp.width = DimenUtils.round(DpConverter.dpToPx(24))
                    lp.height = DimenUtils.round(DpConverter.dpToPx(24))
                    lp.topMargin += expand / 2
                    ViewHooks.setLayoutParams(albumBtnOpt, lp)
                }
            }

            // Gives the top container a top-to-bottom gradient background.
            view.findViewById<View>(2114060346)?.let { topContainerOpt ->
                topContainerOpt.background = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(0x4D000000, 0x00000000)
                )
                ViewHooks.applyVisibility(0, topContainerOpt)
            }
        }

        // Runs after the layout changes above, so the viewfinder's layout listener sees the final
        // layout.
        attachViewfinder(view)

        val isGranted = CameraAccess.isCameraGranted(view.context)
        // Dims and disables the shutter and album controls when the camera is not granted at this
        // point.
        setControlsEnabled(view, isGranted)

        view.findViewById<View>(2114060288)?.let {
            ViewHooks.applyVisibility(0, it)
        }

        // Access status uses the same 1, 2, 0 coding as submitPhotoSearch.
        val accessStatus = when {
            CameraAccess.isFullAccess(view.context) -> 1
            CameraAccess.isLimitedAccess(view.context) -> 2
            else -> 0
        }

        Dispatcher6.dispatch(
            "photo_search_upload_button_show", takePhotoVM.enterParams,
            UploadButtonEvent(isGranted, accessStatus)
        )

        // Only when the debug service is present and open, a red label with the fragment name is
        // added at the top of the container.
        val visualSearchDebugService = pluggableSpi(IVisualSearchDebugService::class.java)
        if (visualSearchDebugService != null && visualSearchDebugService.isOpen()) {
            view.findViewById<ViewGroup>(2131390432)?.let { container ->
                val tvDeveloperInfo = TuxTextView(view.context, null, 6, 0)
                tvDeveloperInfo.id = View.generateViewId()
                tvDeveloperInfo.text = "VisualSearchTakePhotoFragment"
                tvDeveloperInfo.setTextColor(Color.RED)
                val lp = ConstraintLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                lp.topToTop = 0
                lp.startToStart = 0
                lp.endToEnd = 0
                lp.topMargin = DimenUtils.round(DpConverter.dpToPx(50))
                ViewHooks.applyLayoutParams(tvDeveloperInfo, lp)
                container.addView(tvDeveloperInfo)
            }
        }

        // The insets listener is installed only on API level 35 and above.
        if (Build.VERSION.SDK_INT >= 35) {
            InsetsCompat.setOnApplyWindowInsetsListener(view, CutoutInsetsListener)
        }

        // Each handler reacts to one view-model property: the captured bitmap, the album pick, the
        // product pick, the flash state, and the camera permission.
        SubscribeHelper.selectSubscribeWithDefaults(this, takePhotoVM, ShotEventProperty, null, CapturedBitmapHandler(this), 6)
        SubscribeHelper.selectSubscribeWithDefaults(this, takePhotoVM, QrScanAlbumSelectEventGetter, null, AlbumSelectHandler(this), 6)
        SubscribeHelper.selectSubscribeWithDefaults(this, takePhotoVM, QrScanProductSelectEventGetter, null, ProductSelectHandler(this), 6)
        SubscribeHelper.selectSubscribeWithDefaults(this, takePhotoVM, QrScanIsFlashOnGetter, null, TorchIconUpdater(this), 6)
        SubscribeHelper.selectSubscribeWithDefaults(this, permissionVM, CameraIsCameraGrantedAltGetter, null, CameraPermissionChangeHandler(this), 6)
        val model = permissionVM
        // Album permission and partial permission are watched as a pair, with the subscribe config
        // built from whether the model is used in a reused scene.
        model.selectSubscribe(
            IsAlbumGrantedProperty,
            IsAlbumPartialGrantedProperty,
            SubscribeConfigFactory.create(model.usedInReusedScene),
            null,
            AlbumPermissionChangeHandler(this)
        )

        // Starts the "enter" stay window. onResume runs after this and leaves a non-null window as
        // it is.
        pageTiming = PageTiming(System.currentTimeMillis(), "enter")

        // The provider instance must implement ActivityEventSource, otherwise this cast throws.
        // The subscription is kept for disposal in onDestroyView.
        subscription = (ActivityProviderHost.getInstance() as ActivityEventSource).events().subscribe(
            AbilityLoadCallback(this)
        )

        // Page access is sent in three forms: a numeric code, a full or limited label, and a
        // camera allow label, together with the raw camera grant.
        context?.let { ctx ->
            val isCameraGranted = CameraAccess.isCameraGranted(ctx)
            val isFullAccess = CameraAccess.isFullAccess(ctx)
            val isLimitedAccess = CameraAccess.isLimitedAccess(ctx)
            val pageAccessStatus = when {
                isFullAccess -> 1
                isLimitedAccess -> 2
                else -> 0
            }
            val cameraPermissionStatus = when {
                isFullAccess -> "full access"
                isLimitedAccess -> "limit access"
                else -> "not allow"
            }
            val cameraPermissionStatus2 = if (isCameraGranted) "allow access" else "not allow"

            Dispatcher6.dispatch(
                "photo_search_page_view", takePhotoVM.enterParams,
                PageViewEvent(pageAccessStatus, cameraPermissionStatus, cameraPermissionStatus2, isCameraGranted)
            )
        }
    }
}
