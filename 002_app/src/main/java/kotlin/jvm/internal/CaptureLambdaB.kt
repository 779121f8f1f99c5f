/*
 * CaptureLambdaB is a one-argument function object that carries two untyped captured values, and
 * its companion holds the static handlers that give those values meaning. Each handler receives
 * the lambda and the invocation argument, then casts firstCapture, secondCapture and the argument
 * to the types it expects. The handlers cover several areas: image-load states for anchor gift
 * cells, music banner clicks and their tracking, gift guide popups, bridge completion callbacks,
 * panel UI state copies, subscriber-space comment actions, legal state changes, and animated
 * banner setup. A capture or argument of the wrong type fails with ClassCastException at the first
 * cast that touches it.
 */
package kotlin.jvm.internal

import Y.DispatchConsumer3
import Y.ObserverDispatcher
import lambdas.RunnableAdapter
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ActivityLookup
import app.ui.AnchorGiftItem
import app.AnimBannerPresenter
import app.AnimComposition
import app.AnimImageAsset
import app.AnimationHost
import app.AsyncStream
import app.BannerController
import app.ui.BannerUtils
import app.ui.BridgeCallbacks
import app.ui.CertException
import app.ui.CommentFeedItem
import app.CommonExtensions
import app.CurrencyConfig
import app.ui.DialogHolder3
import app.EmptyListHolder
import app.ui.ErrorToastHelper
import app.ui.EventFactory
import app.ui.GiftGuideController
import app.GiftGuideType
import app.GiftHolder
import app.ui.GiftSendTracker
import app.GiftTab
import app.GiftTabNames
import app.GsonHolder
import app.GuideCloseReason
import app.ui.GuideDataChannelHelper
import app.GuideEndType
import app.HostActivity
import app.ui.ImageLoadFailed
import app.ImageLoadIdle
import app.ImageLoadStart
import app.ui.ImageLoadSuccess
import app.InteractionCard
import app.ui.InteractionFormatter
import app.ui.IoScheduler
import app.LambdaBase
import app.LegalState
import app.LiveLogger
import app.LoadingEndAction
import app.LocaleUtils
import app.MapDefaults
import app.ModelFactory
import app.MusicBannerStore
import app.MusicGiftBannerItem
import app.MusicGiftClickParams
import app.ui.MusicGiftHelper
import app.ui.MusicGiftSource
import app.ui.MusicGiftTopBannerData
import app.PanelConfig
import app.PanelTab
import app.PanelUiState
import app.ReportRouter
import app.ui.RequestType
import app.ResponseTransformer
import app.RoomDataKey
import app.SchedulerProvider
import app.ScreenUtils
import app.ServiceProvider
import app.StringBuilderUtils
import app.SubSpaceApiProvider
import app.SystemServiceHook
import app.TextBitmapRenderer
import app.ui.UnknownStateException
import app.ViewUtils
import app.ui.ViewVisibility
import app.monitorRequest
import com.bytedance.android.live.gift.GiftService
import com.bytedance.android.livesdk.chatroom.api.SpaceCommentItem
import com.bytedance.android.livesdk.chatroom.model.GetUserInteractionSummaryResponse
import com.bytedance.android.livesdk.comp.api.musicgift.IMusicGiftService
import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.gift.center.list.AnchorGiftCell
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.gift.model.GiftListResult
import com.bytedance.android.livesdk.gift.model.GiftsInfo
import com.bytedance.android.livesdk.gift.model.MusicGiftMood
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.common.legal.LegalAssem
import com.bytedance.android.livesdk.livesetting.revenuestrategy.GiftGuideFansClubFallbackStrategy
import com.bytedance.android.livesdk.model.Gift
import com.bytedance.android.livesdk.model.message.GiftGuideMessage
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.assem.arch.core.Assembler
import com.bytedance.bpea.basics.findCert
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.detail.view.assem.SubSpaceDetailListAssem
import com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.detail.view.fragment.DetailSettingDialogFragment
import com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.detail.view.fragment.SubSpaceDetailFragment
import com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.detail.vm.SubSpaceDetailVM
import com.ss.android.ugc.aweme.subscription.pgc.data.network.DataResponse
import kotlin.jvm.functions.Function1
import webcast.api.pgc_sub.PGCCommentDeleteResponse

/**
 * The two captures are the only state shared between the handlers. Each handler reads them in its
 * own way, so the handler chosen determines what types the fields must hold.
 */
