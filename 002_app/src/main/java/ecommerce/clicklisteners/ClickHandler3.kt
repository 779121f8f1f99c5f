package ecommerce.clicklisteners

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.listeners.SheetDismissListener
import app.ui.AbilityLocator
import app.ui.ActivityViewModelResolver
import app.ui.AlbumAdapter3
import app.ui.BcmTracker
import app.ui.CacheManager4
import app.ui.CommentEntryHost
import app.ui.CommentEntryType
import app.ui.DebouncedClickListener3
import app.ui.Dispatcher6
import app.ui.DpConverter
import app.ui.FeedVisionSource
import app.ui.FragmentUtils3
import app.ui.HistoryRecordViewHolder
import app.ui.LiveBannerCard
import app.ui.MapUtils2
import app.ui.MediaConfirmTarget
import app.ui.MediaPreviewTarget
import app.ui.MediaSelectionItem
import app.ui.PermissionChecker4
import app.ui.PhotoSearchState
import app.ui.PictureCallback
import app.ui.PinchZoomLogger
import app.ui.ProductNavigator
import app.ui.RecommendTarget
import app.ui.RecorderConfigBuilder
import app.ui.SheetBuilder
import app.ui.ToastBuilder
import app.ui.ViewUtils
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.bpea.cert.token.TokenCert
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.EcTakePhotoActivity
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.history.HistoryRecordFragment
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.permission.IEcPermissionAbility
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.permission.PermissionGuideAssem
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.sysrecommend.SysRecommendAssem
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.lemon.comment.powercell.Lemon8CommentMoreItemCell
import com.ss.android.ugc.aweme.vision.IPhotoSearchService
import com.ss.android.ugc.aweme.vision.model.PhotoSearchBusinessEnterParams
import com.ss.android.ugc.aweme.vision.model.PhotoSearchLogEnterParams
import com.ss.android.ugc.aweme.vision.model.PhotoSearchPdpEnterParams
import com.ss.android.ugc.aweme.vision.model.PhotoSearchToolsEnterParams
import com.ss.android.ugc.effectmanager.common.utils.NetworkUtils
import com.ss.android.vesdk.VESize
import java.util.HashMap
import kotlin.jvm.internal.AFwS207S0000000_33_I1
import kotlin.jvm.internal.AwS567S0100000_33_I1
import kotlin.jvm.internal.AwS598S0100000_33_I1

/**
 * Debounced click listener whose behaviour is chosen by [variant]; [target] holds the object the click acts on.
 */