open class CaptureLambdaB : LambdaBase(), Function1<Any?, Any?> {
    /**
     * Holds the primary captured object, such as an AnchorGiftCell, BannerController, ViewGroup,
     * GiftGuideController, GiftHolder, PanelConfig, SubSpaceDetailListAssem or
     * AnimBannerPresenter, depending on the handler. It may be null only where a handler casts to
     * a nullable type, as onLegalStateChanged does with LegalState?.
     */
    @JvmField
    var firstCapture: Any? = null

    /**
     * Holds the secondary captured object, such as an AnchorGiftItem, GiftTab, DataChannel,
     * CompletionBlock, PanelTab, CommentFeedItem or LegalAssem. describeChild and
     * onCompositionLoaded's rendering step read only firstCapture.
     */
    @JvmField
    var secondCapture: Any? = null

    companion object {
        /**
         * Start, failed and idle states are accepted and ignored, and idle is matched by equality
         * rather than by type. Only a success cancels the cell's pending icon task and records the
         * item's image key as loaded. Any other state object throws UnknownStateException.
         */
        @JvmStatic
        fun onAnchorIconState(lambda: CaptureLambdaB, o: Any?): Any? {
            if (o !is ImageLoadStart && o !is ImageLoadFailed && o != ImageLoadIdle) {
                if (o !is ImageLoadSuccess) {
                    throw UnknownStateException()
                }
                val task = (lambda.firstCapture as AnchorGiftCell).iconLoadTask
                if (task != null) {
                    CommonExtensions.cancelTask(task)
                }
                (lambda.firstCapture as AnchorGiftCell).loadedIconKey = (lambda.secondCapture as AnchorGiftItem).imageKey
            }
            return Unit
        }

        /**
         * Same state filter as onAnchorIconState, but on success this handler stores the loaded
         * key first and cancels the pending icon task afterwards.
         */
        @JvmStatic
        fun onAnchorIconStateAfterUpdate(lambda: CaptureLambdaB, o: Any?): Any? {
            if (o !is ImageLoadStart && o !is ImageLoadFailed && o != ImageLoadIdle) {
                if (o !is ImageLoadSuccess) {
                    throw UnknownStateException()
                }
                val cell = lambda.firstCapture as AnchorGiftCell
                cell.loadedIconKey = (lambda.secondCapture as AnchorGiftItem).imageKey
                val task = cell.iconLoadTask
                if (task != null) {
                    CommonExtensions.cancelTask(task)
                }
            }
            return Unit
        }

        /**
         * Background variant of the icon handler: on success it records the key in
         * loadedBackgroundKey and cancels no task.
         */
        @JvmStatic
        fun onAnchorBackgroundState(lambda: CaptureLambdaB, o: Any?): Any? {
            if (o !is ImageLoadStart && o !is ImageLoadFailed && o != ImageLoadIdle) {
                if (o !is ImageLoadSuccess) {
                    throw UnknownStateException()
                }
                (lambda.firstCapture as AnchorGiftCell).loadedBackgroundKey = (lambda.secondCapture as AnchorGiftItem).imageKey
            }
            return Unit
        }

        /**
         * Handles a click on a music gift banner item in three stages. It syncs music gift moods
         * into the cached gift pages, sends a click tracking event, then forwards a
         * MusicGiftClickParams to the music gift service together with the controller's data
         * channel.
         */
        @JvmStatic
        fun onMusicBannerClick(lambda: CaptureLambdaB, o: Any?): Any? {
            val item = o as MusicGiftBannerItem
            val controller = lambda.firstCapture as BannerController
            val tabType = (lambda.secondCapture as GiftTab).tabType
            val bannerInfo = item.bannerInfo
            // The top banner value is read once, so the checks and fallbacks below all see the
            // same snapshot.
            val value = MusicBannerStore.topBannerData.value
            // The stored top banner only counts when it belongs to the clicked item
            val topBanner = if (!BannerUtils.isSameBanner(item, value as MusicGiftTopBannerData?)) null else value
            val service = ServiceProvider.getService(IMusicGiftService::class.java)
            if (service != null) {
                service.ensureGiftListReady()
            }
            val giftManager = GiftManager.Companion
            val giftListResult: GiftListResult? = giftManager.getInstance().giftListResult
            val service1 = ServiceProvider.getService(IMusicGiftService::class.java)
            if (service1 != null) {
                service1.ensureGiftListReady()
            }
            // Moods are synced only when a gift list result is cached. Missing pages or moods
            // become empty defaults, so syncMoods never receives null.
            if (giftListResult != null) {
                val giftPages = giftListResult.giftPages ?: EmptyListHolder
                val giftsInfo: GiftsInfo? = giftListResult.giftsInfo
                val musicGiftMoods: Map<Long, MusicGiftMood> = giftsInfo?.musicGiftMoods ?: MapDefaults.empty()
                MusicGiftHelper.syncMoods(giftPages, musicGiftMoods)
            }
            val service2 = MusicBannerStore.getMusicGiftService()
            if (service2 != null) {
                service2.setBannerListener(MusicBannerStore.bannerListener)
            }
            val tracker = GiftSendTracker.instance
            val giftId = item.giftId
            // The panel id is fetched from the controller's provider on every click, not cached.
            val panelId = controller.panelIdProvider.invoke()
            val gift: Gift? = giftManager.getInstance().findGiftById(giftId)
            // The tracking event is sent only when the gift id resolves to a cached gift that has
            // music info. Otherwise the click is still forwarded below, just without tracking.
            if (gift != null) {
                val musicInfo = gift.musicInfo
                if (musicInfo != null) {
                    val room = DataChannelGlobal.getData(RoomDataKey::class.java) as Room?
                    val event = EventFactory.create("livesdk_music_tab_banner_click")
                    event.appendCommonParams()
                    // Without a room in the global data channel, room_id and anchor_id are both
                    // reported as 0.
                    event.put(room?.id ?: 0L, "room_id")
                    event.put(room?.ownerUserId ?: 0L, "anchor_id")
                    event.put(panelId, "request_panel_id")
                    val enterFrom = tracker.enterFrom
                    // A null enterFrom on the tracker is reported as "icon".
                    event.put(enterFrom ?: "icon", "gift_enter_from")
                    event.put(GiftTabNames.getTabName(tabType, ""), "tab_name")
                    event.put(giftId, "gift_id")
                    event.put(musicInfo.songId, "music_song_id")
                    event.put(GiftSendTracker.hasMusicBadge(gift), "has_music_badge")
                    event.send()
                }
            }
            // Without the music gift service the click goes no further than the tracking step.
            val service3 = ServiceProvider.getService(IMusicGiftService::class.java)
            if (service3 != null) {
                val channel: DataChannel = controller.dataChannel
                val clickedGiftId = item.giftId
                // The clicked item's banner wins, the stored top banner is the fallback
                val bannerId = bannerInfo?.bannerId ?: topBanner?.bannerInfo?.bannerId ?: 0L
                val activityId = bannerInfo?.activityId ?: topBanner?.bannerInfo?.activityId ?: 0L
                val resourceId = bannerInfo?.resourceId ?: topBanner?.bannerInfo?.resourceId ?: 0L
                // Only tab type 18 maps to the top-banner source; every other tab reports the
                // resource slot.
                val source = if (tabType == 18) MusicGiftSource.MUSIC_GIFT_TAB_TOP_BANNER else MusicGiftSource.GIFT_TAB_RESOURCE_SLOT
                val title: String?
                val expireTime: Long
                val showCount: Int
                // Title, expiry and show count come only from the matching top banner. Without it
                // they default to null, 0 and 0, even when the clicked item has its own
                // bannerInfo.
                if (topBanner != null) {
                    title = topBanner.title
                    expireTime = topBanner.expireTime
                    showCount = topBanner.showCount
                } else {
                    title = null
                    expireTime = 0L
                    showCount = 0
                }
                val mood = item.mood
                service3.onBannerClick(
                    MusicGiftClickParams(
                        clickedGiftId, bannerId, activityId, resourceId, source,
                        title = title, expireTime = expireTime, showCount = showCount, mood = mood
                    ),
                    channel
                )
            }
            return Unit
        }

        /**
         * Returns a label of the form "index:ClassName(idName)". For example, argument 2 with a
         * TextView at that position gives "2:android.widget.TextView(" followed by the id name
         * from ViewUtils and ")". The argument must be a valid child index, because
         * ViewGroup.getChildAt returns null outside the range and the class lookup would then
         * throw.
         */
        @JvmStatic
        fun describeChild(lambda: CaptureLambdaB, o: Any?): Any? {
            val intValue = (o as Number).toInt()
            val childAt = (lambda.firstCapture as ViewGroup).getChildAt(intValue)
            // The builder comes from StringBuilderUtils.acquire and is handed back through
            // release, which also produces the returned string.
            val builder = StringBuilderUtils.acquire().append(intValue).append(':').append(childAt.javaClass.name)
                .append('(')
            return StringBuilderUtils.release(builder.append(ViewUtils.getIdName(childAt.id, childAt)).append(')'))
        }

        /**
         * Acts only when the controller's current guide message is a UG task show or UG task gift
         * popup. A null message or any other guide type returns without changes.
         */
        @JvmStatic
        fun onUgTaskGuideClose(lambda: CaptureLambdaB, o: Any?): Any? {
            val message: GiftGuideMessage? = (lambda.firstCapture as GiftGuideController).guideMessage
            if (message == null || message.guideType != GiftGuideType.GIFT_GUIDE_POPUP_UG_TASK_SHOW.value) {
                val message1: GiftGuideMessage? = (lambda.firstCapture as GiftGuideController).guideMessage
                if (message1 == null || message1.guideType != GiftGuideType.GIFT_GUIDE_POPUP_UG_TASK_GIFT.value) {
                    return Unit
                }
            }
            val controller = lambda.firstCapture as GiftGuideController
            LiveLogger.info("GiftGuide", "onGuideCloseClick")
            // The guide is marked invisible and closed as a user close before its message is
            // cleared. The end notification is sent last, on the captured data channel, with
            // AUTO_TERMINATE as the end type.
            controller.isGuideVisible = false
            controller.closeGuide(GuideCloseReason.USER_CLOSE, "", false, false)
            val controller1 = lambda.firstCapture as GiftGuideController
            controller1.guideMessage = null
            GuideDataChannelHelper.notifyGuideEnd(
                lambda.secondCapture as DataChannel, controller1, controller1.currentScene, GuideEndType.AUTO_TERMINATE
            )
            return Unit
        }

        /**
         * Runs only for fans membership reactivate or points popups. With a null message, null is
         * passed to isTrue for both checks.
         */
        @JvmStatic
        fun onFansClubGuideCheck(lambda: CaptureLambdaB, o: Any?): Any? {
            val message: GiftGuideMessage? = (lambda.firstCapture as GiftGuideController).guideMessage
            if (!CommonExtensions.isTrue(
                    if (message != null) message.guideType == GiftGuideType.GIFT_GUIDE_POPUP_FANS_MEMBERSHIP_REACTIVATE.value else null
                )
            ) {
                val message1: GiftGuideMessage? = (lambda.firstCapture as GiftGuideController).guideMessage
                if (!CommonExtensions.isTrue(
                        if (message1 != null) message1.guideType == GiftGuideType.GIFT_GUIDE_POPUP_FANS_MEMBERSHIP_POINTS.value else null
                    )
                ) {
                    return Unit
                }
            }
            // All three conditions must hold before the guide is dismissed with reason OTHER: fans
            // club gifts are limited on the captured channel, the controller is showing a fans
            // club guide, and the fallback strategy group is non-zero. The limit check runs first
            // and short-circuits the rest.
            if (GiftService.isFansCLubGiftLimited(lambda.secondCapture as DataChannel) &&
                (lambda.firstCapture as GiftGuideController).isFansClubGuide &&
                GiftGuideFansClubFallbackStrategy.strategyGroup() != 0
            ) {
                (lambda.firstCapture as GiftGuideController).dismiss(GuideCloseReason.OTHER, true, false)
            }
            return Unit
        }

        @JvmStatic
        fun onGiftGuideData(lambda: CaptureLambdaB, o: Any?): Any? {
            val result = o
            val holder = lambda.firstCapture as GiftHolder
            // A null argument throws NullPointerException here before any callback is made.
            // Otherwise the argument's string form becomes the holder's guide data.
            holder.setGiftGuideData(result!!.toString())
            // Success is reported only after the data is stored, with the holder passed to the
            // captured completion block.
            BridgeCallbacks.onSuccess(lambda.secondCapture as CompletionBlock, lambda.firstCapture as GiftHolder)
            return Unit
        }

        @JvmStatic
        fun fillInteractionParams(lambda: CaptureLambdaB, o: Any?): Any? {
            // Fills five page parameters on the Spark context; putParam takes the value first and
            // the key second.
            val context = o as SparkContext
            val json = GsonProtectorUtils.toJson(
                GsonHolder.gson, lambda.firstCapture as GetUserInteractionSummaryResponse.ResponseData
            )
            // The response data is serialized through the shared Gson instance. A null
            // serialization result is passed as an empty string, as is a null click module below.
            context.putParam(json ?: "", "interact_preview_info")
            val clickModule = (lambda.secondCapture as InteractionCard).cardModel.logParams.clickModule
            context.putParam(clickModule ?: "", "click_module")
            context.putParam((lambda.secondCapture as InteractionCard).cardModel.clickView.getTrackName(), "card_click_view")
            context.putParam(
                InteractionFormatter.getInteractType(lambda.firstCapture as GetUserInteractionSummaryResponse.ResponseData),
                "interact_type"
            )
            context.putParam(
                InteractionFormatter.getInteractAmount(lambda.firstCapture as GetUserInteractionSummaryResponse.ResponseData),
                "interact_amount"
            )
            return Unit
        }

        @JvmStatic
        fun updatePanelConfigAndTab(lambda: CaptureLambdaB, o: Any?): Any? {
            // Returns a new state with config and tab replaced by the captures; all other fields
            // are copied from the incoming state.
            return (o as PanelUiState).copy(config = lambda.firstCapture as PanelConfig, tab = lambda.secondCapture as PanelTab)
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun updatePanelExtraParams(lambda: CaptureLambdaB, o: Any?): Any? {
            // Only the config's extraParams are replaced and the tab is kept. The map's element
            // types are not checked by the cast.
            return (o as PanelUiState).copy(
                config = (lambda.firstCapture as PanelConfig).copy(extraParams = lambda.secondCapture as Map<String, Any?>)
            )
        }

        @JvmStatic
        fun onReportComment(lambda: CaptureLambdaB, o: Any?): Any? {
            (lambda.firstCapture as SubSpaceDetailListAssem).getDetailViewModel()
            // The report page opens only when a host activity is found for the assem. The "report"
            // action is logged either way.
            val activity: HostActivity? = ActivityLookup.findActivity(lambda.firstCapture as SubSpaceDetailListAssem)
            val item: SpaceCommentItem = (lambda.secondCapture as CommentFeedItem).comment
            if (activity != null) {
                // The comment id and author id identify the reported object; report and entry
                // types are fixed strings.
                val builder = Uri.Builder().appendQueryParameter("object_id", item.commentId.toString())
                    .appendQueryParameter("owner_id", item.userId.toString())
                    .appendQueryParameter("report_type", "sub_only_space")
                    .appendQueryParameter("enter_from", "sub_only_space_detail")
                val bundle = Bundle()
                // The sheet height is 65 percent of the screen, truncated. For example, a screen
                // 2000 px high gives 1300.
                bundle.putInt("half_screen_height", (ScreenUtils.getScreenHeight(activity) * 0.65).toInt())
                ReportRouter.get().openReport(activity, builder, bundle)
            }
            (lambda.firstCapture as SubSpaceDetailListAssem).getDetailViewModel().getEventLogger().logAction("report")
            return Unit
        }

        @JvmStatic
        fun onCopyComment(lambda: CaptureLambdaB, o: Any?): Any? {
            val context: Context? = (lambda.firstCapture as SubSpaceDetailListAssem).getHostContext()
            // With no host context the clipboard manager is null, and that null value is still
            // passed to setPrimaryClipWithHook.
            val manager = (if (context != null) SystemServiceHook.getSystemService(context, "clipboard") else null) as ClipboardManager?
            val data = ClipData.newPlainText("label", (lambda.secondCapture as CommentFeedItem).comment.text)
            try {
                // The certificate lookup must pass before the clip is set. A CertException returns
                // early, so the "copy" action is not logged.
                findCert("bpea-sub_space_copy", 1476399129)
                setPrimaryClipWithHook(manager, data)
            } catch (e: CertException) {
                return Unit
            }
            (lambda.firstCapture as SubSpaceDetailListAssem).getDetailViewModel().getEventLogger().logAction("copy")
            return Unit
        }

        @JvmStatic
        fun onDeleteComment(lambda: CaptureLambdaB, o: Any?): Any? {
            // Starts an asynchronous delete of the captured comment and returns at once. Success
            // is delivered to a consumer built from a shared static lambda with the view model and
            // the comment. Failure is delivered through a dispatcher wrapping the assem.
            val vm: SubSpaceDetailVM = (lambda.firstCapture as SubSpaceDetailListAssem).getDetailViewModel()
            val item: SpaceCommentItem = (lambda.secondCapture as CommentFeedItem).comment
            val onDeleted = StaticLambdas.get(171)
            val onFailed = DispatchLambda8(lambda.firstCapture as SubSpaceDetailListAssem, 387)
            val request: AsyncStream<DataResponse<PGCCommentDeleteResponse>>? =
                SubSpaceApiProvider.getApi().deleteComment(item.postId, item.commentId)
            if (request != null) {
                // The request is monitored under the delete path, runs on the IO scheduler and has
                // its response transformed. Results are delivered on the main scheduler, and
                // LoadingEndAction runs on the view model when the stream ends.
                val stream = request.monitorRequest(RequestType.GENERAL, "SubSpaceDetailVM", "sub/space/comment/delete")
                    .runOn(IoScheduler.get()).transformWith(ResponseTransformer()).deliverOn(SchedulerProvider.main())
                    .doAtEnd(LoadingEndAction(vm)) as AsyncStream<*>?
                if (stream != null) {
                    // Nothing is observed when the API returns no request or the chained stream is
                    // null.
                    stream.observe(DispatchConsumer3(onDeleted, vm, item, 13), ObserverDispatcher(onFailed as Any, 194))
                }
            }
            // "delete" is logged right away, before the outcome is known and even when no request
            // was made.
            vm.getEventLogger().logAction("delete")
            return Unit
        }

        @JvmStatic
        fun onLegalStateChanged(lambda: CaptureLambdaB, o: Any?): Any? {
            // The comparison uses equality against the captured previous state. Only a different
            // state posts the assem's runnable onto its container view, so the work runs later on
            // that view's message queue rather than inline.
            if ((lambda.firstCapture as LegalState?) != o) {
                HandlerHook.viewPost(
                    (lambda.secondCapture as LegalAssem).getContainerView(),
                    RunnableAdapter(lambda.secondCapture as LegalAssem, 114)
                )
            }
            return Unit
        }

        @JvmStatic
        fun onCompositionLoaded(lambda: CaptureLambdaB, o: Any?): Any? {
            val composition = o as AnimComposition
            val presenter = lambda.firstCapture as AnimBannerPresenter
            // A detached presenter ignores the loaded composition entirely and does not start the
            // animation.
            if (presenter.isAttached) {
                try {
                    val map = composition.images
                    presenter.imageAssets = map
                    val priceView = presenter.priceTextView
                    if (priceView != null) {
                        // The price text is drawn into a bitmap and mirrored for right-to-left
                        // locales. The bitmap is placed in the "image_3" asset only when that
                        // asset exists.
                        var bitmap = TextBitmapRenderer.render(priceView, presenter.priceText)
                        if (LocaleUtils.isRtl()) {
                            bitmap = AnimBannerPresenter.mirrorBitmap(bitmap)
                        }
                        val asset = map.get("image_3") as AnimImageAsset?
                        if (asset != null) {
                            asset.bitmap = bitmap
                        }
                        val view: TextView? = (lambda.firstCapture as AnimBannerPresenter).priceTextView
                        if (view != null) {
                            view.text = ""
                        }
                        // 8 is View.GONE. The real text view is emptied and removed from layout
                        // because the price is now drawn inside the animation.
                        ViewVisibility.setVisibility(8, priceView)
                    }
                } catch (e: Exception) {
                }
                (lambda.firstCapture as AnimBannerPresenter).startAnimation(lambda.secondCapture as AnimationHost)
            }
            return Unit
        }

        @JvmStatic
        fun installDetailList(lambda: CaptureLambdaB, o: Any?): Any? {
            (o as Assembler).install(lambda.firstCapture as SubSpaceDetailFragment, DispatchLambda8(lambda.secondCapture as View, 398))
            return Unit
        }

        @JvmStatic
        fun onSettingError(lambda: CaptureLambdaB, o: Any?): Any? {
            val e = o as Throwable
            // The error toast uses the fragment's context and a fixed string resource id. The
            // dialog callback then receives null, so the caller gets a result even on failure.
            ErrorToastHelper.showError((lambda.firstCapture as DetailSettingDialogFragment).context, e, 2131840499)
            (lambda.secondCapture as DialogHolder3).getCallback().onResult(null)
            return Unit
        }

        @JvmStatic
        fun onCurrencyCode(lambda: CaptureLambdaB, o: Any?): Any? {
            // A fresh CurrencyConfig from ModelFactory is reported to the captured completion
            // block. firstCapture and the argument are not read.
            val config = ModelFactory.create(CurrencyConfig::class.java, null) as CurrencyConfig
            config.currencyCode = config.currencyCode
            BridgeCallbacks.onSuccess(lambda.secondCapture as CompletionBlock, config)
            return Unit
        }
    }
}