class ClickHandler3(var target: Any,
                    val variant: Int) : DebouncedClickListener3(700L) {

    constructor(
        target: RecommendTarget,
        context: Context,
        variant: Int,
    ) : this(target as Any, variant)

    override fun onClick(view: View?) {
        when (variant) {
            0 -> onFlashOffClick(this, view)
            1 -> onFlashOnClick(this, view)
            2 -> onTakePhotoClick(this, view)
            3 -> onOpenHistoryClick(this, view)
            4 -> onLiveBannerClick(this, view)
            5 -> onBannerDismissClick(this, view)
            6 -> onMediaConfirmClick(this, view)
            7 -> onExitClick(this, view)
            8 -> onUploadButtonClick(this, view)
            9 -> onPermissionGuideClick(this, view)
            10 -> onCloseRecommendClick(this, view)
            11 -> onRefreshRecommendClick(this, view)
            12 -> onCommentMoreClick(this, view)
            13 -> onCommentMoreDismissClick(this, view)
            14 -> onMediaPreviewClick(this, view)
            15 -> onHistoryItemClick(this, view)
            16 -> onCommentEntryClick(this, view)
            17 -> onPermissionButtonClick(this, view)
            18 -> onPermissionRetryClick(this, view)
            19 -> onAssemRefreshClick(this, view)
            20 -> onToggleClick(this, view)
            else -> super.onClick(view)
        }
    }

    companion object {
        fun onFlashOffClick(listener: ClickHandler3, v: View?) {
            if (v != null) {
                val activity = listener.target as EcTakePhotoActivity
                activity.setFlashEnabled(false)
                Dispatcher6.report(
                    "photo_search_flash_click",
                    activity.editModel, AFwS207S0000000_33_I1.`get$arr$`(621)
                )
            }
        }

        fun onFlashOnClick(listener: ClickHandler3, v: View?) {
            if (v != null) {
                val activity = listener.target as EcTakePhotoActivity
                activity.setFlashEnabled(true)
                Dispatcher6.report(
                    "photo_search_flash_click",
                    activity.editModel, AFwS207S0000000_33_I1.`get$arr$`(621)
                )
            }
        }

        fun onCloseRecommendClick(listener: ClickHandler3, v: View?) {
            if (v != null) {
                val assem = listener.target as SysRecommendAssem
                ViewUtils.setVisibility(8, assem.getContentView())
                CacheManager4.get().storeInt("recommend_module_show_count", 0)
                CacheManager4.get()
                    .storeLong("close_sys_recommend_recent_time", System.currentTimeMillis())
                val params = assem.getEnterParams()
                val previousPage =
                    assem.getEnterParams()?.businessParams?.photoSearchPreviousPage ?: ""
                BcmTracker.track(
                    params, MapUtils2.mapOf(
                        arrayOf(
                            Pair("current_page", previousPage),
                            Pair("click_type", "close")
                        )
                    )
                )
            }
        }

        fun onRefreshRecommendClick(listener: ClickHandler3, v: View?) {
            if (v != null && (listener.target as SysRecommendAssem).getAlbumContext() != null) {
                val assem = listener.target as SysRecommendAssem
                CacheManager4.get()
                    .storeInt("recommend_module_show_count", 0)
                val albumVm = ActivityViewModelResolver.resolve(
                    FragmentUtils3.find(assem)
                )
                albumVm?.loadSysRecommend(
                    AwS567S0100000_33_I1(
                        assem, 117
                    )
                )

                //埋点
                val params = assem.getEnterParams()
                val pre_page =
                    assem.getEnterParams()?.businessParams?.photoSearchPreviousPage ?: ""
                BcmTracker.track(
                    params, MapUtils2.mapOf(
                        arrayOf(
                            Pair("current_page", pre_page),
                            Pair("click_type", "refresh")
                        )
                    )
                )
            }
        }

        fun onCommentMoreClick(listener: ClickHandler3, v: View?) {
            if (v != null) {
                (listener.target as Lemon8CommentMoreItemCell).onSeeMoreClick()
            }
        }

        fun onCommentMoreDismissClick(listener: ClickHandler3, v: View?) {
            if (v != null) {
                (listener.target as Lemon8CommentMoreItemCell).onSeeMoreClick()
            }
        }

        fun onMediaPreviewClick(listener: ClickHandler3, v: View?) {
            if (v != null) {
                val timestamp = System.currentTimeMillis()
                val target = listener.target as MediaPreviewTarget
                val item = target.selectedModel
                if (item != null) {
                    target.onMediaAction.invoke(
                        item,
                        target.position,
                        timestamp,
                        null
                    )
                }
            }
        }

        fun onHistoryItemClick(listener: ClickHandler3, v: View?) {
            if (v != null) {
                val timestamp = System.currentTimeMillis()
                var holder = listener.target as HistoryRecordViewHolder
                Dispatcher6.report(
                    "photo_search_history_click",
                    holder.pageVm.enterParams, AwS567S0100000_33_I1(
                        holder, 504
                    )
                )

                holder = listener.target as HistoryRecordViewHolder
                val record = holder.binding
                if (record != null) {
                    val pageVm = holder.pageVm
                    val context = v.context
                    val recordListener = (listener.target as HistoryRecordViewHolder).recordListener
                    val params = pageVm.enterParams
                    if (params != null) {
                        val params2 = params.copy()
                        if (params2 != null) {
                            val extraParams = record.extraParams
                            params2.setPhotoSearchExtra(
                                if (extraParams != null) HashMap(
                                    extraParams
                                ) else null
                            )
                            if (params2.toolsParams == null) {
                                params2.setToolsParams(
                                    PhotoSearchToolsEnterParams(
                                        null,
                                        null,
                                        "",
                                        null,
                                        null,
                                        null,
                                        null
                                    )
                                )
                            }
                            if (params2.pdpParams == null) {
                                params2.setPdpParams(
                                    PhotoSearchPdpEnterParams(
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null
                                    )
                                )
                            }
                            if (params2.logParams == null) {
                                params2.setLogParams(
                                    PhotoSearchLogEnterParams(
                                        null, null,
                                        null, null, null, null, null, null,
                                        null, null, null, null, null, null
                                    )
                                )
                            }
                            if (params2.businessParams == null) {
                                params2.setBusinessParams(
                                    PhotoSearchBusinessEnterParams(
                                        null, null, null, null, "", 0, "", "", "", null,
                                        null, null, "", "", "", null,
                                        null, null, null,
                                        FeedVisionSource.MALL.value,
                                        null, null, null, null,
                                        null, null, null,
                                        System.currentTimeMillis().toString()
                                    )
                                )
                            }
                            val businessParams = params2.businessParams
                            if (businessParams != null) {
                                businessParams.setEnterMethod("photo_search_history")
                            }
                            var logParams: PhotoSearchLogEnterParams? = params2.logParams
                            if (logParams != null) {
                                logParams.setPhotoSearchTypeDetail(recordListener.captureType)
                            }
                            var toolsParams: PhotoSearchToolsEnterParams? = params2.toolsParams
                            if (toolsParams != null) {
                                toolsParams.setLocalFilePath(record.imageUrl)
                            }
                            toolsParams = params2.toolsParams
                            if (toolsParams != null) {
                                toolsParams.setSearchTime(timestamp)
                            }
                            var pdpParams: PhotoSearchPdpEnterParams? = params2.pdpParams
                            if (pdpParams != null) {
                                pdpParams.setRawPhotoSource(recordListener.captureType)
                            }
                            pdpParams = params2.pdpParams
                            if (pdpParams != null) {
                                val extraParams1 = record.extraParams
                                val productId = extraParams1?.get("product_id")?.toString()
                                pdpParams.setEnterProductId(productId)
                            }
                            logParams = params2.logParams
                            if (logParams != null) {
                                logParams.setPhotoSearchModule("visual_search")
                            }
                            Dispatcher6.report(
                                "photo_search_icon_click_return", params2,
                                AwS567S0100000_33_I1(
                                    context, 582
                                )
                            )
                            ServiceManager.get()
                                .getService<IPhotoSearchService>(IPhotoSearchService::class.java)
                                .openSearch(context, params2, null, null, null)
                            pageVm.launched = true
                        }
                    }
                }
            }
        }

        fun onCommentEntryClick(listener: ClickHandler3, v: View?) {
            if (v != null) {
                val host = listener.target as CommentEntryHost
                host.open(CommentEntryType.COMMENT)

                val commentCtx = host.context
                val aweme = commentCtx.aweme
                val postParams = commentCtx.postParams
                PinchZoomLogger.logEvent(
                    PinchZoomLogger.INSTANCE,
                    aweme,
                    postParams?.eventType ?: "",
                    if (aweme != null) AwemeExtKt.getAuthorUid(aweme) else null
                )
            }
        }

        fun onPermissionButtonClick(listener: ClickHandler3, v: View?) {
            if (v != null) {
                Dispatcher6.report(
                    "rd_photo_search_button_click", null, AFwS207S0000000_33_I1.`get$arr$`(590)
                )
                val ability = AbilityLocator.locate(
                    AbilityLocator.findHost(listener.target as PermissionGuideAssem),
                    IEcPermissionAbility::class.java, null
                )
                ability?.handleGuideClick()
            }
        }

        fun onPermissionRetryClick(listener: ClickHandler3, v: View?) {
            if (v != null) {
                Dispatcher6.report(
                    "rd_photo_search_button_click", null, AFwS207S0000000_33_I1.`get$arr$`(591)
                )
                val ability = AbilityLocator.locate(
                    AbilityLocator.findHost(listener.target as PermissionGuideAssem),
                    IEcPermissionAbility::class.java, null
                )
                ability?.handleGuideClick()
            }
        }

        fun onAssemRefreshClick(listener: ClickHandler3, v: View?) {
            if (v != null) {
                val target = listener.target as RecommendTarget
                val vm = target.albumVm
                vm?.loadSysRecommend(
                    AwS567S0100000_33_I1(
                        target, 744
                    )
                )

                val params = (listener.target as RecommendTarget).enterParams
                val preViousPage =
                    params?.businessParams?.photoSearchPreviousPage ?: ""
                BcmTracker.track(
                    params, MapUtils2.mapOf(
                        arrayOf(
                            Pair("current_page", preViousPage),
                            Pair("click_type", "refresh")
                        )
                    )
                )
            }
        }

        fun onTakePhotoClick(listener: ClickHandler3, v: View?) {
            if (v != null) {
                val timestamp = System.currentTimeMillis()
                val activity = listener.target as EcTakePhotoActivity
                if (!NetworkUtils.isNetworkAvailable(activity)) {
                    val toastBuilder = ToastBuilder(activity)
                    toastBuilder.setMessage(
                        2131836831
                    )
                    toastBuilder.show()
                } else {
                    val builder = RecorderConfigBuilder()
                    val config = builder.config
                    config.autoFocus = false
                    config.callback = PictureCallback(timestamp, activity)
                    val size = VESize(activity.getScreenWidth(), activity.getScreenHeight())
                    val config1 = builder.config
                    config1.previewSize = size
                    val recorder = activity.recorder
                    if (recorder != null) {
                        recorder.start(config1)
                    }
                }
            }
        }

        fun onToggleClick(listener: ClickHandler3, v: View?) {
            if (v != null) {
                val target = listener.target as MediaSelectionItem
                val onSelectionChanged = target.onSelectionChanged
                onSelectionChanged?.invoke(target, true)
            }
        }

        fun onOpenHistoryClick(listener: ClickHandler3, v: View?) {
            if (v != null) {
                val activity = listener.target as EcTakePhotoActivity
                if (NetworkUtils.isNetworkAvailable(activity.baseContext)) {
                    val bundle = Bundle()
                    val params = activity.editModel
                    ViewUtils.putArg(
                        bundle,
                        "photo_search_enter_param",
                        params?.copy()
                    )
                    bundle.putLong(
                        "intent_value_time_open_history_page",
                        System.currentTimeMillis()
                    )

                    val historyFragment: Fragment = HistoryRecordFragment()
                    historyFragment.arguments = bundle

                    val height = DpConverter.getSheetHeight(activity)
                    val builder = SheetBuilder(false)
                    val content: TuxSheet = builder.sheet
                    content.contentFragment = historyFragment
                    content.dismissOnTouch = true
                    content.cancelable = false
                    content.isDimmed = false
                    builder.setHeight(height, height)
                    builder.setStyle(2)
                    val dialogListener = SheetDismissListener(
                        activity, 2
                    )
                    val shownSheet: TuxSheet = builder.sheet
                    shownSheet.onDismiss = dialogListener
                    activity.sheetOpen = false
                    activity.refreshState()
                    shownSheet.show(activity.supportFragmentManager, "HistoryRecordFragment")
                } else {
                    val toastBuilder = ToastBuilder(listener.target as EcTakePhotoActivity)
                    toastBuilder.setMessage(
                        2131836831
                    )
                    toastBuilder.show()
                }
            }
        }

        fun onLiveBannerClick(listener: ClickHandler3, v: View?) {
            if (v != null) {
                val target = listener.target as LiveBannerCard
                target.onShowNowClick.invoke()

                val product = target.product
                val searchEventParams = target.searchEventParams
                val actionContext = target.sessionInfo
                val anchorAbility = target.sourceInfo
                val tag = target.enterFrom
                val pageType = target.pageType
                val pageFinder = PageFinder.via(target.pageId)
                val ecGeneralScene = target.reportExtras
                ProductNavigator.track(
                    product,
                    searchEventParams,
                    actionContext,
                    anchorAbility,
                    tag,
                    "search_live_shownow_banner",
                    true,
                    pageType,
                    pageFinder,
                    ecGeneralScene,
                    null,
                    true
                )
            }
        }

        fun onBannerDismissClick(listener: ClickHandler3, v: View?) {
            if (v != null) {
                (listener.target as AlbumAdapter3).onRetry.invoke()
            }
        }

        fun onMediaConfirmClick(listener: ClickHandler3, v: View?) {
            if (v != null) {
                val timestamp = System.currentTimeMillis()
                val target = listener.target as MediaConfirmTarget
                val item = target.selectedModel
                if (item != null) {
                    target.onMediaConfirm.invoke(item, target.position, null, timestamp)
                }
            }
        }

        fun onExitClick(listener: ClickHandler3, v: View?) {
            if (v != null) {
                val activity = listener.target as EcTakePhotoActivity
                activity.releaseCamera()

                val state = PhotoSearchState.get()
                if (state.isResetPending) {
                    state.isResetPending = false
                }

                val activity2 = listener.target as EcTakePhotoActivity
                activity2.resultCode = 1
                activity2.finish()
            }
        }

        fun onUploadButtonClick(listener: ClickHandler3, v: View?) {
            if (v != null) {
                val activity = listener.target as EcTakePhotoActivity
                activity.trackEvent(
                    "photo_search_upload_button_click",
                    AwS567S0100000_33_I1(
                        activity, 104
                    )
                )

                var activity2 = listener.target as EcTakePhotoActivity
                val definePermissionCells =
                    activity2.requiredPermissions()
                if (PermissionChecker4.hasAll(activity2, definePermissionCells)) {
                    (listener.target as EcTakePhotoActivity).openAlbum("icon_album")
                } else {
                    activity2 = listener.target as EcTakePhotoActivity
                    if (!activity2.permissionState.isGranted || !PermissionChecker4.hasStorage(activity2)) {
                        val activity3 = listener.target as EcTakePhotoActivity
                        PermissionChecker4.request(
                            activity3,
                            activity3.requiredPermissions(),
                            TokenCert.Companion.with("bpea-photo_search_only_reuqest_storage_permission_record_reconstruct"),
                            AwS598S0100000_33_I1(
                                listener.target as EcTakePhotoActivity, 18
                            )
                        )
                    } else {
                        (listener.target as EcTakePhotoActivity).openAlbum("icon_album")
                    }
                }
            }
        }

        fun onPermissionGuideClick(listener: ClickHandler3, v: View?) {
            if (v != null) {
                Dispatcher6.report(
                    "rd_photo_search_button_click", null, AFwS207S0000000_33_I1.`get$arr$`(116)
                )
                val ability = AbilityLocator.locate(
                    AbilityLocator.findHost(listener.target as PermissionGuideAssem),
                    IEcPermissionAbility::class.java, null
                )
                ability?.handleGuideClick()
            }
        }
    }
}
